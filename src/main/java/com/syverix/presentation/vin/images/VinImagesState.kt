/*
 * Lists the states the images view model emits: the Effect objects use the default isSingleAction
 * of true for one-shot actions, while UiState passes false and holds both image URIs and their
 * loading flags.
 */
package com.syverix.presentation.vin.images

import android.net.Uri
import com.aldenex.base.BaseState
import com.syverix.presentation.vin.images.util.VinDocuments

sealed class VinImagesState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    object Effect {
        data object OpenImageSourceDialog : VinImagesState()

        data class NextScreen(val images: VinDocuments) : VinImagesState()
    }

    data class UiState(
        val frontImage: Uri? = null,
        val backImage: Uri? = null,
        val frontImageLoading: Boolean = false,
        val backImageLoading: Boolean = false
    ) : VinImagesState(false)
}
