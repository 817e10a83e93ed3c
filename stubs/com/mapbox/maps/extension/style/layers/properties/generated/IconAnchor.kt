// Stand-in for the Mapbox Maps SDK: which part of an icon sits on its point.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor {
    CENTER,
    BOTTOM,
}
