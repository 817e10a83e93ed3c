/*
 * Declares a Retrofit POST endpoint that sends an email request body to a developer-specific path,
 * with the id filling the URL segment and a Result<Unit> declared as the return type.
 */
package com.syverix.presentation.newbuilding.email_sending.data.service

import com.syverix.presentation.newbuilding.email_sending.data.model.EmailSendingDataRemote
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface EmailSendingApiService {
    @POST("v2/realestate/new_buildings/mobile/send-email/{developer_id}/")
    suspend fun sendEmail(
        @Path("developer_id") id: Long,
        @Body request: EmailSendingDataRemote,
    ): Result<Unit>
}
