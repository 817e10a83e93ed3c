/*
 * Contacts screen texts; all eleven strings are non-null, including the phone mask and loading
 * button label.
 */
package com.syverix.creditapplication.domain.model

data class ContactsTexts(
    val title: String,
    val backButton: String,
    val clientTypeLabel: String,
    val nameLabel: String,
    val namePlaceholder: String,
    val phoneLabel: String,
    val phonePlaceholder: String,
    val phoneMask: String,
    val disclaimer: String,
    val buttonSubmit: String,
    val buttonLoading: String,
)
