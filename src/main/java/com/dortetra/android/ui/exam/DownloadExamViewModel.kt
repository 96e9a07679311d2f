package com.dortetra.android.ui.exam

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.exam.DownloadExamInfoCoroutine
import app.repository.DownloadExamRepository
import com.dortetra.android.data.local.model.ExamDownloadInfo
import com.dortetra.android.data.remote.util.Result

/**
 * Exams kept for offline use: downloading one (stored in the database) and reading it back.
 */
class DownloadExamViewModel(
    @JvmField val repository: DownloadExamRepository,
    @JvmField val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** Downloads the exam of info's subject and year and stores it; Loading first, then the server's answer. */
    fun downloadExam(info: ExamDownloadInfo): LiveData<Result<*>> =
        liveData { DownloadExamInfoCoroutine(this, this@DownloadExamViewModel, info) }
}
