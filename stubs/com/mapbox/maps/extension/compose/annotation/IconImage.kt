// Stand-in for Mapbox's Jetpack Compose extension: the image of a point annotation.
package com.mapbox.maps.extension.compose.annotation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter

class IconImage internal constructor(val key: Any?, val painter: Painter)

@Composable
fun rememberIconImage(key: Any?, painter: Painter): IconImage = remember(key) { IconImage(key, painter) }
