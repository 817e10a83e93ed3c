/*
 * Configuration holding a single integer undo timeout, measured in seconds.
 */
package com.syverix.sellercabinet.domain.model

data class MyAdsConfig(
    val undoTimeoutSeconds: Int,
)
