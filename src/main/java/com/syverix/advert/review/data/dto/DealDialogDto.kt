/*
 * Gson root of the deal-dialog GET response, pairing the advert header with the dialog texts.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class DealDialogDto(
    @SerializedName("advert")
    val advert: AdvertDto,
    @SerializedName("dialog")
    val dialog: DialogDto,
)
