/*
 * Carries a field's length bounds, required flag and error messages, read from snake_case JSON
 * keys.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key must appear in the JSON, since no property has a default value.
 */
@Serializable
data class FieldValidationDto(
    @SerialName("min_length") val minLength: Int,
    @SerialName("max_length") val maxLength: Int,
    val required: Boolean,
    @SerialName("error_required") val errorRequired: String,
    @SerialName("error_min") val errorMin: String,
    @SerialName("error_max") val errorMax: String
)
