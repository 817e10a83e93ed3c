// Stand-in for the Mapbox SDK: how precise requested locations should be.
package com.mapbox.common.location

enum class AccuracyLevel {
    HIGHEST,
}
