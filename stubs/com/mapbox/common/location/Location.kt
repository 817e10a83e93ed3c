// Stand-in for the Mapbox SDK (com.mapbox.common.location, not served): a device position.
package com.mapbox.common.location

data class Location(
    val latitude: Double,
    val longitude: Double,
) {
    class Builder {
        private var latitude = 0.0
        private var longitude = 0.0

        fun latitude(latitude: Double): Builder = apply { this.latitude = latitude }
        fun longitude(longitude: Double): Builder = apply { this.longitude = longitude }
        fun build(): Location = Location(latitude, longitude)
    }
}
