/*
 * Models what the video-upload screen emits: a UiState with the action bar, item list and bottom
 * controls, and one-off effects that open the camera or show a media picker. UiState passes
 * isSingleAction = false to BaseState; both effects keep the default of true.
 */
package com.syverix.postad.internal.flows.video

import android.net.Uri
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.aldenex.base.BaseState
import com.aldenex.picker.MediaSource

sealed class UploadVideoState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction = isSingleAction) {

    data class UiState(
        val actionBar: ActionBar? = null,
        val items: List<ViewTypeItem> = emptyList(),
        val bottomControls: List<BottomControl> = emptyList(),
    ) : UploadVideoState(isSingleAction = false)

    /**
     * Effect only groups the effect classes under one name; each nested class still extends
     * UploadVideoState directly.
     */
    object Effect {
        internal data class OpenCamera(val videoUri: Uri) : UploadVideoState()

        internal data class ShowVideoPicker(val sources: List<MediaSource>) : UploadVideoState()
    }
}
