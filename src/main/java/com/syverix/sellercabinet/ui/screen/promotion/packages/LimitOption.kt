/*
 * One serializable choice, made of its type, display texts and an optional badge that is null when
 * omitted.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import kotlinx.serialization.Serializable

@Serializable
data class LimitOption(
    val type: LimitOptionType,
    val title: String,
    val subtitle: String,
    val badgeText: String? = null,
)
