package com.dortetra.android.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * A view model that only keeps its saved state handle (the graph builds it; no screen asks for it).
 */
class SavedStateViewModel(@JvmField val handle: SavedStateHandle) : ViewModel()
