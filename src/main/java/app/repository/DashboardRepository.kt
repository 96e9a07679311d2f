/*
 * Keeps the API for requests and the dashboard DAO, which is taken once from the database at
 * construction.
 */
package app.repository

import app.api.ApiService
import com.dortetra.android.data.local.AppDatabase

/**
 * The dashboard, cached (DashboardViewModel). localStore is the dashboard table's DAO.
 */
class DashboardRepository(apiService: ApiService, database: AppDatabase) : BaseRepository(apiService) {
    @JvmField val localStore = database.dashboardDao()
}
