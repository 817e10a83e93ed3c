/*
 * Turns VPN network callbacks into Boolean emissions for isVpnActiveFlow: true when a matching
 * network becomes available, false when one is lost; trySend never blocks the callback thread.
 */
package vigo.sdk.transporttest

import android.net.ConnectivityManager
import android.net.Network

import kotlinx.coroutines.channels.ProducerScope

internal class VpnNetworkCallback(private val scope: ProducerScope<Boolean>) :
        ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            scope.trySend(true)
        }

        override fun onLost(network: Network) {
            scope.trySend(false)
        }
    }
