/*
 * Domain details of the reviewed advert. leadId and avatarUrl are optional.
 */
package com.syverix.advertreviews.domain.model

data class AdvertInfo(
    val id: Int,
    val ownerId: Int,
    val leadId: Int?,
    val title: String,
    val subtitle: String,
    val avatarUrl: String?,
)
