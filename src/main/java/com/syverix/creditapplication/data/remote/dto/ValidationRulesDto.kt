package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Validation rules for the client name, phone number and prepayment. */
@Serializable
data class ValidationRulesDto(
    @SerialName("client_name")         val clientName: FieldValidationDto,
    @SerialName("client_phone_number") val clientPhoneNumber: PhoneValidationDto,
    @SerialName("prepayment")          val prepayment: PrepaymentValidationDto,
)
