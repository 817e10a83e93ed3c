/*
 * A single validation error from the server, with empty strings for absent fields.
 */
package com.syverix.presentation.newbuilding.email_sending.data.model

import com.google.gson.annotations.SerializedName

data class EmailSendingValidationError(
    @SerializedName("id") val id: String = "",
    @SerializedName("error_text") val errorText: String = ""
)
