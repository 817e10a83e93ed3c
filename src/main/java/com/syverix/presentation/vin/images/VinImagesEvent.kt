/*
 * Events for picking VIN document images, where isFront selects which document side an add or
 * delete targets.
 */
package com.syverix.presentation.vin.images

import android.net.Uri

sealed class VinImagesEvent {
    data class AdImage(val isFront: Boolean) : VinImagesEvent()
    data class DeleteImage(val isFront: Boolean) : VinImagesEvent()
    data class HandleSelectedImage(val uri: Uri) : VinImagesEvent()
    data class NextScreen(val isSkipped: Boolean) : VinImagesEvent()
}
