package com.syverix.presentation.newbuilding.map.util

import com.google.android.gms.maps.model.LatLng
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * What the single-place map shows: the point, its title and place name, the radius around it in
 * meters, and whether the point is only approximate. Passed to MapboxActivity as an extra keyed
 * by this class's name.
 */
@Parcelize
data class MapboxArgs(
    val latLng: LatLng,
    val title: String,
    val placeTitle: String? = null,
    val radius: Float? = null,
    val isApproximate: Boolean = false,
) : DomainModel
