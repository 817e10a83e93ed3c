/*
 * Chat data pairing a private advert with optional first and repeated deal dialogs.
 */
package com.syverix.advert.review.domain.model

data class ChatInfo(
    private val advert: ChatAdvert,
    val dealDialog: ChatDealDialog?,
    val dealDialogRepeated: ChatDealDialogRepeated?,
)
