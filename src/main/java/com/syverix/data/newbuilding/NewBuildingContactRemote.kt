/*
 * Gson model of contact details; phones is read from either the phones or the phone key, and every
 * field may be null.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName

class NewBuildingContactRemote(
    @SerializedName(value = "phones", alternate = ["phone"])
    val phones: List<String>? = null,
    @SerializedName("whatsapp")
    val whatsapp: String? = null,
    @SerializedName("email")
    val email: String? = null
)
