/*
 * Each value comes from a builder wired to a helper that takes this view model: subjects and
 * subjectExamYears load once, examYearsResult and questions rebuild whenever yearsEvent or
 * retryEvent is set, and history pages through SubjectPagingSource. The subject and year arguments
 * come from savedStateHandle, with "0" when absent. The detail is a plain MutableLiveData that
 * helpers set and the screen reads through uiState.
 */
package com.dortetra.android.ui.exam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.exam.ExamLoadBySubjectCoroutine
import app.exam.ExamLoadCoroutine
import app.exam.ExamSubjectCoroutine
import app.profile.coroutine.SubjectPagingSource
import app.repository.ExamRepository
import app.repository.ExamResultRepository
import app.repository.pairedQueryLambda
import app.ui.dispatch.SwitchingCallback
import com.dortetra.android.data.local.model.Exam
import com.dortetra.android.data.local.model.ExamYearsBySubject
import com.dortetra.android.data.local.model.Subject
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The exam screens' state: the subjects (cached), a subject's years (online and cached for the
 * downloads), the questions of one exam, an exam's detail and the paged history. The subject and
 * year come from the screen's arguments (subject_id, year).
 */
@Suppress("UNCHECKED_CAST")
class ExamViewModel(
    @JvmField val repository: ExamRepository,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val loadRepository: ExamResultRepository
) : ViewModel() {

    /** The subjects from the database, refreshed from the server once per view model. */
    val subjects: LiveData<List<Subject>> = liveData { ExamLoadCoroutine(this, this@ExamViewModel) }

    /** Set again to load the years once more (the years list's retry). */
    @JvmField
    val yearsEvent = MutableLiveData(Unit)

    /** The subject's years from the server, Loading first. */
    val examYearsResult: LiveData<Result<*>> = yearsEvent.switchMap {
        // The initial Unit makes switchMap build this liveData as soon as examYearsResult is
        // observed; each later value drops the previous source and starts a fresh load.
        liveData { ExamLoadBySubjectCoroutine(this@ExamViewModel).load(this) }
    }

    /** The subject's years from the database, refreshed from the server. */
    val subjectExamYears: LiveData<ExamYearsBySubject?> = liveData { ExamSubjectCoroutine(this, this@ExamViewModel) }

    /** Set again to load the exam's questions once more (the error view's retry). */
    @JvmField
    val retryEvent = MutableLiveData(Unit)

    /** The exam's questions (exams/new-exam), loaded again on every retryEvent. */
    val questions: LiveData<Result<*>> = retryEvent.switchMap {
        // SwitchingCallback, built with this view model and 13, returns the LiveData for each
        // retry; the cast only names its type, since generics are erased at run time.
        SwitchingCallback(this, 13)(it) as LiveData<Result<*>>
    }

    /** The exam detail (exams/detail-exam), Loading while it loads. */
    @JvmField
    val result = MutableLiveData<Result<*>>()

    /** The detail as the detail screen observes it. */
    val uiState: LiveData<Result<*>> get() = result

    /** The subject's exam attempts, page by page (exams/bysubject-exam). */
    val history: Flow<PagingData<Any>> = Pager(PagingConfig(pageSize = 10)) {
        // The factory runs again on every refresh with a new SubjectPagingSource; cachedIn keeps
        // loaded pages, ten rows each, in viewModelScope so a recreated screen gets them without
        // reloading.
        SubjectPagingSource(repository.apiService, savedStateHandle.get<String>("subject_id") ?: "0")
    }.flow.cachedIn(viewModelScope)

    /** The questions of the exam named by the arguments subject_id and year. */
    suspend fun fetchSubjects(): Result<*> {
        val subjectId = savedStateHandle.get<String>("subject_id") ?: "0"
        // A missing year falls back to "0" as the subject does, so with only subject_id "5" set
        // the query asks for subject "5" and year "0".
        val year = savedStateHandle.get<String>("year") ?: "0"
        // The repository query runs on Dispatchers.IO, so a caller may await it from the main
        // thread.
        return withContext(Dispatchers.IO) { pairedQueryLambda(repository, subjectId, year) }
    }
}
