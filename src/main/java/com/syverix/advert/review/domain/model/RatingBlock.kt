/*
 * Rating step text, plus a required flag, a scale and integer labels.
 */
package com.syverix.advert.review.domain.model

data class RatingBlock(
    val title: String,
    val subtitle: String,
    private val required: Boolean,
    private val scale: RatingScale,
    private val labels: List<Int>
)
