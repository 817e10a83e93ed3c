/*
 * Gson model of the advert header in a deal dialog response; here adId is numeric, and lastContact
 * and avatar may be null.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class AdvertDto(
    @SerializedName("ad_id")
    val adId: Int,
    @SerializedName("owner")
    val owner: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("last_contact")
    val lastContact: String?,
    @SerializedName("avatar")
    val avatar: String?,
)
