/*
 * Maps a JSON reviews response: advert details, summary, sorting, the review list and optional
 * bottom controls, with snake_case keys renamed.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let missing keys decode to empty values; an absent bottom_control stays null.
 */
@Serializable
data class AdvertReviewsResponseDto(
    val count: Int = 0,
    val next: String? = null,
    val advert: AdvertInfoDto = AdvertInfoDto(),
    @SerialName("reviews_summary") val reviewsSummary: ReviewsSummaryDto = ReviewsSummaryDto(),
    val sorting: SortingDto = SortingDto(),
    val results: List<ReviewDto> = emptyList(),
    @SerialName("bottom_control") val bottomControl: List<BottomControlDto>? = null,
)
