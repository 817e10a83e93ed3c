/*
 * Holds the contact step's inputs: client type, plus name and phone, each paired with a nullable
 * error.
 */
package com.syverix.creditapplication.ui

import com.syverix.creditapplication.domain.model.ClientType

data class ContactsState(
    val selectedClientType: ClientType? = null,
    val clientName: String = "",
    val clientNameError: String? = null,
    val clientPhone: String = "",
    val clientPhoneError: String? = null,
)
