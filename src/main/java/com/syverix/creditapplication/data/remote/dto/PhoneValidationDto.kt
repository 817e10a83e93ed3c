/*
 * Carries a phone field's pattern, required flag and two error messages from JSON; all four keys
 * are mandatory.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneValidationDto(
    val pattern: String,
    val required: Boolean,
    @SerialName("error_required") val errorRequired: String,
    @SerialName("error_format") val errorFormat: String
)
