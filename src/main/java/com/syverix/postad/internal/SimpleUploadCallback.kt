/*
 * Adapts the Cloudinary upload callback to two lambdas. A successful upload becomes a
 * VideoWidgetPayloadRemote that pairs the publicId given at construction with the "url" entry of
 * the result map. A failure forwards only the error description. The start, progress and
 * reschedule events are ignored.
 */
package com.syverix.postad.internal

import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.syverix.bdui.items.remote.VideoWidgetPayloadRemote

class SimpleUploadCallback(
    private val publicId: String,
    private val onResult: (VideoWidgetPayloadRemote) -> Unit,
    private val onError: (String) -> Unit,
) : UploadCallback {

    override fun onStart(requestId: String?) {
        // no-op
    }

    override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) {
        // no-op
    }

    /**
     * If the result map has no "url" entry, videoUrl is null.
     */
    override fun onSuccess(requestId: String?, resultData: MutableMap<Any?, Any?>) {
        onResult(
            VideoWidgetPayloadRemote(
                id = publicId,
                videoUrl = resultData["url"] as String?,
            )
        )
    }

    override fun onError(requestId: String?, error: ErrorInfo?) {
        // A null error, or one without a description, is reported as an empty string.
        onError(error?.description.orEmpty())
    }

    override fun onReschedule(requestId: String?, error: ErrorInfo?) {
        // no-op
    }
}
