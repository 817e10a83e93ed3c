/*
 * Declares serializable route types for the advert screens: advert detail, full-screen and indexed
 * galleries, video player, claim sheet and claim success, each carrying its own arguments.
 */
package com.syverix.advertdetails.ui.navigation

import kotlinx.serialization.Serializable

class AdvertDetailsRoute {

    @Serializable
    data class AdvertDetail(
        val advertId: Int
    )

    @Serializable
    data class GalleryFullScreen(
        val images: List<String>,
        val initialIndex: Int,
        val title: String,
        val isFavorite: Boolean,
        val showContactButton: Boolean,
        val shareLink: String,
        val advertId: Int
    )

    /**
     * Without an explicit index, the gallery opens at the first image.
     */
    @Serializable
    data class ImageGallery(val advertId: String, val initialIndex: Int = 0)

    @Serializable
    data class VideoPlayer(val youtubeVideoId: String)

    @Serializable
    data class ClaimSheet(val slugs: List<String>, val reasons: List<String>)

    /**
     * A data object, since this route carries no arguments.
     */
    @Serializable
    data object ClaimSuccess
}
