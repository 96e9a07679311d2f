/*
 * Its only addition is the subject DAO, fetched once at construction and read by ExamLoadAction in
 * CacheFlows.
 */
package app.repository

import app.api.ApiService
import com.dortetra.android.data.local.AppDatabase

/**
 * The exam subjects list, cached (ExamViewModel). emptyStateBinding is the subject table's DAO.
 */
class ExamResultRepository(apiService: ApiService, database: AppDatabase) : BaseRepository(apiService) {
    @JvmField val emptyStateBinding = database.subjectDao()
}
