/*
 * Dialog text: a required title; the subtitle and yes/no/dismiss labels may be null.
 */
package com.syverix.advert.review.domain.model

data class DialogContent(
    val title: String,
    val subtitle: String?,
    val ctaYes: String?,
    val ctaNo: String?,
    private val ctaDismiss: String?
)
