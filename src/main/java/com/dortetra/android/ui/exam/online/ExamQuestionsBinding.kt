/*
 * Exposes the quiz binding's loosely typed views under concrete types. The getters cast on every
 * access, while secondary and location are cast once when this wrapper is built, so a view of the
 * wrong type throws ClassCastException at construction for those two and only when read for the
 * rest.
 */
package com.dortetra.android.ui.exam.online

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.data.EmptyStateBinding
import app.data.QuizFragmentBinding

/**
 * The online exam's views of fragment_new_quiz, typed, over its view binding (QuizFragmentBinding
 * kind 2): title, close button, error include, spinner, empty state and question list.
 */
class ExamQuestionsBinding(@JvmField val binding: QuizFragmentBinding) {
    val root: ConstraintLayout get() = binding.getRoot()
    /** The title ("Subject • Year"). */
    val state: TextView get() = binding.state as TextView
    /** The close button. */
    val primary: View get() = binding.primary as View
    /** The error include; its retry button is h. */
    @JvmField val secondary: android.support.v4.media.b_2 = binding.secondary as android.support.v4.media.b_2
    val loading: View get() = binding.params as View
    val noResult: EmptyStateBinding get() = binding.rect as EmptyStateBinding
    /** The question list. */
    @JvmField val location: RecyclerView = binding.location as RecyclerView
}
