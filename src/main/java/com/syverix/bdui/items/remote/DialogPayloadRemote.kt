/*
 * Dialog payload parsed by Gson; every part is optional and defaults to null, so callers must
 * check each before use.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.items.remote.formattes.InputFormatterRemote

class DialogPayloadRemote(
    @SerializedName("formatter")
    val formatter: InputFormatterRemote? = null,
    @SerializedName("options")
    val options: List<OptionRemote>? = null,
    @SerializedName("attributes")
    val priceAttributes: List<PriceAttributeRemote>? = null
)
