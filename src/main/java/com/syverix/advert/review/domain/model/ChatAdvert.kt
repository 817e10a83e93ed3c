/*
 * Advert fields inside chat info; all private, so only equals, hashCode and toString see them.
 */
package com.syverix.advert.review.domain.model

data class ChatAdvert(
    private val adId: String,
    private val owner: String,
    private val subtitle: String,
    private val avatarUrl: String?
)
