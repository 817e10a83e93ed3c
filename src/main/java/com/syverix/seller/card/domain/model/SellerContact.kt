/*
 * Holds one contact entry as three strings, none of which may be null.
 */
package com.syverix.seller.card.domain.model

data class SellerContact(
    val type: String,
    val label: String,
    val value: String
)
