/*
 * Holds the labels, placeholders and button captions of a contact form, decoded by
 * kotlinx.serialization from JSON whose snake_case keys are mapped to properties through
 * @SerialName.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of the eleven keys is missing from the
 * JSON.
 */
@Serializable
data class ContactsTextsDto(
    val title: String,
    @SerialName("back_button") val backButton: String,
    @SerialName("client_type_label") val clientTypeLabel: String,
    @SerialName("name_label") val nameLabel: String,
    @SerialName("name_placeholder") val namePlaceholder: String,
    @SerialName("phone_label") val phoneLabel: String,
    @SerialName("phone_placeholder") val phonePlaceholder: String,
    @SerialName("phone_mask") val phoneMask: String,
    val disclaimer: String,
    @SerialName("button_submit") val buttonSubmit: String,
    @SerialName("button_loading") val buttonLoading: String
)
