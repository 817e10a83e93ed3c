/*
 * Serializable suggestion with an optional id and text, both null when absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SuggestionDto(
    val id: String? = null,
    val text: String? = null,
)
