package com.syverix.advertreviews.data.network

/**
 * baseUrl (ending with "/") goes to Ktorfit; mediaServerAddress is the server address as given.
 */
data class NetworkConfig(
    val baseUrl: String,
    val mediaServerAddress: String,
)
