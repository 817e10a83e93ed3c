/*
 * Gson root of the chat-info response: the advert is required, and either deal prompt may be
 * absent, which leaves its field null.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class ChatInfoResponseDto(
    @SerializedName("advert")
    val advert: ChatAdvertDto,
    @SerializedName("deal_dialog")
    val dealDialog: ChatDealDialogDto?,
    @SerializedName("deal_dialog_repeated")
    val dealDialogRepeated: ChatDealDialogRepeatedDto?,
)
