/*
 * Title, subtitle, yes and no labels of a chat deal prompt tied to a lead id.
 */
package com.syverix.advert.review.domain.model

data class ChatDealDialog(
    val title: String,
    val subtitle: String,
    val ctaYes: String,
    val ctaNo: String,
    private val lastContact: String?,
    val leadId: String,
)
