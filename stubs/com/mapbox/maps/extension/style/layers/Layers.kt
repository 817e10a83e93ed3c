// Stand-in for the Mapbox Maps SDK: a style layer, looked up by id.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

class Layer internal constructor(val layerId: String, val type: String)

fun Style.getLayer(layerId: String): Layer? =
    styleLayers.firstOrNull { it.id == layerId }?.let { Layer(it.id, it.type) }
