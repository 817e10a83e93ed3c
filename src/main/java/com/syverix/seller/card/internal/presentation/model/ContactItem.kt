/*
 * One contact row for the UI; mapContact creates one only when the contact type is recognised.
 */
package com.syverix.seller.card.internal.presentation.model

data class ContactItem(
    val type: ContactType,
    val label: String,
    val value: String
)
