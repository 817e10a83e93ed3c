/*
 * Carries a banner's icon and text, either of which may be absent and become null.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerificationBannerDto(
    val icon: String? = null,
    val text: String? = null,
)
