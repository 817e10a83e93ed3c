/*
 * Wrapper for the server's errors array. If the array is absent, the list is empty.
 */
package com.syverix.presentation.newbuilding.email_sending.data.model

import com.google.gson.annotations.SerializedName

data class EmailSendingValidationErrorData(
    @SerializedName("errors") val errors: List<EmailSendingValidationError> = listOf()
)
