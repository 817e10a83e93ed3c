/*
 * Gson model of the advert in chat info; unlike AdvertDto, adId is parsed as a String and there is
 * no lastContact.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class ChatAdvertDto(
    @SerializedName("ad_id")
    val adId: String,
    @SerializedName("owner")
    val owner: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("avatar")
    val avatar: String?,
)
