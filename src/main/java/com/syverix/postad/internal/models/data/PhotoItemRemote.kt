/*
 * Gson model for an existing photo: id, full and preview image URLs, and a floor-plan flag read
 * from "is_flatplan".
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class PhotoItemRemote {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("image_url")
    var fullImageUrl: String? = null

    @SerializedName("image_preview_url")
    var previewImageUrl: String? = null

    @SerializedName("is_flatplan")
    var isFloorPlan: Boolean? = null

}
