/*
 * Submission reply read by Gson: an occurred string and advert_id, held in adverId.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class ReviewSubmissionResponseDto(
    @SerializedName("occurred") val occurred: String,
    @SerializedName("advert_id") val adverId: Int
)
