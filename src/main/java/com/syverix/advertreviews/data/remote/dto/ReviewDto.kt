/*
 * Carries one review decoded from JSON by kotlinx.serialization, with snake_case keys mapped to
 * Kotlin property names.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys still decode; rating and comment stay null when their keys are missing.
 */
@Serializable
data class ReviewDto(
    val id: Int = 0,
    @SerialName("author_name") val authorName: String = "",
    @SerialName("date_label") val dateLabel: String = "",
    val rating: Int? = null,
    @SerialName("deal_occurred") val dealOccurred: Boolean = false,
    @SerialName("deal_label") val dealLabel: String = "",
    val tags: List<String> = emptyList(),
    @SerialName("comment") val comment: String? = null,
)
