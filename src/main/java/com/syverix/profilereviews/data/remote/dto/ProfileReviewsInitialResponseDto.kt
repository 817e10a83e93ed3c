/*
 * Holds the first profile-reviews response: UI texts, tabs, an optional alert, and pending and
 * completed review lists.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON keys that are absent decode to empty values instead of
 * failing; only ui_texts is renamed.
 */
@Serializable
data class ProfileReviewsInitialResponseDto(
    @SerialName("ui_texts")
    val uiTexts: ProfileReviewsUiTextsDto = ProfileReviewsUiTextsDto(),
    val tabs: List<TabDto> = emptyList(),
    val alert: ProfileReviewsAlertDto? = null,
    val pending: ProfileReviewsListDto = ProfileReviewsListDto(),
    val completed: ProfileReviewsListDto = ProfileReviewsListDto(),
)
