/*
 * Success screen text read by Gson: title, subtitle and the cta_close text.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class SuccessDto(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("cta_close") val ctaClose: String,
)
