/*
 * One bottom control entry; a missing type or title decodes to an empty string.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class BottomControlDto(
    val type: String = "",
    val title: String = "",
)
