/*
 * Models one block of a new-building card: a block type and title with progress, features,
 * description, images, offers, location features, nullable coordinates, a gallery and a video URL.
 */
package com.syverix.domain.newbuilding.card

import android.os.Bundle

import com.syverix.domain.common.Coordinates
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewBuildingBlock(
    val type: NewBuildingBlockType,
    val title: String,
    val progress: List<NewBuildingProgress>,
    val features: List<NewBuildingFeature>,
    val description: String,
    val images: List<String>,
    val offers: List<NewBuildingOffer>,
    val locationFeatures: List<NewBuildingLocationFeature>,
    val coordinates: Coordinates?,
    val gallery: List<NewBuildingGallery>,
    val videoUrl: String
) : DomainModel {
    /**
     * Only calls the DomainModel implementation of toBundle, so the result is the same as the
     * inherited one.
     */
    override fun toBundle(): Bundle {
        return super.toBundle()
    }
}
