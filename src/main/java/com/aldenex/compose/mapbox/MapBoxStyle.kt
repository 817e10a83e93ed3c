/*
 * Maps the requested style to a custom style URL: the satellite one for the standard satellite
 * style, otherwise light or dark to match the colour scheme.
 */
package com.aldenex.compose.mapbox

import androidx.compose.material3.ColorScheme
import com.syverix.palette.isLight

fun ColorScheme.mapBoxStyle(style: String): String {
    return if (style == "mapbox://styles/mapbox/standard-satellite") {
        "mapbox://styles/example-account/satellite-style"
    } else if (isLight()) {
        "mapbox://styles/example-account/light-style"
    } else {
        "mapbox://styles/example-account/dark-style"
    }
}
