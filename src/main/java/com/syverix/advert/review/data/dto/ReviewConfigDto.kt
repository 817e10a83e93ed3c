/*
 * Top-level review setup read by Gson: advert data, success screen text, and separate negative and
 * positive lists of flow steps.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class ReviewConfigDto(
    @SerializedName("advert") val advert: AdvertDto,
    @SerializedName("success") val success: SuccessDto,
    @SerializedName("negative_flow") val negativeFlow: List<FlowBlockDto>,
    @SerializedName("positive_flow") val positiveFlow: List<FlowBlockDto>,
)
