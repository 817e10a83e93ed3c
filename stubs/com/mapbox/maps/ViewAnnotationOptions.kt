// Stand-in for the Mapbox Maps SDK: where a view annotation sits (its geometry, set through
// com.mapbox.maps.viewannotation.geometry) and whether it shows.
package com.mapbox.maps

import com.mapbox.geojson.Point

class ViewAnnotationOptions private constructor(
    val geometry: Point?,
    val allowOverlap: Boolean?,
    val visible: Boolean?,
) {
    class Builder {
        internal var geometry: Point? = null
        private var allowOverlap: Boolean? = null
        private var visible: Boolean? = null

        fun allowOverlap(allowOverlap: Boolean): Builder = apply { this.allowOverlap = allowOverlap }
        fun visible(visible: Boolean): Builder = apply { this.visible = visible }
        fun build(): ViewAnnotationOptions = ViewAnnotationOptions(geometry, allowOverlap, visible)
    }
}
