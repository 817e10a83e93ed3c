/*
 * Advert info, success text and separate block lists for positive and negative flows.
 */
package com.syverix.advert.review.domain.model

data class ReviewConfig(
    val advert: AdvertInfo,
    val success: SuccessContent,
    val positiveFlow: List<FlowBlock>,
    val negativeFlow: List<FlowBlock>
)
