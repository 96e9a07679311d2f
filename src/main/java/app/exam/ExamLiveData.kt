@file:JvmName("ExamLiveData")

package app.exam

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dortetra.android.data.remote.util.Result

/** The exam's submission (exams/save-exam) as a LiveData: Loading, then the server's answer. */
fun asLiveData(block: ExamLoadFromSourceCoroutine): LiveData<Result<*>> = liveData { block.load(this) }
