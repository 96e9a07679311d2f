/*
 * Exposes whether the device has a usable network as a LiveData<Boolean>. When it gains an
 * observer, it reads the active network's capabilities once and posts the result through h. It
 * then registers a fresh NetworkStateCallback bound to this LiveData, so later changes can reach
 * observers. When it loses its last observer, that callback is unregistered.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import app.core.NetworkStateCallback as r

/**
 * onActive registers the network callback and onInactive unregisters it. onInactive must only run
 * after onActive, because the callback is lateinit and reading it earlier throws.
 */
internal class NetworkStateViewModel(
    private val context: Context
) : LiveData<Boolean>() {
    /**
     * Obtained once at construction; registration and unregistration both use this instance, so
     * they target the same manager.
     */
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Replaced on every activation, so onInactive unregisters the most recently registered
     * callback.
     */
    private lateinit var connectivityManagerCallback: r

    override fun onActive() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivity.activeNetwork
        // With no active network, capabilities stays null and the initial state is false.
        val capabilities = if (activeNetwork != null) connectivity.getNetworkCapabilities(activeNetwork) else null
        // Only Wi-Fi, cellular or Ethernet count as connected; a network with only a Bluetooth
        // transport posts false.
        val connected = capabilities != null && (
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        // Posted before registering, so observers get an initial value even if the callback never
        // fires.
        h(connected)
        // registerDefaultNetworkCallback requires API 24; older devices fall back to a
        // request-based callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManagerCallback = r(this, 1)
            connectivityManager.registerDefaultNetworkCallback(connectivityManagerCallback)
        } else {
            // A request with several transport types matches a network that has any one of them.
            val builder = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            val request = builder.build()
            connectivityManagerCallback = r(this, 1)
            connectivityManager.registerNetworkCallback(request, connectivityManagerCallback)
        }
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }

    /**
     * Publishes the connection state from any thread.
     */
    fun h(connected: Boolean) = postValue(connected)

    companion object {
        internal const val NONE = 0
    }
}
