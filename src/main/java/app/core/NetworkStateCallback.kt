/*
 * Forwards network callbacks to the connection state view model: onAvailable passes true and
 * onLost passes false to its h, whichever network fired.
 */
package app.core

import android.net.ConnectivityManager
import android.net.Network

/**
 * Reports the default network coming and going to the connection state (kind 1).
 */
internal class NetworkStateCallback(
    private val state: NetworkStateViewModel,
    private val kind: Int
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        state.h(true)
    }

    override fun onLost(network: Network) {
        state.h(false)
    }
}
