/*
 * A titled PromotionBlock listing wallet services, with an optional subtitle.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class WalletServicesBlock(
    val title: String,
    val subtitle: String?,
    val walletServices: List<WalletService>
) : PromotionBlock
