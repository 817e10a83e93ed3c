/*
 * Serializable navigation destinations for the reviews screen and its sorting dialog, each
 * carrying an advert id.
 */
package com.syverix.advertreviews.ui.navigation

import kotlinx.serialization.Serializable

sealed class AdvertReviewsRoute {

    @Serializable
    data class Reviews(val advertId: Int)

    @Serializable
    data class SortingDialog(private val advertId: Int)
}
