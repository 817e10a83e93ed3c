/*
 * Holds six optional string fields decoded with kotlinx.serialization, so a key absent from the
 * input leaves its field null.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key cv_form fills cvForm.
 */
@Serializable
data class PermissionsDto(
    val phone: String? = null,
    val whatsapp: String? = null,
    val email: String? = null,
    @SerialName("cv_form") val cvForm: String? = null,
    val chat: String? = null,
    val delivery: String? = null,
)
