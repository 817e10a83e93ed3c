package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** All UI copy and number formatting. */
@Serializable
data class UiTextsDto(
    @SerialName("screen_calculator")  val screenCalculator: CalculatorTextsDto? = null,
    @SerialName("screen_contacts")    val screenContacts: ContactsTextsDto? = null,
    @SerialName("screen_success")     val screenSuccess: ResultScreenTextsDto? = null,
    @SerialName("screen_error")       val screenError: ErrorScreenTextsDto? = null,
    @SerialName("screen_duplicate")   val screenDuplicate: ResultScreenTextsDto? = null,
    @SerialName("number_format")      val numberFormat: NumberFormatDto? = null,
)
