/*
 * Adds one field, the home DAO taken once at construction, which the exam-years flow in CacheFlows
 * reads.
 */
package app.repository

import app.api.ApiService
import com.dortetra.android.data.local.AppDatabase

/**
 * Online exams (ExamViewModel): years of a subject (cached), new exam, saved answers, exam detail,
 * and the paged history. examDao is the exam cache of the database.
 */
class ExamRepository(apiService: ApiService, database: AppDatabase) : BaseRepository(apiService) {
    @JvmField val examDao = database.homeDao()
}
