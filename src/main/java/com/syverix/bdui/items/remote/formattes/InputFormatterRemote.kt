/*
 * Input settings from JSON for a dialog payload; every option defaults to null, so absent keys
 * mean unset rather than false or zero.
 */
package com.syverix.bdui.items.remote.formattes

import com.google.gson.annotations.SerializedName

class InputFormatterRemote(
    @SerializedName("keyboard")
    val keyboard: String? = null,
    @SerializedName("prefix")
    val prefix: String? = null,
    @SerializedName("suffix")
    val suffix: String? = null,
    @SerializedName("min_lines")
    val minLines: Int? = null,
    @SerializedName("max_lines")
    val maxLines: Int? = null,
    @SerializedName("thousandSeparator")
    val thousandSeparator: Boolean? = null,
    @SerializedName("digits_only")
    val digitsOnly: Boolean? = null,
    @SerializedName("max_length")
    val maxLength: Int? = null
)
