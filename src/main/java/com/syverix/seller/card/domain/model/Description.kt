/*
 * Groups three nullable text fields, and any combination of them may be absent.
 */
package com.syverix.seller.card.domain.model

data class Description(
    val title: String?,
    val subtitle: String?,
    val text: String?
)
