// Stand-in for the Mapbox Maps SDK: a map style by its URI. No style document is downloaded, so a
// style has no layers; layer properties set on it are kept.
package com.mapbox.maps

import com.mapbox.maps.extension.style.expressions.generated.Expression

class StyleObjectInfo(val id: String, val type: String)

class Style internal constructor(val styleURI: String) {

    private val layers = mutableListOf<StyleObjectInfo>()
    private val layerProperties = mutableMapOf<String, MutableMap<String, Expression>>()

    val styleLayers: List<StyleObjectInfo>
        get() = layers.toList()

    fun styleLayerExists(layerId: String): Boolean = layers.any { it.id == layerId }

    fun setStyleLayerProperty(layerId: String, property: String, value: Expression) {
        if (styleLayerExists(layerId)) layerProperties.getOrPut(layerId) { mutableMapOf() }[property] = value
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    companion object {
        const val STANDARD = "mapbox://styles/mapbox/standard"
        const val STREETS = "mapbox://styles/mapbox/streets-v12"
        const val MAPBOX_STREETS = STREETS
        const val STANDARD_SATELLITE = "mapbox://styles/mapbox/standard-satellite"
    }
}
