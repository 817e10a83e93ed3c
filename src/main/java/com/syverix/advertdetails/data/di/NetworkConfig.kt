/*
 * Holds the Ktorfit base URL and the server address given to the advert detail repository.
 */
package com.syverix.advertdetails.data.di

data class NetworkConfig(
    val baseUrl: String,
    val serverAddress: String,
)
