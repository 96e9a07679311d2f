/*
 * Fetches a subject's exam years through safeApiCall. When a response is present and not an error,
 * it replaces that subject's cached rows: it deletes them in a transaction, then passes the fresh
 * data to a DatabaseTask. The Result is returned unchanged either way, so callers still see
 * failures.
 */
package app.repository

import androidx.room.CoroutinesRoom
import app.data.DatabaseTask
import com.dortetra.android.data.local.model.ExamYear
import com.dortetra.android.data.local.model.ExamYearsBySubject
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result

internal suspend fun examYearsCacheLambda(repo: ExamRepository, subjectId: String): Result<*> {
    var result: Result<*> = repo.safeApiCall { repo.apiService.getExamYearsBySubjectId(subjectId) }
    var response: ApiResponse<ExamYear>? = result.source as ApiResponse<ExamYear>?
    if (response != null) {
        if (!response.isError) {
            val e = ExamYearsBySubject(subjectId, response.data)
            val dao = repo.examDao
            // Remove the cached rows of this subject before storing the fresh ones
            dao.db.assertNotMainThread()
            // The acquired statement is released in the finally block so that later calls can
            // reuse it.
            val statement = dao.deleteStatement.acquire()
            if (subjectId == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, subjectId)
            }
            // The delete commits only if setTransactionSuccessful runs; if executeUpdateDelete
            // throws, endTransaction rolls it back.
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
                dao.deleteStatement.release(statement)
            }
            // The second argument, true, runs the insert task inside its own transaction.
            CoroutinesRoom.execute(dao.db, true, DatabaseTask(3, dao, e))
        }
    }
    return result
}
