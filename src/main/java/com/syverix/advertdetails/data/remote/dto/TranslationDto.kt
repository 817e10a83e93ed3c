/*
 * Serializable key-value pair, where either side is null when its key is missing.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TranslationDto(
    val key: String? = null,
    val value: String? = null,
)
