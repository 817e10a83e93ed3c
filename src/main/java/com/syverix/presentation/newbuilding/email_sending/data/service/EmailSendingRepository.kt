/*
 * Suspending contract that takes a developer id plus the contact form fields as plain strings and
 * returns Result<EmailSendingResult>.
 */
package com.syverix.presentation.newbuilding.email_sending.data.service

import com.syverix.presentation.newbuilding.email_sending.data.model.EmailSendingResult

internal interface EmailSendingRepository {
    suspend fun sendEmail(
        id: Long,
        name: String,
        email: String,
        phone: String,
        message: String,
        contactType: String,
    ): Result<EmailSendingResult>
}
