/*
 * Fetches a credit form and submits credit applications through the API on the IO dispatcher,
 * returning each outcome as a Result. getForm passes the fetched response to formMapper.
 * submitApplication converts the domain request to a DTO, sends it, and turns the HTTP status and
 * response body into a CreditApplicationResult. Error statuses reach the same body parsing whether
 * they come back as a response or are thrown as a ResponseException, and they fall back to
 * ServerError when the body cannot be read.
 */
package com.syverix.creditapplication.data.repository

import com.syverix.creditapplication.data.remote.api.CreditApplicationApi
import com.syverix.creditapplication.data.remote.dto.CreditApplicationResponseDto
import com.syverix.creditapplication.data.remote.mapper.CreditApplicationRequestMapper
import com.syverix.creditapplication.data.remote.mapper.CreditFormMapper
import com.syverix.creditapplication.domain.model.CreditApplicationRequest
import com.syverix.creditapplication.domain.model.CreditApplicationResult
import com.syverix.creditapplication.domain.model.CreditFormData
import com.syverix.creditapplication.domain.repository.CreditApplicationRepository
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreditApplicationRepositoryImpl(
    private val api: CreditApplicationApi,
    private val formMapper: CreditFormMapper,
    private val requestMapper: CreditApplicationRequestMapper,
) : CreditApplicationRepository {

    override suspend fun getForm(
        bankCode: String,
        advertId: Int,
        lang: String?,
    ): Result<CreditFormData> = withContext(Dispatchers.IO) {
        runCatching { api.getForm(bankCode, advertId, lang) }.map { formMapper.toDomain(it) }
    }

    override suspend fun submitApplication(
        bankCode: String,
        request: CreditApplicationRequest,
        lang: String?,
    ): Result<CreditApplicationResult> = withContext(Dispatchers.IO) {
        // mapCatching catches failures from reading the body, and recoverCatching turns them into
        // a result, so the Result stays failed only if the recovery itself throws.
        runCatching { api.submitApplication(bankCode, requestMapper.toDto(request), lang) }
            .mapCatching { response ->
                when (response.status) {
                    HttpStatusCode.OK,
                    HttpStatusCode.Created -> {
                        val dto = response.call.body<CreditApplicationResponseDto>()
                        when {
                            // canApply is checked before success, so a body with canApply false
                            // and success true gives CanNotApply.
                            dto.canApply == false -> CreditApplicationResult.CanNotApply
                            // A null id becomes 0.
                            dto.success -> CreditApplicationResult.Success(id = dto.id ?: 0)
                            else -> parseErrorResponse(dto)
                        }
                    }

                    // A 409 response is Duplicate, and its body is never read.
                    HttpStatusCode.Conflict -> CreditApplicationResult.Duplicate

                    else -> {
                        // A body that cannot be parsed, such as non-JSON text on a 500, yields
                        // ServerError with no message.
                        val dto: CreditApplicationResponseDto? = try {
                            response.call.body<CreditApplicationResponseDto>()
                        } catch (e: Exception) {
                            null
                        }
                        dto?.let(::parseErrorResponse) ?: CreditApplicationResult.ServerError()
                    }
                }
            }
            .recoverCatching { throwable ->
                when (throwable) {
                    is ResponseException -> when (throwable.response.status) {
                        // This repeats the 409 rule for when the client throws on non-2xx statuses
                        // instead of returning them.
                        HttpStatusCode.Conflict -> CreditApplicationResult.Duplicate
                        else -> parseResponseOrServerError(throwable)
                    }

                    else -> CreditApplicationResult.ServerError(throwable.message)
                }
            }
    }

    /**
     * This matches the non-success branch above, except that the fallback keeps the exception's
     * message.
     */
    private suspend fun parseResponseOrServerError(
        exception: ResponseException,
    ): CreditApplicationResult {
        val dto: CreditApplicationResponseDto? = try {
            exception.response.call.body<CreditApplicationResponseDto>()
        } catch (e: Exception) {
            null
        }
        return dto?.let(::parseErrorResponse)
            ?: CreditApplicationResult.ServerError(exception.message)
    }

    private fun parseErrorResponse(response: CreditApplicationResponseDto): CreditApplicationResult {
        // Field errors are passed through unchanged, or as an empty map when the body has none.
        if (response.code == "VALIDATION") {
            return CreditApplicationResult.ValidationError(response.errors ?: emptyMap())
        }
        // Every message from every error list is joined, so {"a":["x"],"b":["y"]} becomes "x\ny".
        val bankError = response.errors
            ?.values
            ?.flatten()
            ?.joinToString("\n")
        // Absent or blank messages fall through to ServerError.
        return if (!bankError.isNullOrBlank()) {
            CreditApplicationResult.BankError(bankError)
        } else {
            CreditApplicationResult.ServerError()
        }
    }
}
