/*
 * Reasons step read by Gson: a nullable id and ratings list, a title, a subtitle and the reason
 * options offered.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class ReasonsBlockDto(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("ratings") val ratings: List<Int>?,
    @SerializedName("options") val options: List<ReasonOptionDto>,
)
