/*
 * Gson model of the deal dialog texts, in which the title and the yes and no labels are required,
 * while the subtitle and dismiss label may be null.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class DialogDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("cta_yes")
    val ctaYes: String,
    @SerializedName("cta_no")
    val ctaNo: String,
    @SerializedName("cta_dismiss")
    val ctaDismiss: String?,
)
