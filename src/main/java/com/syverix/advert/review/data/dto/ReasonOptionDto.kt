/*
 * One selectable reason, an id with its display label, read by Gson.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class ReasonOptionDto(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String,
)
