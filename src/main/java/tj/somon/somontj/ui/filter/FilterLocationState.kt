/*
 * Holds the immutable state of the location filter map: device location, mode, map style, pending
 * camera target, drawn path, and the ad filter being edited. Every field has a default, so a new
 * state only needs the values that differ.
 */
package tj.somon.somontj.ui.filter

import androidx.compose.ui.graphics.Path
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import javax.inject.Inject
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.ui.filter.viewmodel.LocationMode

data class FilterLocationState @Inject constructor(
    val location: Location? = null,
    val locationMode: LocationMode? = null,
    val mapStyle: String = "mapbox://styles/mapbox/streets-v12",
    val cameraOptions: CameraOptions? = null,
    val cameraPoints: List<Point>? = null,
    val defaultPosition: LocationArea? = null,
    val filter: AdFilter = AdFilter.Builder().build(),
    val drawEnabled: Boolean = false,
    val drawPath: Path? = null,
    val drawPathToMap: List<android.graphics.Point>? = null
) {
    /**
     * True while either camera target is pending; for example, cameraPoints set with cameraOptions
     * null still counts as moving.
     */
    val isInMove: Boolean get() = cameraOptions != null || cameraPoints != null
}
