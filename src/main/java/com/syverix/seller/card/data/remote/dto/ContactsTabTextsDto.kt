/*
 * Contacts tab text, read from the empty_title key, which decodes to null when absent.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactsTabTextsDto(
    @SerialName("empty_title") val emptyTitle: String? = null,
)
