/*
 * Describes one profile tab by id, display title and a free-form type string.
 */
package com.syverix.seller.card.domain.model

data class SellerTab(
    val id: String,
    val title: String,
    val type: String,
)
