/*
 * Wraps one nullable string, so consumers must handle its absence.
 */
package com.syverix.seller.card.domain.model

data class ContactsTabTexts(
    val emptyTitle: String?
)
