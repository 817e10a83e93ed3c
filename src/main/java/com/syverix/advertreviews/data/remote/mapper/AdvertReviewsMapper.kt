package com.syverix.advertreviews.data.remote.mapper

import com.syverix.advertreviews.data.remote.dto.AdvertInfoDto
import com.syverix.advertreviews.data.remote.dto.AdvertReviewsResponseDto
import com.syverix.advertreviews.data.remote.dto.BottomControlDto
import com.syverix.advertreviews.data.remote.dto.ReviewDto
import com.syverix.advertreviews.data.remote.dto.ReviewsSummaryDto
import com.syverix.advertreviews.data.remote.dto.SortingDto
import com.syverix.advertreviews.data.remote.dto.SortingOptionDto
import com.syverix.advertreviews.domain.model.AdvertInfo
import com.syverix.advertreviews.domain.model.BottomControl
import com.syverix.advertreviews.domain.model.Review
import com.syverix.advertreviews.domain.model.ReviewsPage
import com.syverix.advertreviews.domain.model.ReviewsSummary
import com.syverix.advertreviews.domain.model.Sorting
import com.syverix.advertreviews.domain.model.SortingOption
import kotlinx.collections.immutable.toImmutableList

internal class AdvertReviewsMapper {

    /**
     * dto.next passes through unchanged as nextPageUrl, and results become reviews in server
     * order. A null bottomControl stays null instead of becoming an empty list, so callers can
     * tell a missing block from an empty one.
     */
    fun mapResponseToDomain(dto: AdvertReviewsResponseDto): ReviewsPage =
        ReviewsPage(
            count = dto.count,
            nextPageUrl = dto.next,
            advert = dto.advert.toDomain(),
            reviewsSummary = dto.reviewsSummary.toDomain(),
            sorting = dto.sorting.toDomain(),
            reviews = dto.results.map { it.toDomain() }.toImmutableList(),
            bottomControls = dto.bottomControl?.map { it.toDomain() }?.toImmutableList(),
        )

    private fun AdvertInfoDto.toDomain(): AdvertInfo = AdvertInfo(
        id = id,
        ownerId = ownerId,
        leadId = leadId,
        title = title,
        subtitle = subtitle,
        avatarUrl = avatarUrl,
    )

    private fun ReviewsSummaryDto.toDomain(): ReviewsSummary = ReviewsSummary(
        averageRating = averageRating,
        totalReviewsLabel = totalReviewsLabel,
        ratingDescription = ratingDescription,
    )

    /**
     * Options are mapped in their original order, and current is copied as given without being
     * checked against any option key.
     */
    private fun SortingDto.toDomain(): Sorting = Sorting(
        current = current,
        options = options.map { it.toDomain() }.toImmutableList(),
        sheetTitle = sheetTitle,
        applyButtonTitle = applyButtonTitle,
    )

    private fun SortingOptionDto.toDomain(): SortingOption = SortingOption(
        key = key,
        label = label,
    )

    /**
     * rating and comment may be null and pass through as is. Only tags is rebuilt, as an immutable
     * list.
     */
    private fun ReviewDto.toDomain(): Review = Review(
        id = id,
        authorName = authorName,
        dateLabel = dateLabel,
        rating = rating,
        dealOccurred = dealOccurred,
        dealLabel = dealLabel,
        tags = tags.toImmutableList(),
        comment = comment,
    )

    private fun BottomControlDto.toDomain(): BottomControl = BottomControl(
        type = type,
        title = title,
    )
}
