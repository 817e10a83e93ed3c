/*
 * Defines the closed set of events that a location filter screen can raise, so a handler can match
 * them exhaustively with when. Signals without a payload, such as resetting the polygon or the map
 * finishing loading, are singleton objects. The others carry map points, a radius, a style name,
 * the visible bounds, a chosen place with its center, or the camera change that triggered them.
 */
package tj.somon.somontj.ui.filter

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CoordinateBounds
import tj.somon.somontj.model.District

sealed class FilterLocationEvent {
    data class PolygonConvertion(val points: List<Point>) : FilterLocationEvent()
    class CirceAreaCenterEvent(val center: Point) : FilterLocationEvent()
    class CirceAreaRadiusEvent(val radius: Int) : FilterLocationEvent()
    object AllCountryEvent : FilterLocationEvent()
    data class MapTypeClicked(val newStyle: String) : FilterLocationEvent()
    /**
     * The two flags record whether these bounds came with a camera change and whether the zoom
     * level changed.
     */
    data class BoundingBoxChanged(
        val bounds: CoordinateBounds,
        val isCameraChanged: Boolean,
        val isZoomChanged: Boolean,
    ) : FilterLocationEvent()

    data class CameraChangedEvent(val changed: CameraChanged) : FilterLocationEvent()
    object ResetPolygon : FilterLocationEvent()
    object MyLocationClicked : FilterLocationEvent()
    object MapLoaded : FilterLocationEvent()
    object MyLocationEvent : FilterLocationEvent()
    class CityEvent(val city: LocationFilter, val center: LatLng) : FilterLocationEvent()
    class DistEvent protected constructor() : FilterLocationEvent() {

        /**
         * Both fields are lateinit, so reading either one before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var district: District
        lateinit var center: LatLng
    }
}
