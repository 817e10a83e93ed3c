/*
 * Request body for a send. Gson writes each field under its annotated key, so contactType becomes
 * contact_type.
 */
package com.syverix.presentation.newbuilding.email_sending.data.model

import com.google.gson.annotations.SerializedName

data class EmailSendingDataRemote(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("contact_type")
    val contactType: String
)
