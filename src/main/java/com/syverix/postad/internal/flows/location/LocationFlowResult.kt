/*
 * Parcelable result returned by the location flow: the chosen location, optional coordinates and
 * an optional place title.
 */
package com.syverix.postad.internal.flows.location

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationFlowResult(
    val selection: LocationSelection,
    val coordinates: FlowCoordinates?,
    private val placeTitle: String?,
) : DomainModel
