/*
 * Parcelable title and feature list, passed as the amenities sheet's fragment arguments.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import com.syverix.domain.newbuilding.NewBuildingFeature
import com.aldenex.DomainModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class AmenitiesFeaturesInfo(
    val title: String,
    val items: List<NewBuildingFeature>
) : DomainModel
