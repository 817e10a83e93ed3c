/*
 * Models the decoded JSON body of an advert detail response, from identifiers and a share link to
 * permissions, bars and content blocks.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes to null, or to an empty
 * list for blocks, instead of failing.
 */
@Serializable
data class AdvertDetailResponseDto(
    @SerialName("ad_id") val adId: String? = null,
    @SerialName("rubric_id") val rubricId: String? = null,
    @SerialName("share_url") val shareUrl: String? = null,
    val permissions: PermissionsDto? = null,
    @SerialName("bottom_bar") val bottomBar: BottomBarDto? = null,
    @SerialName("action_bar") val actionBar: ActionBarDto? = null,
    val blocks: List<AdvertBlockDto> = emptyList()
)
