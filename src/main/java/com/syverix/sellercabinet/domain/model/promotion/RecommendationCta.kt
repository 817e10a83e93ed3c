/*
 * Holds one recommendation action's display labels, a wallet service and the ad IDs it covers.
 */
package com.syverix.sellercabinet.domain.model.promotion

import kotlinx.collections.immutable.ImmutableList

/**
 * Only secondaryLabel may be null; adIds cannot be modified through this object.
 */
data class RecommendationCta(
    val label: String,
    val serviceType: WalletServiceType,
    val serviceName: String,
    val adIds: ImmutableList<Long>,
    val secondaryLabel: String?,
)
