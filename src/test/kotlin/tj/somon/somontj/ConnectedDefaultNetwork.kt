package tj.somon.somontj

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's connectivity, as a device with a working connection gives it: a callback registered for
 * the default network is told, soon after, that the network is available, what it can do (internet,
 * validated) and that it isn't blocked. Robolectric's own ConnectivityManager tells it nothing, so
 * WorkManager, which waits for that news, would never see its network constraint met and would run no
 * work that needs the network. Registered in robolectric.properties.
 */
@Implements(ConnectivityManager::class)
class ConnectedDefaultNetwork : ShadowConnectivityManager() {
    @Implementation
    override fun registerDefaultNetworkCallback(callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerDefaultNetworkCallback(callback, handler)
        val network = activeNetwork ?: return
        val capabilities = connected()
        (handler ?: Handler(Looper.getMainLooper())).post {
            if (callback in networkCallbacks) {
                callback.onAvailable(network)
                callback.onCapabilitiesChanged(network, capabilities)
                callback.onBlockedStatusChanged(network, false)
            }
        }
    }

    companion object {
        /** What a working Wi-Fi connection can do. */
        fun connected(): NetworkCapabilities = ShadowNetworkCapabilities.newInstance().also {
            org.robolectric.Shadows.shadowOf(it).apply {
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                listOf(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED, NetworkCapabilities.NET_CAPABILITY_FOREGROUND,
                    NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED, ShadowNetworkCapabilities.NET_CAPABILITY_NOT_BANDWIDTH_CONSTRAINED,
                ).forEach { addCapability(it) }
            }
        }
    }
}
