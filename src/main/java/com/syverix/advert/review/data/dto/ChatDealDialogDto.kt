/*
 * Gson model of the first deal question shown in chat, with yes and no button labels; leadId
 * arrives as a String, while ReviewAnalytics takes lead ids as Int.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class ChatDealDialogDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("cta_yes")
    val ctaYes: String,
    @SerializedName("cta_no")
    val ctaNo: String,
    @SerializedName("last_contact")
    val lastContact: String?,
    @SerializedName("lead_id")
    val leadId: String,
)
