/*
 * A sealed set of events for picking a map point. The data classes carry a Mapbox point or a flag,
 * and the objects carry nothing.
 */
package tj.somon.somontj.ui.geopoint

import com.mapbox.geojson.Point

sealed class GeoPointEvent {
    data class UpdateIdleLocation(val point: Point) : GeoPointEvent()

    data object OnSaveClickAction : GeoPointEvent()

    data object Back : GeoPointEvent()

    data class ZoomChanged(val needZoom: Boolean) : GeoPointEvent()

    data class SelectionModeChanged(val isSelectEnabled: Boolean) : GeoPointEvent()
}
