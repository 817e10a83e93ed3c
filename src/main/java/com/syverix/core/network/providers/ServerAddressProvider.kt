package com.syverix.core.network.providers

/**
 * Supplies the non-null server address used by network code.
 */
interface ServerAddressProvider {
    val serverAddress: String
}
