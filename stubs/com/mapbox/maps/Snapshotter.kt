// Stand-in for the Mapbox Maps SDK: makes still images of a map. Nothing renders maps here, so a
// snapshot always ends with no bitmap and an error message, on the main thread.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper

class MapSnapshotOptions private constructor(val size: Size?, val pixelRatio: Float) {
    class Builder {
        private var size: Size? = null
        private var pixelRatio = 1f

        fun size(size: Size): Builder = apply { this.size = size }
        fun pixelRatio(pixelRatio: Float): Builder = apply { this.pixelRatio = pixelRatio }
        fun build(): MapSnapshotOptions = MapSnapshotOptions(size, pixelRatio)
    }
}

fun interface SnapshotOverlayCallback {
    fun run(canvas: Canvas)
}

fun interface SnapshotResultCallback {
    fun run(bitmap: Bitmap?, errorMessage: String?)
}

class Snapshotter(context: Context, val options: MapSnapshotOptions) {

    private val handler = Handler(Looper.getMainLooper())
    private var styleUri: String? = null
    private var camera: CameraOptions? = null
    private var pending: Runnable? = null

    fun setStyleUri(styleUri: String) {
        this.styleUri = styleUri
    }

    fun setCamera(cameraOptions: CameraOptions) {
        camera = cameraOptions
    }

    fun start(overlayCallback: SnapshotOverlayCallback? = null, resultCallback: SnapshotResultCallback) {
        val answer = Runnable { resultCallback.run(null, "Map rendering is not available in this build") }
        pending = answer
        handler.post(answer)
    }

    fun destroy() {
        pending?.let(handler::removeCallbacks)
        pending = null
    }
}
