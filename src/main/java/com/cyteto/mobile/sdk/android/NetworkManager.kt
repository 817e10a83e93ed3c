package com.cyteto.mobile.sdk.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * Routes the SDK's requests over mobile data: the operator recognises the subscriber only there.
 * While a cellular network is held, NetworkDns resolves through it.
 */
class NetworkManager private constructor(private val context: Context) {
    private var callback: ConnectivityManager.NetworkCallback? = null

    /**
     * Asks for a cellular network and calls onAvailable once it is there.
     */
    fun requestCellular(onAvailable: (Network) -> Unit) {
        unregister()
        val connectivityManager = connectivityManager() ?: return
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                NetworkDns.getInstance().setNetwork(network)
                onAvailable(network)
            }
        }
        callback = networkCallback
        connectivityManager.requestNetwork(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }

    /**
     * Gives the cellular network back. False when none was held.
     */
    fun unregister(): Boolean {
        val networkCallback = callback ?: return false
        callback = null
        NetworkDns.getInstance().setNetwork(null)
        return try {
            connectivityManager()?.unregisterNetworkCallback(networkCallback)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    private fun connectivityManager() =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    companion object {
        @Volatile
        private var instance: NetworkManager? = null

        @JvmStatic
        fun getInstance(context: Context): NetworkManager =
            instance ?: synchronized(this) {
                instance ?: NetworkManager(context.applicationContext).also { instance = it }
            }
    }
}
