package app.repository

import app.data.DatabaseTask
import com.dortetra.android.data.local.model.ExamYearsBySubject
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result

internal suspend fun examYearsCacheLambda(repo: ExamRepository, subjectId: String): Result<*> {
    var result: Result<*> = repo.safeApiCall { repo.apiService.getExamYearsBySubjectId(subjectId) }
    // The cache is rewritten only for a present, non-error response; the Result is returned either
    // way.
    var response: ApiResponse? = result.source as ApiResponse?
    if (response != null) {
        if (!response.isError) {
            val e = ExamYearsBySubject(subjectId, response.data)
            val dao = repo.examDao
            // Remove the cached rows of this subject before storing the fresh ones
            dao.db.b()
            val statement = dao.deleteStatement.c()
            if (subjectId == null) {
                statement.w(1)
            } else {
                statement.q(1, subjectId)
            }
            dao.db.c()
            // The finally steps run even if the delete throws.
            try {
                statement.t()
                dao.db.n()
            } finally {
                dao.db.l()
                dao.deleteStatement.z(statement)
            }
            // The fresh row is stored only after the old rows are deleted.
            com.bumptech.glide.d_2.F(dao.db, DatabaseTask(3, dao, e))
        }
    }
    return result
}
