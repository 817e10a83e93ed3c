/*
 * Server alert: optional type, with text defaulting to an empty string.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProfileReviewsAlertDto(
    val type: String? = null,
    val text: String = "",
)
