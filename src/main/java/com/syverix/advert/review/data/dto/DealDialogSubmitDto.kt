/*
 * Request body for the deal-dialog POST; Gson serializes the private occurred field under the key
 * occurred.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class DealDialogSubmitDto(
    @SerializedName("occurred")
    private val occurred: String,
)
