/*
 * Sends a contact-form email for an id through EmailSendingApiService and turns every outcome into
 * an EmailSendingResult. A successful call becomes Success. Any failure first goes to
 * ErrorHandling. It then becomes either an email validation message read from a 400 response body
 * or UnknownError.
 */
package com.syverix.presentation.newbuilding.email_sending

import com.google.gson.Gson
import com.syverix.presentation.newbuilding.email_sending.data.model.EmailSendingDataRemote
import com.syverix.presentation.newbuilding.email_sending.data.model.EmailSendingResult
import com.syverix.presentation.newbuilding.email_sending.data.model.EmailSendingValidationErrorData
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingApiService
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingRepository
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import tj.somon.somontj.helper.ErrorHandling

internal class EmailSendingRepositoryImpl @Inject constructor(
    private val apiService: EmailSendingApiService,
) : EmailSendingRepository {

    /**
     * Recognised failures are returned as a successful Result holding an error case, so a caller
     * gets a failed Result only when the recovery block itself throws.
     */
    override suspend fun sendEmail(
        id: Long,
        name: String,
        email: String,
        phone: String,
        message: String,
        contactType: String
    ): Result<EmailSendingResult> {
        val emailSendingDataRemote = EmailSendingDataRemote(
            name = name,
            email = email,
            phone = phone,
            message = message,
            contactType = contactType
        )

        // recoverCatching runs only when the API call failed. Its value becomes a successful
        // Result, and an exception thrown while parsing the error body becomes the new failure.
        return apiService.sendEmail(id, emailSendingDataRemote).map {
            EmailSendingResult.Success
        }.recoverCatching { exception ->
            ErrorHandling.handleHttpError(exception)
            when (exception) {
                is HttpException -> {
                    // Only a 400 response is read for field errors. Any other status code, or any
                    // exception that is not an HttpException, gives UnknownError.
                    if (exception.code() == 400) {
                        // Пытаемся извлечь детали ошибки валидации для например email
                        val errorBody = exception.response()?.errorBody()
                        if (errorBody != null) {
                            val reader = errorBody.charStream()
                            val errorData = Gson().fromJson(
                                reader,
                                EmailSendingValidationErrorData::class.java
                            )
                            // The stream is closed only after Gson has finished reading it.
                            try {
                                reader.close()
                            } catch (e: IOException) {
                                // A failed close does not affect the already parsed result
                            }

                            // Only the first reported error decides the result. For example, a
                            // first error with id "email" and text "Invalid" gives
                            // EmailValidationError("Invalid"), while a first error with id
                            // "phone", or an empty list, gives UnknownError.
                            errorData.errors.firstOrNull()?.let { error ->
                                when (error.id) {
                                    "email" -> {
                                        if (error.errorText.isNotEmpty()) {
                                            EmailSendingResult.EmailValidationError(error.errorText)
                                        } else {
                                            EmailSendingResult.UnknownError
                                        }
                                    }

                                    else -> EmailSendingResult.UnknownError
                                }
                            } ?: EmailSendingResult.UnknownError
                        } else {
                            EmailSendingResult.UnknownError
                        }
                    } else {
                        EmailSendingResult.UnknownError
                    }
                }

                else -> EmailSendingResult.UnknownError
            }
        }

    }
}
