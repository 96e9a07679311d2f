/*
 * Two entry points share one refresh step: getCurrentUser emits through ResultEmitter and then
 * calls ModelRefreshCoroutine.getDefault, while loadPricing runs only the refresh. Both helpers
 * are handed this view model, through which they reach the repository.
 */
package com.dortetra.android.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.main.ModelRefreshCoroutine
import app.main.ResultEmitter
import app.repository.MainRepository
import com.dortetra.android.data.remote.util.Result
import kotlinx.coroutines.launch

/**
 * The main screen's state: the server's notice (telegram link, pricing, subscription, latest version) and the
 * signed-in user's session, renewed against the server once the notice is in.
 */
class MainViewModel(@JvmField val repository: MainRepository) : ViewModel() {

    /**
     * Emits loading, then the notice result; afterwards the session is refreshed and the fresh login stored.
     */
    fun getCurrentUser(): LiveData<Result<*>> = liveData {
        // The emit comes first, so the refresh starts only after ResultEmitter returns; the whole
        // block runs once the LiveData gains an active observer.
        ResultEmitter(this@MainViewModel).emit(this)
        ModelRefreshCoroutine(this@MainViewModel).getDefault()
    }

    /**
     * After the server marked the user subscribed (a "subscribed" push), the session is renewed: the fresh login
     * stores the subscription and clears the mark.
     */
    fun loadPricing() {
        // Launched in viewModelScope, so the refresh is cancelled when the view model is cleared.
        viewModelScope.launch { ModelRefreshCoroutine(this@MainViewModel).getDefault() }
    }
}
