/*
 * Serializable parameter holder in which only slug, title and applyText must be given; the lists
 * default to empty and resetText to null.
 */
package com.syverix.seller.card.internal.presentation.navigation

import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization fills any absent defaulted property with its default.
 */
@Serializable
internal data class MultiChoiceParams(
    val slug: String,
    val keys: List<String> = emptyList(),
    val labels: List<String> = emptyList(),
    val selectedKeys: List<String> = emptyList(),
    val title: String,
    val applyText: String,
    val resetText: String? = null,
)
