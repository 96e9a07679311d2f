package app.repository

import app.api.ApiService

/**
 * New quiz, saved answers, quiz detail and the paged quiz history (QuizViewModel).
 */
class QuizRepository(apiService: ApiService) : BaseRepository(apiService)
