/*
 * Gson model pairing a multi-choice option key with its boolean value.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

internal class MultiChoiceResultRemote(

    @SerializedName("key")
    val key: String,

    @SerializedName("value")
    val value: Boolean

)
