/*
 * Like ChatDealDialog, but with only a yes label for the repeated prompt.
 */
package com.syverix.advert.review.domain.model

data class ChatDealDialogRepeated(
    val title: String,
    val subtitle: String,
    val ctaYes: String,
    private val lastContact: String?,
    val leadId: String,
)
