package com.syverix.advert.review.data.mapper

import com.syverix.advert.review.data.dto.AdvertDto
import com.syverix.advert.review.data.dto.CommentBlockDto
import com.syverix.advert.review.data.dto.FlowBlockDto
import com.syverix.advert.review.data.dto.RatingBlockDto
import com.syverix.advert.review.data.dto.RatingScaleDto
import com.syverix.advert.review.data.dto.ReasonOptionDto
import com.syverix.advert.review.data.dto.ReasonsBlockDto
import com.syverix.advert.review.data.dto.ReviewConfigDto
import com.syverix.advert.review.data.dto.SuccessDto
import com.syverix.advert.review.domain.model.AdvertInfo
import com.syverix.advert.review.domain.model.CommentBlock
import com.syverix.advert.review.domain.model.FlowBlock
import com.syverix.advert.review.domain.model.RatingBlock
import com.syverix.advert.review.domain.model.RatingScale
import com.syverix.advert.review.domain.model.ReasonOption
import com.syverix.advert.review.domain.model.ReasonsBlock
import com.syverix.advert.review.domain.model.ReviewConfig
import com.syverix.advert.review.domain.model.SuccessContent
import java.net.URL

/**
 * ReviewConfigMapper — Data: DTO -> Domain.
 *
 * Маппит конфигурацию отзыва в [ReviewConfig].
 */
object ReviewConfigMapper {

    /**
     * map keeps the server order of both flows. An exception from any single block aborts the
     * whole conversion.
     */
    fun toDomain(dto: ReviewConfigDto): ReviewConfig = ReviewConfig(
        advert = dto.advert.toAdvertInfo(),
        success = dto.success.toSuccessContent(),
        positiveFlow = dto.positiveFlow.map { it.toFlowBlock() },
        negativeFlow = dto.negativeFlow.map { it.toFlowBlock() },
    )
}

/**
 * This uses the same avatar filtering as DealDialogMapper. Private top-level declarations are
 * scoped to their file, so the duplicate names do not clash.
 */
private fun AdvertDto.toAdvertInfo(): AdvertInfo = AdvertInfo(
    adId = adId,
    owner = owner,
    subtitle = subtitle,
    lastContact = lastContact,
    avatarUrl = avatar?.takeIf { it.isValidUrl() },
)

private fun SuccessDto.toSuccessContent(): SuccessContent = SuccessContent(
    title = title,
    subtitle = subtitle,
    ctaClose = ctaClose,
)

/**
 * For rating and comment blocks, requireNotNull throws IllegalArgumentException when the payload
 * is absent. A reasons block with a null payload maps to Reasons with an empty list instead.
 * Matching is exact, so a value such as "Rating_Block" falls to else and throws.
 */
private fun FlowBlockDto.toFlowBlock(): FlowBlock = when (viewType) {
    "rating_block" -> FlowBlock.Rating(
        block = requireNotNull(ratingBlock) {
            "rating_block is null for view_type=rating_block"
        }.toRatingBlock(),
    )
    "reasons_block" -> FlowBlock.Reasons(
        blocks = reasonsBlock?.map { it.toReasonsBlock() } ?: emptyList(),
    )
    "comment_block" -> FlowBlock.Comment(
        block = requireNotNull(commentBlock) {
            "comment_block is null for view_type=comment_block"
        }.toCommentBlock(),
    )
    else -> throw IllegalArgumentException("Unknown view_type: $viewType")
}

private fun RatingBlockDto.toRatingBlock(): RatingBlock = RatingBlock(
    title = title,
    subtitle = subtitle,
    required = required,
    scale = scale.toRatingScale(),
    labels = labels,
)

private fun RatingScaleDto.toRatingScale(): RatingScale = RatingScale(
    min = min,
    max = max,
)

/**
 * A null id or null ratings fall back to an empty string or an empty list rather than failing. The
 * options are mapped as given.
 */
private fun ReasonsBlockDto.toReasonsBlock(): ReasonsBlock = ReasonsBlock(
    id = id ?: "",
    ratings = ratings ?: emptyList(),
    options = options.map { it.toReasonOption() },
    title = title,
    subtitle = subtitle,
)

private fun ReasonOptionDto.toReasonOption(): ReasonOption = ReasonOption(
    id = id,
    label = label,
)

private fun CommentBlockDto.toCommentBlock(): CommentBlock = CommentBlock(
    title = title,
    subtitle = subtitle,
    placeholder = placeholder,
)

/**
 * This is the same check as in DealDialogMapper: ellipsis strings are rejected first, then the
 * string must parse to a URL with a non-blank host.
 */
private fun String.isValidUrl(): Boolean {
    if (contains("…") || contains("...")) return false
    return try {
        val url = URL(this)
        url.host.isNotBlank() && !url.host.contains("…")
    } catch (_: Exception) {
        false
    }
}
