package tj.somon.somontj.ui.filter.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfTransformation

/**
 * Returns the outer ring of a circle of radius meters around center, built with 8 steps.
 */
fun cameraPoints(center: com.mapbox.geojson.Point, radius: Int): List<Point> =
    TurfTransformation
        .circle(center, radius.toDouble(), 8, "meters")
        .coordinates()
        .first()

private fun Location.toMapbox(): com.mapbox.geojson.Point =
    com.mapbox.geojson.Point.fromLngLat(this.longitude, this.latitude)

private fun Location.toLatLng(): LatLng =
    LatLng(this.latitude, this.longitude)
