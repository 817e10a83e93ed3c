/*
 * Integer bounds, min and max, of a rating scale, read by Gson.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class RatingScaleDto(
    @SerializedName("min") val min: Int,
    @SerializedName("max") val max: Int,
)
