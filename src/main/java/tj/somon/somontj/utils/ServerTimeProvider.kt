package tj.somon.somontj.utils

import tj.somon.somontj.Application
import com.syverix.core.network.providers.ServerTimeProvider as NetworkServerTimeProvider

/**
 * Static access to the server clock kept by the network layer, for code without an injected
 * provider.
 */
object ServerTimeProvider {

    /**
     * The server's current time estimated from the last Date header; the device time until one
     * has been seen.
     */
    @JvmStatic
    fun now(): Long = NetworkServerTimeProvider.now(Application.instance)
        .takeIf { it > 0 } ?: System.currentTimeMillis()

    /**
     * Forgets when the category trees were loaded, so they load in full next time.
     */
    @JvmStatic
    fun clearTreeTime() {
        NetworkServerTimeProvider.clearTreeTime(Application.instance)
    }
}
