/*
 * Serializable link with a title and description; absent fields decode as null.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DocsVerificationDto(
    val url: String? = null,
    val title: String? = null,
    val description: String? = null,
)
