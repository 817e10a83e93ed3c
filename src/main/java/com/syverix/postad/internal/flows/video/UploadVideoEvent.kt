/*
 * Lists every user action the video-upload screen can send. The hierarchy is sealed, so a when
 * over it can cover all cases. Object cases carry no data; the others carry the chosen URI, bottom
 * control, key and link text, or video URL.
 */
package com.syverix.postad.internal.flows.video

import android.net.Uri
import com.syverix.bdui.items.domain.controls.BottomControl

sealed class UploadVideoEvent {
    data object VideoFromCameraSelected : UploadVideoEvent()
    data object CameraPermissionGranted : UploadVideoEvent()
    data object CameraSourceSelected : UploadVideoEvent()
    data class VideoSelected(val uri: Uri) : UploadVideoEvent()
    data class NextStepClick(val control: BottomControl) : UploadVideoEvent()
    data class TextChanged(val key: String, val link: String) : UploadVideoEvent()
    data class PlayVideo(val url: String) : UploadVideoEvent()
    data object RemoveVideo : UploadVideoEvent()
    data object ChangeVideo : UploadVideoEvent()
    data object OnBackClick : UploadVideoEvent()
}
