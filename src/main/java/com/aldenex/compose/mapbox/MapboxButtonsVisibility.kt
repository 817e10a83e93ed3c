/*
 * Four visibility flags for map buttons; each defaults to true, so any flag left unset shows its
 * button.
 */
package com.aldenex.compose.mapbox

import androidx.compose.runtime.Stable

@Stable
data class MapboxButtonsVisibility(
    val controlsIsVisible: Boolean = true,
    val stylesIsVisible: Boolean = true,
    val zoomIsVisible: Boolean = true,
    val locationIsVisible: Boolean = true,
)
