/*
 * Holds a base URL and a showcase string together as one immutable value with structural equality.
 */
package com.syverix.stories.data.network

data class StoriesNetworkConfig(
    val baseUrl: String,
    val showcase: String,
)
