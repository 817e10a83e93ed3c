/*
 * Supplies fixed composable slot lambdas for a Mapbox map: empty ornament scopes and a style block
 * built from the Material color scheme.
 */
package com.syverix.presentation.map.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope
import com.mapbox.maps.extension.compose.style.MapStyle
import com.aldenex.compose.mapbox.mapBoxStyle

/**
 * As object properties, these lambdas are the same instances on every recomposition rather than
 * new ones.
 */
internal object AdDetailMapViewLambdas {
    // Empty ornament slots keep the map free of compass, scale bar, logo and attribution.
    val compassLambda: @Composable MapCompassScope.() -> Unit = {}

    val scaleBarLambda: @Composable MapScaleBarScope.() -> Unit = {}

    val logoLambda: @Composable MapLogoScope.() -> Unit = {}

    val attributionLambda: @Composable MapAttributionScope.() -> Unit = {}

    /**
     * Reads MaterialTheme inside composition and passes the streets-v12 URL to mapBoxStyle;
     * UiState's default mapStyle repeats this URL, but changing one does not change the other.
     */
    val mapStyleLambda: @Composable () -> Unit = {
        MapStyle(
            style = MaterialTheme.colorScheme.mapBoxStyle(
                "mapbox://styles/mapbox/streets-v12"
            )
        )
    }
}
