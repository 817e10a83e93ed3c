package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.Serializable

/** Страница отзывов для вкладок pending / completed. */
@Serializable
data class ProfileReviewsPageResponseDto(
    val page: Int = 1,
    // Наличие следующей страницы
    val next: String? = null,
    val results: List<ProfileReviewItemDto> = emptyList(),
)
