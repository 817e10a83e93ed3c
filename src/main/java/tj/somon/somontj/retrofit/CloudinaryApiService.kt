/*
 * Declares two POST calls that send JSON bodies: one fetches a signature for a Cloudinary request,
 * and the other asks the server to delete a video.
 */
package tj.somon.somontj.retrofit

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import tj.somon.somontj.domain.remote.CloudinarySignatureRemote
import tj.somon.somontj.domain.remote.CloudinarySignatureRequestRemote
import tj.somon.somontj.domain.remote.DeleteVideoRequestRemote

@Deprecated("Cloudinary API service is deprecated")
interface CloudinaryApiService {

    @POST("items/cloudinary-sign/")
    @Headers("Content-Type: application/json")
    fun getSignature(@Body body: CloudinarySignatureRequestRemote): Single<CloudinarySignatureRemote>

    /**
     * Single<Unit> carries no payload, so subscribers only learn whether the request succeeded or
     * failed.
     */
    @POST("items/delete_cloudinary_video/")
    @Headers("Content-Type: application/json")
    fun deleteCloudinaryVideo(@Body body: DeleteVideoRequestRemote): Single<Unit>

}
