/*
 * Carries a range filter's slug, labels and bound values as one value that kotlinx.serialization
 * can encode.
 */
package com.syverix.seller.card.internal.presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Only unit may be omitted, and it then defaults to null.
 */
@Serializable
internal data class RangeParams(
    val slug: String,
    val title: String,
    val unit: String? = null,
    val from: String,
    val to: String,
    val fromPlaceholder: String,
    val toPlaceholder: String,
    val applyText: String,
    val resetText: String,
)
