/*
 * Advert id, owner, subtitle, and optional last-contact and avatar values.
 */
package com.syverix.advert.review.domain.model

data class AdvertInfo(
    val adId: Int,
    val owner: String,
    val subtitle: String,
    val lastContact: String?,
    val avatarUrl: String?
)
