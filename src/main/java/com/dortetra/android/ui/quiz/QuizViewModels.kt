/*
 * JvmName lets Java call these functions as static methods of QuizViewModels, passing the view
 * model first.
 */
@file:JvmName("QuizViewModels")

package com.dortetra.android.ui.quiz

import androidx.lifecycle.viewModelScope
import app.quiz.SubmitQuizCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Loads a saved quiz's detail (quiz/detail-quiz) into feedback: Loading, then the result. */
suspend fun QuizViewModel.submitQuiz(id: String) = coroutineScope {
    // submitQuiz returns only once invoke and any coroutine launched in this scope have completed.
    with(SubmitQuizCoroutine(this@submitQuiz, id)) { invoke() }
}

/** The same in the view model's scope, for the detail screen's retry. */
fun QuizViewModel.launchDetail(id: String): Job = viewModelScope.launch { submitQuiz(id) }
