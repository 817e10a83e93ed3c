/*
 * Groups twelve display strings (title, button, label and placeholder texts) into one immutable
 * value that kotlinx.serialization can encode and decode.
 */
package com.syverix.sellercabinet.domain.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding treats each key as optional and a missing key yields
 * an empty string instead of failing.
 */
@Serializable
data class FilterMoreTexts(
    val title: String = "",
    val buttonClear: String = "",
    val buttonApply: String = "",
    val keywordLabel: String = "",
    val keywordPlaceholder: String = "",
    val locationLabel: String = "",
    val locationPlaceholder: String = "",
    val phoneLabel: String = "",
    val phonePlaceholder: String = "",
    val priceLabel: String = "",
    val priceFromPlaceholder: String = "",
    val priceToPlaceholder: String = ""
)
