/*
 * Holds a phone pattern, whether the phone is required, and an error message for each failed
 * check.
 */
package com.syverix.creditapplication.domain.model

data class PhoneValidation(val pattern: String, val required: Boolean, val errorRequired: String, val errorFormat: String)
