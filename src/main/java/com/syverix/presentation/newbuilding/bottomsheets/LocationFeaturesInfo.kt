/*
 * Parcelable value that pairs a title with a list of location features, so both travel together as
 * one object.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import com.syverix.domain.newbuilding.card.NewBuildingLocationFeature
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationFeaturesInfo(
    val title: String,
    val items: List<NewBuildingLocationFeature>,
) : DomainModel
