/*
 * Bundles the name, phone and prepayment validation rules, and none of them may be null.
 */
package com.syverix.creditapplication.domain.model

data class ValidationRules(
    val clientName: FieldValidation,
    val clientPhoneNumber: PhoneValidation,
    val prepayment: PrepaymentValidation
)
