/*
 * The DAO is read from the database once, at construction, and that same instance is then exposed
 * as localStore.
 */
package app.repository

import app.api.ApiService
import com.dortetra.android.data.local.AppDatabase

/**
 * Exams downloaded for offline use (DownloadExamViewModel). localStore is the exam cache of the
 * database.
 */
class DownloadExamRepository(apiService: ApiService, database: AppDatabase) : BaseRepository(apiService) {
    @JvmField val localStore = database.homeDao()
}
