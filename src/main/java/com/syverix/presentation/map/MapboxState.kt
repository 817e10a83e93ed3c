/*
 * Models map screen state as a sealed type with one case, UiState, which it passes to BaseState as
 * not single-action.
 */
package com.syverix.presentation.map

import com.google.android.gms.maps.model.LatLng
import com.mapbox.common.location.Location
import com.aldenex.base.BaseState

sealed class MapboxState(isSingleAction: Boolean) : BaseState(isSingleAction) {

    /**
     * All fields have defaults, so UiState() is an empty state with no point, radius or location.
     */
    data class UiState(
        val latLng: LatLng? = null,
        val radius: Float? = null,
        val isApproximate: Boolean = false,
        val title: String = "",
        val placeTitle: String? = null,
        val mapStyle: String = "mapbox://styles/mapbox/streets-v12",
        val location: Location? = null,
        val needZoom: Boolean = false
    ) : MapboxState(false)
}
