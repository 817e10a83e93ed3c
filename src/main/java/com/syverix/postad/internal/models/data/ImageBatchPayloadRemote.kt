/*
 * Gson model for an image batch step: count limits, the key under which results are stored, a
 * hint, and photos already attached.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class ImageBatchPayloadRemote {

    @SerializedName("max_count")
    var maxCount: Int = 0

    @SerializedName("min_count")
    var minCount: Int? = null

    @SerializedName("value_key")
    lateinit var valueKey: String

    @SerializedName("hint")
    var hint: String? = null

    @SerializedName("existing")
    var existing: List<PhotoItemRemote>? = null

}
