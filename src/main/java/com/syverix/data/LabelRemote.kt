/*
 * A Gson model holding a label's text and color, both of which are nullable.
 */
package com.syverix.data

import com.google.gson.annotations.SerializedName

class LabelRemote(
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: String? = null
)
