/*
 * results uses the liveData builder, so DashboardLoadCoroutine runs when the LiveData first
 * becomes active, receiving the builder scope to emit through along with this view model.
 */
package com.dortetra.android.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.dashboard.DashboardLoadCoroutine
import app.repository.DashboardRepository

/**
 * The dashboard: results shows the dashboard cached in the database and, while it is observed, loads the
 * server's one into that cache (the refresh runs the load again).
 */
class DashboardViewModel(@JvmField val repository: DashboardRepository) : ViewModel() {
    val results: LiveData<Any?> = liveData { DashboardLoadCoroutine(this, this@DashboardViewModel) }
}
