/*
 * One sorting option; a missing key or label decodes as an empty string.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SortingOptionDto(
    val key: String = "",
    val label: String = "",
)
