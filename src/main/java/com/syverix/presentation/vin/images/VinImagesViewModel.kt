/*
 * Manages the front and back VIN document images for one screen. It seeds them from the arguments,
 * uploads a picked image and stores the document the repository returns, and deletes images either
 * locally or through the repository. processUIEvent routes each event to a handler. Each handler
 * either pushes a new copy of the private UiState with sendStateToUi or sends a one-off Effect.
 * isFrontImage is set by AdImage and read when HandleSelectedImage arrives, so the side is only
 * right if AdImage comes first.
 */
package com.syverix.presentation.vin.images

import android.net.Uri
import androidx.core.net.toUri
import com.syverix.presentation.vin.images.VinImagesState.UiState
import com.syverix.presentation.vin.images.util.VinDocuments
import com.syverix.presentation.vin.images.util.VinScannerArgs
import com.aldenex.base.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.VinRepository
import tj.somon.somontj.model.system.SchedulersProvider

class VinImagesViewModel(
    private val args: VinScannerArgs,
    private val commonRepository: CommonRepository,
    private val vinRepository: VinRepository,
    private val schedulers: SchedulersProvider
) : BaseViewModel<VinImagesEvent, VinImagesState>() {

    /**
     * Last state sent to the UI; every change copies it, so fields that are not touched keep their
     * values.
     */
    private var uiState = UiState()
    private var documents = VinDocuments(null, null)
    /**
     * Defaults to front, so a selected image with no earlier AdImage event fills the front slot.
     */
    private var isFrontImage: Boolean = true

    interface Factory {
        fun create(defaultDocuments: VinScannerArgs): VinImagesViewModel
    }

    init {
        initDocuments(args.vinDocuments)
    }

    private fun initDocuments(documents: VinDocuments) {
        this.documents = documents
        // A side whose largeImage is null maps to a null URI, which leaves that slot empty.
        updateUiState(uiState = uiState.copy(
            frontImage = documents.front?.largeImage?.toUri(),
            backImage = documents.back?.largeImage?.toUri()
        ))
    }

    override fun getDefaultScreenState(): VinImagesState = UiState()

    private fun updateUiState(uiState: UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    override fun processUIEvent(event: VinImagesEvent) {
        when (event) {
            is VinImagesEvent.AdImage -> handleAddImageClick(event.isFront)

            is VinImagesEvent.DeleteImage -> handleDeleteClick(event.isFront)

            is VinImagesEvent.NextScreen -> handleOnNextClickAction(event.isSkipped)

            is VinImagesEvent.HandleSelectedImage -> uploadVinDocument(
                event.uri,
                isFrontImage
            )
        }
    }

    private fun handleOnNextClickAction(isSkipped: Boolean) {
        // Skipping sends empty documents onward, even if images were uploaded.
        sendStateToUi(VinImagesState.Effect.NextScreen(if (!isSkipped) documents else VinDocuments(null, null)))
    }

    private fun handleAddImageClick(isFront: Boolean) {
        isFrontImage = isFront
        sendStateToUi(VinImagesState.Effect.OpenImageSourceDialog)
    }

    private fun handleDeleteClick(isFront: Boolean) {
        val documentId = if (isFront) documents.front?.documentId else documents.back?.documentId

        // With local changes, or with no server id yet, only local state is cleared. Otherwise the
        // server document is removed first, and the slot is cleared only when that completes.
        if (args.isLocalChanges || documentId == null) {
            removeImage(isFront)
        } else {
            removeVinDocument(
                documentId = documentId,
                isFront = isFront
            )
        }
    }

    private fun uploadVinDocument(uri: Uri, isFront: Boolean) {
        val request = vinRepository.sendVin(uri)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                // The flag is set on subscribe and cleared in doFinally, so the loading indicator
                // stops on both success and error. On error only a log line is written, and the
                // image and documents stay as they were.
                if (isFront) updateUiState(uiState.copy(frontImageLoading = true))
                else updateUiState(uiState.copy(backImageLoading = true))
            }
            .doFinally {
                if (isFront) updateUiState(uiState.copy(frontImageLoading = false))
                else updateUiState(uiState.copy(backImageLoading = false))
            }
            .subscribeBy(
            onError = { Timber.e(it, "Failed to upload VIN document") },
            onSuccess = { vin ->
                if (isFront) {
                    // The returned document replaces this side, so a later delete uses its
                    // documentId.
                    documents = documents.copy(front = vin)
                    updateUiState(uiState.copy(frontImage = uri))
                } else {
                    documents = documents.copy(back = vin)
                    updateUiState(uiState.copy(backImage = uri))
                }
            }
        )
        request.connect()
    }

    private fun removeVinDocument(documentId: Long, isFront: Boolean) {
        val request = vinRepository.removeVin(documentId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                // Uses the same loading pattern as the upload. A failed removal is silently
                // ignored, so the image stays visible.
                if (isFront) updateUiState(uiState.copy(frontImageLoading = true))
                else updateUiState(uiState.copy(backImageLoading = true))
            }
            .doFinally {
                if (isFront) updateUiState(uiState.copy(frontImageLoading = false))
                else updateUiState(uiState.copy(backImageLoading = false))
            }
            .subscribeBy(
                onError = { },
                onComplete = { removeImage(isFront) }
            )

        request.connect()
    }

    /**
     * Both the shown image and the stored document for the side are cleared, so a later NextScreen
     * carries null for it.
     */
    private fun removeImage(isFront: Boolean) {
        if (isFront) {
            updateUiState(uiState.copy(frontImage = null))
            documents = documents.copy(front = null)
        } else {
            updateUiState(uiState.copy(backImage = null))
            documents = documents.copy(back = null)
        }
    }
}
