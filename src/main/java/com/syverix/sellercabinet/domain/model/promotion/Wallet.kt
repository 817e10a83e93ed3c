/*
 * A balance held both as a number and as display text. The private currency is not readable
 * outside.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class Wallet(
    val balance: Double,
    val balanceFormatted: String,
    private val currency: String
)
