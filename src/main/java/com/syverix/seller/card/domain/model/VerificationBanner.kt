/*
 * Pairs required banner text with an optional icon that only this class can read.
 */
package com.syverix.seller.card.domain.model

data class VerificationBanner(
    private val icon: String?,
    val text: String,
)
