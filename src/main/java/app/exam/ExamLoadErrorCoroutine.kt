/*
 * Emits a loading result, then an error result whose response carries the sample
 * subjects-with-years data; no repository or network is involved.
 */
package app.exam

import androidx.lifecycle.LiveDataScope
import app.core.SampleData
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result

class ExamLoadErrorCoroutine {
    suspend fun load(collector: LiveDataScope<Result<*>>) {
        collector.emit(Result.loading())
        val errorResponse = Result.error("",
            ApiResponse(
                false,
                "",
                SampleData.subjectsWithYears
            )
        )
        collector.emit(errorResponse)
    }
}
