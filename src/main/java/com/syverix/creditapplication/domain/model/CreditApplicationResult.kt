/*
 * Lists each possible outcome of submitting a credit application as a closed set, so a when over
 * it must handle every case.
 */
package com.syverix.creditapplication.domain.model

sealed class CreditApplicationResult {
    data class Success(val id: Int) : CreditApplicationResult()
    /**
     * Maps each field key to the list of error messages for it.
     */
    data class ValidationError(val errors: Map<String, List<String>>) : CreditApplicationResult()
    data class BankError(val message: String) : CreditApplicationResult()
    data class ServerError(val message: String? = null) : CreditApplicationResult()
    data object Duplicate : CreditApplicationResult()
    data object CanNotApply : CreditApplicationResult()
}
