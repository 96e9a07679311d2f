package app.repository

import app.api.ApiService

/**
 * The paged notification list reads apiService (NotificationsViewModel).
 */
class NotificationsRepository(apiService: ApiService) : BaseRepository(apiService)
