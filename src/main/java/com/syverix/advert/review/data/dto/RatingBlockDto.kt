/*
 * Rating step settings read by Gson: title, subtitle, whether a rating is required, a min–max
 * scale and integer labels.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class RatingBlockDto(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("required") val required: Boolean,
    @SerializedName("scale") val scale: RatingScaleDto,
    @SerializedName("labels") val labels: List<Int>,
)
