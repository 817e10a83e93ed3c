/*
 * Serializable description whose text is required; missing title or subtitle decode to null.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DescriptionDto(
    val title: String? = null,
    val subtitle: String? = null,
    val text: String,
)
