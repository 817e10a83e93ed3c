/*
 * Gson model of the repeated deal prompt in chat; it matches ChatDealDialogDto except that it has
 * only a yes label and no cta_no.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class ChatDealDialogRepeatedDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("cta_yes")
    val ctaYes: String,
    @SerializedName("last_contact")
    val lastContact: String?,
    @SerializedName("lead_id")
    val leadId: String,
)
