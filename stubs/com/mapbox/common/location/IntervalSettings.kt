// Stand-in for the Mapbox SDK: how often location updates are wanted, in milliseconds.
package com.mapbox.common.location

class IntervalSettings private constructor(
    val interval: Long?,
    val minimumInterval: Long?,
    val maximumInterval: Long?,
) {
    class Builder {
        private var interval: Long? = null
        private var minimumInterval: Long? = null
        private var maximumInterval: Long? = null

        fun interval(interval: Long): Builder = apply { this.interval = interval }
        fun minimumInterval(minimumInterval: Long): Builder = apply { this.minimumInterval = minimumInterval }
        fun maximumInterval(maximumInterval: Long): Builder = apply { this.maximumInterval = maximumInterval }
        fun build(): IntervalSettings = IntervalSettings(interval, minimumInterval, maximumInterval)
    }
}
