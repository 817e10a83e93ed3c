/*
 * Builds camera options centred on the country centre, which is read from float dimension
 * resources; it reads LocalContext, so it must run during composition.
 */
package com.syverix.presentation.map

import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import net.syverix.jacars.R

@Composable
fun getDefaultCountryCameraBuilder(): CameraOptions.Builder {
    val res = LocalContext.current.resources
    val lat = TypedValue().let { res.getValue(R.dimen.country_center_lat, it, true); it.float }
    val lng = TypedValue().let { res.getValue(R.dimen.country_center_lng, it, true); it.float }

    // fromLngLat takes longitude first. The builder is returned unbuilt so callers can add zoom or
    // other options.
    return CameraOptions.Builder()
        .center(Point.fromLngLat(lng.toDouble(), lat.toDouble()))
}
