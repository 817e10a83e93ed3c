/*
 * Holds the service's reply to a credit application, decoded by kotlinx.serialization.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only success is required; an absent id, code, errors or can_apply key decodes to null.
 */
@Serializable
data class CreditApplicationResponseDto(
    @SerialName("success") val success: Boolean,
    @SerialName("id") val id: Int? = null,
    @SerialName("code") val code: String? = null,
    @SerialName("errors") val errors: Map<String, List<String>>? = null,
    @SerialName("can_apply") val canApply: Boolean? = null
)
