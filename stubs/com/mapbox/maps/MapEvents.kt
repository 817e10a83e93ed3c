// Stand-in for the Mapbox Maps SDK: the events a map reports to its subscribers.
package com.mapbox.maps

class CameraChanged(val cameraState: CameraState)

class StyleLoaded(val styleURI: String)

class MapLoaded

class MapIdle

fun interface CameraChangedCallback {
    fun run(cameraChanged: CameraChanged)
}

fun interface StyleLoadedCallback {
    fun run(styleLoaded: StyleLoaded)
}

fun interface MapLoadedCallback {
    fun run(mapLoaded: MapLoaded)
}

fun interface MapIdleCallback {
    fun run(mapIdle: MapIdle)
}
