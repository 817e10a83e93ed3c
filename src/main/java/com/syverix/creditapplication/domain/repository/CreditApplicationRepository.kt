/*
 * Declares the contract for loading a bank's credit form for an advert and submitting an
 * application. Each call suspends and wraps its outcome in a Result.
 */
package com.syverix.creditapplication.domain.repository

import com.syverix.creditapplication.domain.model.CreditApplicationRequest
import com.syverix.creditapplication.domain.model.CreditApplicationResult
import com.syverix.creditapplication.domain.model.CreditFormData

interface CreditApplicationRepository {

    /**
     * A null lang leaves the language unspecified.
     */
    suspend fun getForm(bankCode: String, advertId: Int, lang: String?): Result<CreditFormData>

    suspend fun submitApplication(
        bankCode: String,
        request: CreditApplicationRequest,
        lang: String?,
    ): Result<CreditApplicationResult>
}
