/*
 * Retrofit endpoints that fetch a form step by draft and step, and that validate submitted values
 * and return next-step information.
 */
package com.syverix.postad.internal

import com.syverix.postad.internal.models.data.PostAdNextStepInfoRemote
import com.syverix.postad.internal.models.data.PostAdStepRemote
import com.syverix.postad.internal.models.data.PostAdValidationRemote
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PostAdApiV2Service {

    @POST("v2/apps/ads/ad-form/")
    suspend fun getForm(
        @Query("draft_id") draftId: String?,
        @Query("step", encoded = true) step: String?
    ): PostAdStepRemote

    @POST("v2/apps/ads/ad-form/validation/")
    suspend fun validation(
        @Query("final") isEditMode: Boolean,
        @Body body: PostAdValidationRemote
    ): PostAdNextStepInfoRemote
}
