package com.velvinex.transporttest

import android.content.Context
import android.net.ConnectivityManager

/**
 * Finds the DNS servers of the active network. An empty array when there is no network or the
 * platform does not say.
 */
class DnsServersDetector(private val context: Context) {
    fun getServers(): Array<String> {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return emptyArray()
        val network = connectivityManager.activeNetwork ?: return emptyArray()
        val linkProperties = connectivityManager.getLinkProperties(network) ?: return emptyArray()
        return linkProperties.dnsServers.mapNotNull { it.hostAddress }.toTypedArray()
    }
}
