/*
 * Success message title, subtitle and close-button label; none of them may be null.
 */
package com.syverix.advert.review.domain.model

data class SuccessContent(
    val title: String,
    val subtitle: String,
    val ctaClose: String
)
