package com.syverix.advertdetails.domain.model.common

/**
 * A ready-made question to the seller.
 */
data class SuggestionItem(
    val id: String,
    val text: String,
)
