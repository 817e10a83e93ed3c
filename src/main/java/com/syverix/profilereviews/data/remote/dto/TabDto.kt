/*
 * One server tab; a missing title or type decodes empty.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TabDto(
    val title: String = "",
    val type: String = "",
)
