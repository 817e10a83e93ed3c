/*
 * One step of a review flow as read by Gson: a view_type string plus optional rating, reasons and
 * comment blocks. reasons_block goes through ReasonsBlockListDeserializer, so a lone JSON object
 * becomes a one-item list.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class FlowBlockDto(
    @SerializedName("view_type") val viewType: String,
    @SerializedName("rating_block") val ratingBlock: RatingBlockDto?,
    @SerializedName("reasons_block")
    @JsonAdapter(ReasonsBlockListDeserializer::class)
    val reasonsBlock: List<ReasonsBlockDto>?,
    @SerializedName("comment_block") val commentBlock: CommentBlockDto?,
)
