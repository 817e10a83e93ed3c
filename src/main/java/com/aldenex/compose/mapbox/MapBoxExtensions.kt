/*
 * Mapbox helpers: one switches every style layer's labels to a chosen language, falling back to
 * the default name, and the other measures the distance between two points with Android's
 * Location.
 */
package com.aldenex.compose.mapbox

import android.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.getLayer

internal fun Style.applyLanguage(language: String) {
    styleLayers.forEach { layer ->
        val layerId = layer.id
        // Each layer gets text-field = coalesce(name_<language>, name), so with "de" a label shows
        // name_de where that field exists and name otherwise.
        if (getLayer(layerId) != null) {
            setStyleLayerProperty(
                layerId = layerId,
                property = "text-field",
                value = Expression.coalesce(
                    Expression.get("name_$language"),
                    Expression.get("name")
                )
            )
        }
    }
}

internal fun Point.distanceTo(
    toPoint: Point,
): Float {
    // distanceBetween writes the distance in metres into result[0], and a one-element array
    // receives only that value.
    val result = FloatArray(1)

    Location.distanceBetween(
        this.latitude(),
        this.longitude(),
        toPoint.latitude(),
        toPoint.longitude(),
        result
    )

    return result[0]
}
