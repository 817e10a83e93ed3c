/*
 * Gson model of a comment input block, holding its title, subtitle and the placeholder text for
 * the input.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class CommentBlockDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("placeholder")
    val placeholder: String,
)
