/*
 * Holds one offer within a new building: its id, title, description, preformatted price strings,
 * images and features.
 */
package com.syverix.domain.newbuilding

import com.syverix.domain.AppImage
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an offer can be written into a Parcel or Bundle.
 */
@Parcelize
data class NewBuildingOffer(
    val id: Long,
    val title: String,
    val description: String,
    val price: String,
    val squareMeterPrice: String,
    val images: List<AppImage>,
    val features: List<NewBuildingFeature>
) : DomainModel
