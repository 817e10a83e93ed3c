/*
 * Wraps a base URL and exposes it ending in a slash, adding one only when missing.
 */
package com.syverix.sellercabinet.data.di

data class NetworkConfig(
    private val baseUrl: String,
) {
    internal val formattedBaseUrl: String
        get() = if (baseUrl.endsWith("/")) {
            baseUrl
        } else {
            "$baseUrl/"
        }
}
