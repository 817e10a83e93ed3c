/*
 * Adapts Cloudinary upload callbacks for one video to an RxJava emitter. Progress and success each
 * emit a CloudinaryVideoRemote tagged with the public id. Success then completes the stream, and
 * an error ends it with a CloudinaryErrorException.
 */
package tj.somon.somontj.domain.my.advert.repository

import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import io.reactivex.ObservableEmitter
import tj.somon.somontj.domain.remote.CloudinaryVideoRemote
import tj.somon.somontj.presentation.global.error.CloudinaryErrorException

class SimpleUploadCallback(
    private val publicId: String,
    private val emitter: ObservableEmitter<CloudinaryVideoRemote>
) : UploadCallback {

    override fun onStart(requestId: String?) {}

    /**
     * The percentage is computed in float and truncated: 512 of 2048 bytes gives 25. Format and
     * duration stay empty and zero until success reports them.
     */
    override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) {
        emitter.onNext(
            CloudinaryVideoRemote(
                publicId,
                "",
                0.0,
                (bytes * 100.0f / totalBytes).toInt()
            )
        )
    }

    override fun onSuccess(requestId: String?, resultData: Map<Any?, Any?>) {
        emitter.onNext(
            CloudinaryVideoRemote(
                publicId,
                resultData["format"] as String? ?: "",
                resultData["duration"] as Double
            )
        )
        emitter.onComplete()
    }

    override fun onError(requestId: String?, error: ErrorInfo?) {
        // A missing error or description becomes an empty message.
        emitter.onError(CloudinaryErrorException(error?.description ?: ""))
    }

    override fun onReschedule(requestId: String?, error: ErrorInfo?) {}
}
