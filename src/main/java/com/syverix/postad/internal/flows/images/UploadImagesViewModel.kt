/*
 * Drives the image upload step of the ad posting flow: it loads the step's form, keeps one UiState
 * with a grid of image tiles, and turns picks, removals, crops and next clicks into new states or
 * effects. Every list change goes through updateUiStateItems. Uploads run in their own coroutines
 * and patch tiles by localId when they finish. Cropping needs handleEditImageClick to run first,
 * because it stores the tile that handleCroppedImageResult later replaces.
 */
package com.syverix.postad.internal.flows.images

import android.net.Uri
import android.util.Log
import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.postad.R
import com.syverix.postad.internal.flows.handleFlowNextAction
import com.syverix.postad.internal.models.domain.ImageBatchPayload
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.repositories.PostAdRepository
import com.syverix.storybook.organisms.ImageContentResources
import com.syverix.storybook.organisms.ImageTypeView
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.core.FileProvider
import com.aldenex.core.extensions.orDefault
import com.aldenex.extensions.launch
import com.aldenex.picker.MediaSource
import com.aldenex.picker.SourceItem
import com.syverix.postad.internal.models.domain.PhotoItem

class UploadImagesViewModel(
    private val stepInfo: PostAdNextStepInfo,
    private val resources: ResourcesProvider,
    private val repository: PostAdRepository,
    private val fileProvider: FileProvider,
) : BaseViewModel<UploadImagesEvent, UploadImagesState>() {

    val imageContentResources = ImageContentResources(
        mainPhotoTitle = resources.getString(R.string.main_photo_label),
        addPhotoTitle = resources.getString(R.string.addPhoto),
        uploadingTitle = resources.getString(R.string.loading),
    )

    /**
     * Batch settings from the loaded form; null until init finishes or when the form has no image
     * batch.
     */
    private var imageBatch: ImageBatchPayload? = null
    private var maxCount: Int = 8
    /**
     * Last state sent to the screen; every handler reads and copies it rather than keeping its own
     * list.
     */
    private var uiState = UploadImagesState.UiState(imageContentResources, items = emptyList())
    private var imageForCrop: ImageTypeView.Image? = null

    init {
        // Failures while loading the form are only logged, so the screen keeps the empty initial
        // state.
        launch(
            onError = { e -> Log.e("TAG", "error = ${e.localizedMessage}", e) },
        ) {
            val form = repository.getForm(stepInfo.step, stepInfo.draftId)
            imageBatch = form.flow?.imageBatch
            // maxCount must be set before buildItems below, which compares against it.
            maxCount = imageBatch?.maxCount.orDefault(8)
            uiState = uiState.copy(
                actionBar = form.actionBar,
                hint = form.flow?.imageBatch?.hint,
                items = buildItems(form.flow?.imageBatch?.existing.orEmpty().map { it.toViewImage() }),
                bottomControls = form.bottomControls
            )
            super@UploadImagesViewModel.sendStateToUi(uiState)
        }
    }

    // The "add photo" tile is shown first until the image limit is reached.
    fun buildItems(items: List<ImageTypeView>): List<ImageTypeView> {
        // With maxCount 8, seven images give eight items with the add tile first; eight images
        // give the eight images alone.
        return if (items.size >= maxCount) items else listOf(ImageTypeView.AddImage) + items
    }

    override fun processUIEvent(event: UploadImagesEvent) {
        when (event) {
            UploadImagesEvent.OnBackClick -> navigate(NavigationCommand.Back)
            UploadImagesEvent.AddPhotoClick -> handleAddPhotoClick()
            is UploadImagesEvent.PickImages -> handlePickImages(event.uris)
            is UploadImagesEvent.RemoveImage -> handleRemoveImageClick(event.id, event.url)
            is UploadImagesEvent.EditImage -> handleEditImageClick(event.id, event.url)
            is UploadImagesEvent.CroppedImageResult -> handleCroppedImageResult(event.uri)
            is UploadImagesEvent.NextStepClick -> handleNextStepClick(event.control, event.images)
        }
    }

    private fun handleNextStepClick(control: BottomControl, images: List<ImageTypeView.Image>) {
        handleFlowNextAction(
            stepInfo = stepInfo,
            postAdRepository = repository,
            values = mapOf(
                (imageBatch?.valueKey.orEmpty()) to when (control.action) {
                    // A skip control sends an empty list; any other action sends the ids of the
                    // images carried by the event, not those in uiState.
                    BDUIAction.SKIP -> emptyList()
                    else -> images.map { it.id }
                },
            ),
            navigate = { navigate(it) }
        )
    }

    private fun handleCroppedImageResult(uri: Uri) {
        val updatedImagesList = uiState.items.map { img ->
            if (img !is ImageTypeView.Image) img else {
                if (img.localUri == imageForCrop?.localUri) {
                    img.copy(localUri = uri, isLoading = true)
                } else {
                    img
                }
            }
        }
        updateUiStateItems(updatedImagesList)
        launch {
            // Looks the tile up again by the new uri to get its localId, stopping if it is gone.
            val item = getOnlyImageItems().find { it.localUri == uri } ?: return@launch
            val result = repository.uploadImage(uri)
            updateUiStateItems(updatedImages(item.localId, result.id, result.previewImageUrl))
        }
    }

    private fun handleEditImageClick(localId: String, url: String) {
        imageForCrop = getOnlyImageItems().find { it.localId == localId }
        // A tile with a local file opens the crop screen at once and skips the download below.
        imageForCrop?.localUri?.let { uri ->
            sendStateToUi(UploadImagesState.Effect.OpenCropScreen(uri))
            return
        }

        launch {
            // Tiles loaded from the form have only a url, so a local uri is obtained from it
            // first.
            val uri = fileProvider.getUriByImageUrl(url)
            imageForCrop = imageForCrop?.copy(
                localUri = uri,
            )
            // No crop screen is opened when no uri comes back, but the tile's localUri is still
            // set, to null.
            uri?.let { sendStateToUi(UploadImagesState.Effect.OpenCropScreen(it)) }
            val finalResult = uiState.items.map {
                if (it is ImageTypeView.Image && it.localId == localId) {
                    it.copy(localUri = uri)
                } else {
                    it
                }
            }
            updateUiStateItems(finalResult)
        }
    }

    private fun handleRemoveImageClick(imageId: String, url: String) {
        // Remaining images keep their localIds, so pending uploads still match them. Removing "1"
        // from ids 0, 1, 2 leaves 0, 2.
        val result = getOnlyImageItems().filter { it.localId != imageId }
        updateUiStateItems(buildItems(result))
    }

    private fun handlePickImages(uris: List<Uri>) {
        // Each picked uri becomes a loading tile placed after the existing images; buildItems then
        // drops the add tile if the limit is reached.
        val images = uris.map {
            ImageTypeView.Image(
                url = "",
                localUri = it,
                isLoading = true,
            )
        }
        updateUiStateItems(buildItems(getOnlyImageItems() + images))
        images.forEach { image ->
            launch(
                onError = {
                    updateUiStateItems(
                        updatedImages(
                            localId = image.localId,
                            previewImageUrl = "invalid_url",
                        )
                    )
                }
            ) {
                val result = repository.uploadImage(
                    uri = image.localUri ?: return@launch,
                )
                updateUiStateItems(
                    updatedImages(
                        localId = image.localId,
                        imageId = result.id,
                        previewImageUrl = result.previewImageUrl,
                    )
                )
            }
        }
    }

    /**
     * Maps the list current at call time, so uploads finishing in any order keep each other's
     * changes; the tile with this localId gets the id and url and stops loading. Defaults give id
     * 0 and an empty url.
     */
    internal fun updatedImages(
        localId: String?,
        imageId: Long = 0L,
        previewImageUrl: String? = ""
    ): List<ImageTypeView> {
        return uiState.items.map {
            if (it is ImageTypeView.Image && it.localId == localId) it.copy(
                id = imageId,
                url = previewImageUrl.orEmpty(),
                isLoading = false,
            ) else it
        }
    }

    /**
     * The single place where items change: the stored state is replaced first so later reads see
     * the new list, then sent to the screen.
     */
    internal fun updateUiStateItems(result: List<ImageTypeView>) {
        uiState = uiState.copy(items = result)
        super.sendStateToUi(uiState)
    }

    private fun handleAddPhotoClick() {
        val sources = listOf(
            MediaSource(resources.getString(R.string.addImageCamera), SourceItem.CAMERA),
            MediaSource(resources.getString(R.string.addImageGallery), SourceItem.GALLERY),
            MediaSource(resources.getString(R.string.addImageDevice), SourceItem.FROM_DEVICE)
        )
        // The dialog gets the free slots, not the full limit: with maxCount 8 and three images it
        // gets 5.
        sendStateToUi(
            UploadImagesState.Effect.ShowMediaSourceDialog(
                sources = sources,
                maxCount = maxCount - getOnlyImageItems().size,
            )
        )
    }

    private fun getOnlyImageItems(): List<ImageTypeView.Image> {
        return uiState.items.mapNotNull { it as? ImageTypeView.Image }
    }

    /**
     * Before the form loads this is a state with no items, not even the add tile.
     */
    override fun getDefaultScreenState(): UploadImagesState = uiState

    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, UploadImagesViewModel>
}

/**
 * Form images come already uploaded, so they are built from the server id and preview url alone.
 */
private fun PhotoItem.toViewImage(): ImageTypeView.Image {
    return ImageTypeView.Image(
        id = this.id,
        url = this.previewImageUrl
    )
}
