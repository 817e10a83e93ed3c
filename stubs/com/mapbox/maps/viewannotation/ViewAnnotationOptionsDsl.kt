// Stand-in for the Mapbox Maps SDK: the geometry of a view annotation, and building its options in
// a block.
package com.mapbox.maps.viewannotation

import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationOptions

fun ViewAnnotationOptions.Builder.geometry(geometry: Point): ViewAnnotationOptions.Builder = apply { this.geometry = geometry }

fun viewAnnotationOptions(block: ViewAnnotationOptions.Builder.() -> Unit): ViewAnnotationOptions =
    ViewAnnotationOptions.Builder().apply(block).build()
