/*
 * Error screen texts decoded from JSON; every field is required, and button_close maps to
 * buttonClose.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorScreenTextsDto(
    val icon: String,
    val title: String,
    val subtitle: String,
    @SerialName("button_close")
    val buttonClose: String
)
