/*
 * Decodes a response with phone, whatsapp and permissions as optional strings, plus an optional
 * nested DocsVerificationDto.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys default to null, and the docs_verification key maps to docsVerification.
 */
@Serializable
data class PhoneResponseDto(
    val phone: String? = null,
    val whatsapp: String? = null,
    val permissions: String? = null,
    @SerialName("docs_verification") val docsVerification: DocsVerificationDto? = null,
)
