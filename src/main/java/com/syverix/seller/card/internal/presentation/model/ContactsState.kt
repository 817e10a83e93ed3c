/*
 * UI state of the contacts section: a loading flag, the contact items and an optional text.
 */
package com.syverix.seller.card.internal.presentation.model

data class ContactsState(
    val isLoading: Boolean = false,
    val contacts: List<ContactItem> = emptyList(),
    val emptyContactsText: String? = null
)
