package com.syverix.core.network.providers

/**
 * Read and write timeouts supplied to the network client.
 */
interface TimeoutProvider {
    val readTimeout: Long
    val writeTimeout: Long
}
