/*
 * Review request body written by Gson: lead id, occurred string, and nullable rating, reasons and
 * comment. Its properties are private, so Kotlin callers can build it but not read it.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class ReviewSubmissionDto(
    @SerializedName("lead_id") private val leadId: Int,
    @SerializedName("occurred") private val occurred: String,
    @SerializedName("rating") private val rating: Int?,
    @SerializedName("reasons") private val reasons: List<String>?,
    @SerializedName("comment") private val comment: String?
)
