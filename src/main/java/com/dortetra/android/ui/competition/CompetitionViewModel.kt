package com.dortetra.android.ui.competition

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.competition.support.CompetitionFetchCoroutine
import app.competition.support.CompetitionFetchFallbackCoroutine
import app.competition.support.CompetitionFetchWithErrorCoroutine
import app.repository.CompetitionRepository
import com.dortetra.android.data.local.model.Competition
import com.dortetra.android.data.local.model.CompetitionRules
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.response.CompetitionResponse
import com.dortetra.android.data.remote.util.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The competition screens' data, each loaded from the server when its screen first observes it:
 * Loading, then the server's answer.
 */
@HiltViewModel
class CompetitionViewModel @Inject constructor(
    val repository: CompetitionRepository
) : ViewModel() {

    /** Whether a competition runs or is completed, and its winners (`competition`). */
    val competition: LiveData<Result<CompetitionResponse>> = liveData { CompetitionFetchCoroutine(this@CompetitionViewModel).run(this) }

    /** The rules and the award image (`competition-info`). */
    val rules: LiveData<Result<ApiResponseObject<CompetitionRules>>> = liveData { CompetitionFetchFallbackCoroutine(this@CompetitionViewModel).run(this) }

    /** The questions and the time allowed (`competition`). */
    val questions: LiveData<Result<ApiResponseObject<Competition>>> = liveData { CompetitionFetchWithErrorCoroutine(this@CompetitionViewModel).run(this) }
}
