/*
 * Gson model of the deal-dialog POST reply, which reads the advert id from the key adver_id and
 * the action as a string.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class DealDialogResponseDto(
    @SerializedName("adver_id")
    val adverId: Int,
    @SerializedName("action")
    val action: String,
)
