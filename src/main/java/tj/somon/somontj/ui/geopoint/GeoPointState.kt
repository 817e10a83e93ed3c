/*
 * Puts the screen's lasting UI state and its one-shot effects in one sealed family. UiState passes
 * false for isSingleAction, while Finish and SaveCoordinates keep the default of true.
 */
package tj.somon.somontj.ui.geopoint

import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import com.aldenex.base.BaseState

sealed class GeoPointState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val locationName: String = "",
        val markerLocation: Point? = null,
        val userLocation: Point? = null,
        val isEnabledSelection: Boolean = false,
        val needZoom: Boolean = false
    ) : GeoPointState(false)

    sealed interface Effect {
        data object Finish : GeoPointState()
        data class SaveCoordinates(val coordinates: LatLng, val selector: String) : GeoPointState()
    }
}
