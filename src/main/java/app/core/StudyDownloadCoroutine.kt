/*
 * Builds a Study record from the download service's current data and file size. It inserts that
 * record in a Room transaction and then suspends for two seconds before returning.
 */
package app.core

import app.data.DatabaseTask
import com.dortetra.android.data.local.model.Study
import com.dortetra.android.util.DownloadResourceService

internal class StudyDownloadCoroutine(
    private val context: DownloadResourceService
) {
    val getDefault = suspend {
        val repository = context.repository
        val study = Study(
            context.data.id,
            context.data.subject,
            context.data.url,
            context.data.filename,
            context.fileSize
        )
        // Inserts the study record through the database's coroutine executor
        val dao = repository.database.examDao()
        // The true flag makes Room run the DatabaseTask inside a transaction on its coroutine
        // executor; the caller suspends until the task finishes.
        androidx.room.CoroutinesRoom.execute(dao.db, true, DatabaseTask(4, dao, study))
        kotlinx.coroutines.delay(2000L)
    }
}
