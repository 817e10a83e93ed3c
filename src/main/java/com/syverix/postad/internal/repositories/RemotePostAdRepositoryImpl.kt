/*
 * Implements the post-ad network calls by delegating forms, validation, image upload and video
 * deletion to two API services. Video upload is signed: it first fetches a signature from the
 * server, then uploads the file directly through the shared Cloudinary MediaManager. The upload is
 * bridged into a callbackFlow that emits one payload with a preview URL, or fails with
 * CloudinaryErrorException. The callback is registered on the shared manager and is removed when
 * the flow closes.
 */
package com.syverix.postad.internal.repositories

import android.content.res.AssetManager
import android.net.Uri
import com.cloudinary.android.MediaManager
import com.google.gson.Gson
import com.syverix.bdui.items.remote.VideoWidgetPayloadRemote
import com.syverix.postad.internal.PostAdApiService
import com.syverix.postad.internal.PostAdApiV2Service
import com.syverix.postad.internal.SimpleUploadCallback
import com.syverix.postad.internal.models.data.CloudinarySignatureRequestRemote
import com.syverix.postad.internal.models.data.DeleteVideoRequestRemote
import com.syverix.postad.internal.models.data.PhotoItemRemote
import com.syverix.postad.internal.models.data.PostAdNextStepInfoRemote
import com.syverix.postad.internal.models.data.PostAdStepRemote
import com.syverix.postad.internal.models.data.PostAdValidationRemote
import com.aldenex.core.FileProvider
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class RemotePostAdRepositoryImpl @Inject constructor(
    private val apiV2Service: PostAdApiV2Service,
    private val apiService: PostAdApiService,
    private val fileProvider: FileProvider,
    private val assets: AssetManager,
    private val gson: Gson
) : RemotePostAdRepository {
    /**
     * MediaManager.get() requires the Cloudinary library to be initialised before this class is
     * built.
     */
    private val manager: MediaManager = MediaManager.get()

    override suspend fun getForm(
        step: String?,
        draftId: String?
    ): PostAdStepRemote {
        // The service takes draftId before step.
        return apiV2Service.getForm(draftId, step)
    }

    /**
     * draftId, step and values go in the request body, while isEditMode is passed separately.
     */
    override suspend fun validateStep(
        step: String?,
        draftId: String?,
        stepValues: Map<String, Any?>,
        isEditMode: Boolean
    ): PostAdNextStepInfoRemote = apiV2Service.validation(
        isEditMode = isEditMode,
        body = PostAdValidationRemote(
            draftId = draftId,
            step = step,
            params = stepValues
        )
    )

    override suspend fun uploadImage(uri: Uri): PhotoItemRemote {
        // Both a missing file and a null response throw IllegalStateException with the same
        // message.
        val file = fileProvider.getFileFromUri(uri) ?: error("File not found")
        val fileBody = file.asRequestBody("text/plain".toMediaType())
        return apiService.uploadImage(fileBody) ?: error("File not found")
    }

    // Загрузка в Cloudinary, получение подписи с нашего сервера
    override fun uploadVideo(
        fileUri: Uri,
        apiKey: String,
        publicId: String,
        timestamp: Long
    ): Flow<VideoWidgetPayloadRemote> = callbackFlow {
        // The signature is requested for the same publicId and timestamp that are later sent in
        // the upload options.
        val remoteVideoItem =
            apiService.getSignature(CloudinarySignatureRequestRemote(publicId, timestamp))
        // A null signature counts as empty; closing first ends the flow with the error and skips
        // the upload entirely.
        val signature = remoteVideoItem.signature ?: ""
        if (signature.isEmpty()) {
            close(CloudinaryErrorException("Empty signature"))
            return@callbackFlow
        }
        // On success, exactly one item is sent, with previewUrl filled in, and then the flow
        // completes. On error, the flow fails with the callback's message.
        val callback: SimpleUploadCallback = SimpleUploadCallback(
            publicId,
            onResult = { payload ->
                val item = payload.copy(
                    previewUrl = getVideoPreview(publicId, manager)
                )
                trySend(item)
                close()
            },
            onError = { errorMessage ->
                close(CloudinaryErrorException(errorMessage))
            }
        )
        // Registered before dispatch so no event from this upload is missed; the registration is
        // on the shared manager, so it must be undone in awaitClose.
        manager.registerCallback(callback)
        // Cloudinary checks the signature against the signed parameters, so public_id and
        // timestamp here must match what was signed; eager asks for a derived version at quality
        // 80.
        manager.upload(fileUri)
            .options(mapOf(
                "api_key" to apiKey,
                "resource_type" to "video",
                "signature" to signature,
                "public_id" to publicId,
                "timestamp" to timestamp.toString(),
                "eager" to "q_80"
            ))
            .dispatch()
        // Suspends until the callback closes the flow or the collector cancels. Unregistering
        // failures are ignored, and the dispatched upload itself is not cancelled here.
        awaitClose {
            runCatching {
                manager.unregisterCallback(callback)
            }
        }
    }

    override suspend fun deleteVideo(publicId: String) {
        apiService.deleteCloudinaryVideo(DeleteVideoRequestRemote(publicId))
    }

    /**
     * Builds a delivery URL for a 500x300 preview still of the video. For publicId "clip1", the
     * generated URL names "clip1.jpg", so an image rendition is served.
     */
    fun getVideoPreview(publicId: String, mediaManager: MediaManager): String {
        val transformation = mediaManager.url().transformation()
            .effect("preview")
            .width(500)
            .height(300)

        return mediaManager.url()
            .transformation(transformation)
            .resourcType("video")
            .publicId(publicId)
            .generate("$publicId.jpg")
    }

}
