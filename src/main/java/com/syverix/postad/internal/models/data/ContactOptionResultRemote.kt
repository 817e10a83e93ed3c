/*
 * Gson model for one contact option result: its key, whether it is selected, and an optional
 * value.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

internal class ContactOptionResultRemote(

    @SerializedName("key")
    val key: String,

    @SerializedName("is_selected")
    val isSelected: Boolean,

    @SerializedName("value")
    val value: String?

)
