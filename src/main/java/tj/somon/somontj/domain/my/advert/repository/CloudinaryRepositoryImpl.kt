/*
 * Uploads a video to Cloudinary in two steps. The API service first returns a signature for the
 * public id and timestamp. The Cloudinary MediaManager then dispatches an upload carrying that
 * signature, and its callback feeds the returned Observable. The same public id and timestamp go
 * to both the signature request and the upload options. Deleting goes through the API service
 * alone.
 */
package tj.somon.somontj.domain.my.advert.repository

import android.net.Uri
import com.cloudinary.android.MediaManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.domain.remote.CloudinarySignatureRemote
import tj.somon.somontj.domain.remote.CloudinarySignatureRequestRemote
import tj.somon.somontj.domain.remote.CloudinaryVideoRemote
import tj.somon.somontj.domain.remote.DeleteVideoRequestRemote
import tj.somon.somontj.retrofit.CloudinaryApiService

@Suppress("DEPRECATION")
@Deprecated("")
class CloudinaryRepositoryImpl @Inject constructor(
    private val apiService: CloudinaryApiService
) : CloudinaryRepository {

    /**
     * Obtained once, when this repository is constructed.
     */
    private val manager = MediaManager.get()

    override fun uploadVideo(
        fileUri: Uri,
        apiKey: String,
        publicId: String,
        timestamp: Long
    ): Observable<CloudinaryVideoRemote> {
        return apiService
            .getSignature(
                CloudinarySignatureRequestRemote(
                    publicId,
                    timestamp
                )
            )
            .toObservable()
            .flatMap { remote: CloudinarySignatureRemote ->
                Observable.create { emitter: ObservableEmitter<CloudinaryVideoRemote> ->
                    manager.registerCallback(SimpleUploadCallback(publicId, emitter))
                    // The callback is registered before dispatch so that progress, success and
                    // error events reach this emitter. A null signature is sent as an empty
                    // string, and the timestamp as its decimal text.
                    manager.upload(fileUri)
                        .options(
                            mapOf(
                                "api_key" to apiKey,
                                "resource_type" to "video",
                                "signature" to (remote.signature ?: ""),
                                "public_id" to publicId,
                                "timestamp" to timestamp.toString(),
                                "eager" to "q_80"
                            )
                        )
                        .dispatch()
                }
            }
    }

    /**
     * Passes the public id straight to the API service; no Cloudinary SDK call is made here.
     */
    override fun deleteVideo(publicId: String): Single<Unit> {
        return apiService.deleteCloudinaryVideo(DeleteVideoRequestRemote(publicId))
    }
}
