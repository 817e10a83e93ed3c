// Stand-in for Mapbox's Jetpack Compose extension: the receiver of a map ornament's slot. The
// stand-in map shows no ornaments.
package com.mapbox.maps.extension.compose.ornaments.attribution

interface MapAttributionScope
