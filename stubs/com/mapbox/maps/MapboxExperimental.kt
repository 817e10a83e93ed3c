// Stand-in for the Mapbox Maps SDK: marks experimental API.
package com.mapbox.maps

@Retention(AnnotationRetention.BINARY)
annotation class MapboxExperimental
