/*
 * A PromotionBlock whose properties are all private. The label and button texts are nullable.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class WalletBlock(
    private val title: String,
    private val wallet: Wallet,
    private val balanceLabel: String?,
    private val buttonTopUp: String?
) : PromotionBlock
