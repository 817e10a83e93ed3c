/*
 * Retrofit endpoints for uploading a photo as multipart form data, requesting a signature from a
 * request body, and deleting a video. All of them are suspend calls.
 */
package com.syverix.postad.internal

import com.syverix.postad.internal.models.data.CloudinarySignatureRemote
import com.syverix.postad.internal.models.data.CloudinarySignatureRequestRemote
import com.syverix.postad.internal.models.data.DeleteVideoRequestRemote
import com.syverix.postad.internal.models.data.PhotoItemRemote
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PostAdApiService {

    @Multipart
    @POST("items/pics/")
    suspend fun uploadImage(
        @Part("img\"; filename=\"img") file: RequestBody,
        @Part("is_flatplan") isFloorPlan: Boolean = false
    ): PhotoItemRemote

    @Headers("Content-Type: application/json")
    @POST("items/cloudinary-sign/")
    suspend fun getSignature(
        @Body body: CloudinarySignatureRequestRemote
    ): CloudinarySignatureRemote

    @Headers("Content-Type: application/json")
    @POST("items/delete_cloudinary_video/")
    suspend fun deleteCloudinaryVideo(
        @Body body: DeleteVideoRequestRemote
    )
}
