/*
 * Sets the length bounds and required flag for one field, each paired with its own error message.
 */
package com.syverix.creditapplication.domain.model

data class FieldValidation(
    val minLength: Int,
    val maxLength: Int,
    val required: Boolean,
    val errorRequired: String,
    val errorMin: String,
    val errorMax: String
)
