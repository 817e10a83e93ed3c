// Stand-in for the Mapbox SDK: what a location provider is asked for.
package com.mapbox.common.location

class LocationProviderRequest private constructor(
    val interval: IntervalSettings?,
    val displacement: Float?,
    val accuracy: AccuracyLevel?,
) {
    class Builder {
        private var interval: IntervalSettings? = null
        private var displacement: Float? = null
        private var accuracy: AccuracyLevel? = null

        fun interval(interval: IntervalSettings): Builder = apply { this.interval = interval }
        fun displacement(displacement: Float): Builder = apply { this.displacement = displacement }
        fun accuracy(accuracy: AccuracyLevel): Builder = apply { this.accuracy = accuracy }
        fun build(): LocationProviderRequest = LocationProviderRequest(interval, displacement, accuracy)
    }
}
