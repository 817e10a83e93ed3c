/*
 * Drives the screen that attaches a video to an ad draft. On creation it loads the form for the
 * current step, adds a preview image URL to each video widget, and sends the result to the UI. UI
 * events then pass through processUIEvent to camera or picker effects, uploads, removal, text
 * edits or the next step. Most handlers rebuild the stored uiState with copy and send it, so later
 * handlers and getDefaultScreenState read that stored copy. A camera capture needs
 * CameraSourceSelected first, because that step creates the file URI that the permission and
 * capture events reuse.
 */
package com.syverix.postad.internal.flows.video

import android.net.Uri
import android.util.Log
import com.cloudinary.android.MediaManager
import com.syverix.bdui.items.domain.VideoWidgetPayload
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.postad.R
import com.syverix.postad.internal.flows.handleFlowNextAction
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.core.FileProvider
import com.aldenex.extensions.launch
import com.aldenex.picker.MediaSource
import com.aldenex.picker.SourceItem
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class UploadVideoViewModel(
    private val stepInfo: PostAdNextStepInfo,
    private val repository: PostAdRepository,
    private val resources: ResourcesProvider,
    private val fileProvider: FileProvider,
) : BaseViewModel<UploadVideoEvent, UploadVideoState>() {

    private val manager = MediaManager.get()

    /**
     * URI of the temporary file made for a camera capture. It stays null until
     * CameraSourceSelected, so the permission and captured-video events do nothing before then.
     */
    private var videoUri: Uri? = null

    /**
     * Current screen state. Handlers replace it with copies and never change items in place.
     */
    private var uiState: UploadVideoState.UiState = UploadVideoState.UiState()

    init {
        // A failure to load the form is only logged, and uiState is left at its default without
        // being sent.
        launch(onError = { e -> Log.e("TAG", "error = ${e.localizedMessage}", e) }) {
            val form = repository.getForm(
                step = stepInfo.step,
                draftId = stepInfo.draftId,
            )
            uiState = uiState.copy(
                actionBar = form.actionBar,
                items = form.blocks.map { item ->
                    when (item) {
                        is ItemVideoWidget -> {
                            // Only video widgets change here: their payload gets a preview URL
                            // built from its own id, and a null payload stays null.
                            item.copy(
                                payload = item.payload?.copy(
                                    previewUrl = item.payload?.getVideoPreview(manager),
                                )
                            )
                        }

                        else -> item
                    }
                },
                bottomControls = form.bottomControls,
            )
            sendStateToUi(uiState)
        }
    }

    override fun processUIEvent(event: UploadVideoEvent) {
        when (event) {
            UploadVideoEvent.OnBackClick -> navigate(NavigationCommand.Back)
            UploadVideoEvent.ChangeVideo -> showSourcePicker()
            is UploadVideoEvent.RemoveVideo -> handleRemoveVideoClick()
            is UploadVideoEvent.NextStepClick -> handleNextStepClick(event.control)
            is UploadVideoEvent.VideoSelected -> uploadVideo(event.uri)
            is UploadVideoEvent.PlayVideo -> Unit
            is UploadVideoEvent.TextChanged -> handleTextValueChanging(event.key, event.link)
            UploadVideoEvent.CameraSourceSelected -> handleCameraSourceSelection()
            UploadVideoEvent.CameraPermissionGranted -> {
                // Reuses the URI from handleCameraSourceSelection, so the camera writes to the
                // same file that VideoFromCameraSelected later uploads.
                videoUri?.let { uri ->
                    sendStateToUi(UploadVideoState.Effect.OpenCamera(uri))
                }
            }
            UploadVideoEvent.VideoFromCameraSelected -> {
                videoUri?.let { uri -> uploadVideo(uri) }
            }
        }
    }

    private fun handleCameraSourceSelection() {
        // Creates a temporary .mp4 in "videos" and stores its URI before emitting OpenCamera. The
        // effect is sent only when the URI is non-null.
        fileProvider
            .createTemporaryFile("mp4", "videos")
            .let { file -> fileProvider.getUriForFile(file) }
            .also { uri -> videoUri = uri }
            ?.let {
                sendStateToUi(UploadVideoState.Effect.OpenCamera(it))
            }
    }

    private fun showSourcePicker() {
        val sources = listOf(
            MediaSource(resources.getString(R.string.ad_video_camera_source), SourceItem.CAMERA),
            MediaSource(resources.getString(R.string.ad_video_gallery_source), SourceItem.GALLERY),
        )
        sendStateToUi(UploadVideoState.Effect.ShowVideoPicker(sources))
    }

    private fun handleTextValueChanging(key: String, value: String) {
        // Only an ItemTextInput whose key matches gets the new value; any other item type with
        // that key is kept unchanged.
        uiState = uiState.copy(
            items = uiState.items.map { item ->
                if (item.key == key) {
                    when (item) {
                        is ItemTextInput -> item.copy(value = value)
                        else -> item
                    }
                } else {
                    item
                }
            }
        )
        sendStateToUi(uiState)
    }

    private fun uploadVideo(uri: Uri) {
        launch(
            onError = {
                showUploadError(it.localizedMessage)
            }
        ) {
            try {
                // Size check before any upload. The same 500 is also formatted into the error
                // message shown to the user.
                if (!fileProvider.fileIsNotExceedLimit(uri, 500)) {
                    showUploadError(
                        resources.getString(
                            R.string.ad_video_too_large_error,
                            500
                        )
                    )
                    // Leaves the widget in the error state and skips the upload.
                    return@launch
                }
                val updateLoadingItems = uiState.items.map { item ->
                    if (item is ItemVideoWidget) {
                        item.copy(isLoading = true, error = null)
                    } else {
                        item
                    }
                }
                // The loading state is only shown, not stored in uiState
                val loadingState = uiState.copy(
                    items = updateLoadingItems
                )
                sendStateToUi(loadingState)
                // The widget is read from uiState, which does not hold the loading flags. If there
                // is no widget, no upload starts and the sent loading state stays on screen until
                // another state is sent.
                val widget = getWidgetItem()
                if (widget != null) {
                    // Example: profileId "42" at 1000 seconds gives publicId "42-1000", and the
                    // same seconds value goes to the repository.
                    val timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                    val publicId = "${widget.profileId}-$timestamp"
                    // Each emitted payload sets the video on every video widget and clears loading
                    // and error before the state is stored and sent. The upload flow runs on the
                    // IO dispatcher.
                    repository.uploadVideo(uri, widget.cloudinaryApiKey, publicId, timestamp)
                        .flowOn(Dispatchers.IO)
                        .collect { payload ->
                            uiState = getStateWithVideo(payload)
                            sendStateToUi(uiState)
                        }
                }
            } catch (e: Exception) {
                // Exceptions caught here and those reaching onError both end in showUploadError.
                showUploadError(e.localizedMessage)
            }
        }
    }

    /**
     * Unlike the loading state, the error is stored in uiState, so it stays through text edits
     * until an upload result or removal clears it.
     */
    private fun showUploadError(message: String?) {
        val errorState = uiState.copy(
            items = uiState.items.map { item ->
                if (item is ItemVideoWidget) {
                    item.copy(isLoading = false, error = message)
                } else {
                    item
                }
            }
        )
        uiState = errorState
        sendStateToUi(uiState)
    }

    private fun getWidgetItem(): ItemVideoWidget? {
        // Only the first video widget is used, both for upload credentials and for removal.
        return uiState.items.filterIsInstance<ItemVideoWidget>().firstOrNull()
    }

    private fun handleRemoveVideoClick() {
        launch {
            val widget = getWidgetItem()
            if (widget != null) {
                // Nothing happens when there is no widget or its payload has no id.
                val videoId = widget.payload?.id
                if (videoId != null) {
                    // The widget is cleared in the UI before the delete request is made.
                    uiState = getStateWithVideo()
                    sendStateToUi(uiState)
                    repository.deleteVideo(videoId)
                }
            }
        }
    }

    /**
     * Called with no arguments, it clears the video from every widget: payload and value become
     * null, error is cleared and loading is false. value mirrors the payload id, which
     * handleNextStepClick submits.
     */
    private fun getStateWithVideo(
        payload: VideoWidgetPayload? = null,
        isLoading: Boolean = false,
    ): UploadVideoState.UiState {
        return uiState.copy(
            items = uiState.items.map { item ->
                when (item) {
                    is ItemVideoWidget -> {
                        item.copy(
                            isLoading = isLoading,
                            payload = payload,
                            value = payload?.id,
                            error = null,
                        )
                    }

                    else -> item
                }
            }
        )
    }

    private fun handleNextStepClick(control: BottomControl) {
        // LinkedHashMap keeps the items' order. Null values are sent as empty strings, and a later
        // item with the same valueKey overwrites an earlier one.
        val fields = LinkedHashMap<String, String>()
        for (item in uiState.items) {
            when (item) {
                is ItemVideoWidget -> fields[item.valueKey] = item.value ?: ""
                is ItemTextInput -> fields[item.valueKey] = item.value ?: ""
            }
        }
        handleFlowNextAction(
            stepInfo = stepInfo,
            postAdRepository = repository,
            values = fields,
            navigate = { navigationCommand -> navigate(navigationCommand) }
        )
    }

    override fun getDefaultScreenState(): UploadVideoState = uiState

    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, UploadVideoViewModel>
}
