/*
 * Screen states for the image upload step. UiState is the lasting screen content: tiles, hint,
 * action bar and bottom controls. The two Effect classes ask for one-off actions, a media source
 * dialog or the crop screen; they extend UploadImagesState with the default true, while UiState
 * passes false.
 */
package com.syverix.postad.internal.flows.images

import android.net.Uri
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.storybook.organisms.ImageContentResources
import com.syverix.storybook.organisms.ImageTypeView
import com.aldenex.base.BaseState
import com.aldenex.picker.MediaSource

sealed class UploadImagesState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {

    data class UiState(
        val imageContentResources: ImageContentResources,
        val actionBar: ActionBar? = null,
        val hint: String? = null,
        val items: List<ImageTypeView> = emptyList(),
        val bottomControls: List<BottomControl> = emptyList(),
    ) : UploadImagesState(false)

    sealed class Effect : UploadImagesState(false) {
        data class ShowMediaSourceDialog(val sources: List<MediaSource>, val maxCount: Int?) :
            UploadImagesState()

        data class OpenCropScreen(val uri: Uri) : UploadImagesState()
    }
}
