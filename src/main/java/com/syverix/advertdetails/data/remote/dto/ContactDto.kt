/*
 * Serializable contact that pairs a label with its channels.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing channels key decodes as an empty list.
 */
@Serializable
data class ContactDto(
    @SerialName("contact_label") val contactLabel: String? = null,
    val channels: List<ContactChannelDto> = emptyList(),
)
