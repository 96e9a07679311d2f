package com.dortetra.android.ui.ai

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.AiRepository

/**
 * The assistant screen's view model: the chat questions (chat.ChatRequest) go to the server through
 * [repository].
 */
class AiViewModel(@JvmField val repository: AiRepository, @JvmField val savedStateHandle: SavedStateHandle) : ViewModel()
