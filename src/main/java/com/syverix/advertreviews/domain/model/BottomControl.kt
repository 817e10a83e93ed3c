/*
 * Domain control shown with the reviews, described by its type and title.
 */
package com.syverix.advertreviews.domain.model

data class BottomControl(
    val type: String,
    val title: String,
)
