/*
 * Joins the API, the database and a Context: downloaded studies come as a database Flow, and
 * delete removes a download's file under filesDir and then its row.
 */
package app.repository

import android.content.Context
import app.api.ApiService
import com.dortetra.android.data.local.AppDatabase
import com.dortetra.android.data.local.model.Study
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.io.File

/**
 * Study files (StudyViewModel, the download service): the server's list, and the downloads kept in
 * the database and under filesDir.
 */
class StudyRepository(
    apiService: ApiService,
    @JvmField val database: AppDatabase,
    @JvmField val context: Context
) : BaseRepository(apiService) {

    suspend fun session(): Result<*> = SessionCall(this).execute()

    /** The downloaded study files. */
    fun allSubjects(): Flow<List<Study>> = database.examDao().studies

    /** Removes a download: its file and its row. False when there is no such download. */
    suspend fun delete(id: String): Boolean {
        val dao = database.examDao()
        // first() reads one snapshot of the list; an unknown id returns false before anything is
        // removed.
        val study = dao.studies.first().firstOrNull { it.id == id } ?: return false
        // study.url is a path under filesDir, and a missing file does not stop the row from being
        // deleted.
        File(context.filesDir, study.url).delete()
        dao.deleteById(id)
        return true
    }
}
