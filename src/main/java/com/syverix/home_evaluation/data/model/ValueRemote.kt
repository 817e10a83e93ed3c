/*
 * Gson model of one option, pairing a key string with a value string.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class ValueRemote(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String,
)
