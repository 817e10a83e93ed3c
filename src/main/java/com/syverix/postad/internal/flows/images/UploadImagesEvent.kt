package com.syverix.postad.internal.flows.images

import android.net.Uri
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.storybook.organisms.ImageTypeView

/**
 * What the image step screen sends to its view model. Images are named by their localId and url.
 */
sealed class UploadImagesEvent {
    data object OnBackClick : UploadImagesEvent()

    data object AddPhotoClick : UploadImagesEvent()

    data class PickImages(val uris: List<Uri>) : UploadImagesEvent()

    data class RemoveImage(val id: String, val url: String) : UploadImagesEvent()

    data class EditImage(val id: String, val url: String) : UploadImagesEvent()

    data class CroppedImageResult(val uri: Uri) : UploadImagesEvent()

    data class NextStepClick(val control: BottomControl, val images: List<ImageTypeView.Image>) : UploadImagesEvent()
}
