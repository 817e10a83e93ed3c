/*
 * One service entry: its parsed type, name, title and optional badge color string.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class WalletService(
    val type: WalletServiceType,
    val name: String,
    val title: String,
    val badgeColor: String?
)
