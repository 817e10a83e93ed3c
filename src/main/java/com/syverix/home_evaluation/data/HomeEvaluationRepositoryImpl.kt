/*
 * Connects the home evaluation API service to the domain layer. Each method builds a request body,
 * calls the service and maps a successful result to a domain model. Calls after the start take a
 * lead UUID. Only sending user info adds handling for HTTP errors.
 */
package com.syverix.home_evaluation.data

import com.google.gson.Gson
import com.syverix.home_evaluation.data.exceptions.EmailValidationException
import com.syverix.home_evaluation.data.model.FieldValidationErrorData
import com.syverix.home_evaluation.data.model.HomeEvaluationFeatureSelectionRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationQuestionRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationStartRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationUserInfoRequest
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService
import com.syverix.home_evaluation.domain.HomeEvaluationRepository
import com.syverix.home_evaluation.domain.mapper.toDomain
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart
import javax.inject.Inject
import retrofit2.HttpException
import tj.somon.somontj.helper.ErrorHandling

class HomeEvaluationRepositoryImpl @Inject constructor(
    private val apiService: HomeEvaluationApiService
) : HomeEvaluationRepository {

    override suspend fun startHomeEvaluation(postalCode: String): Result<HomeEvaluationStart> {
        // An empty postal code is sent as null rather than as an empty string.
        val request = HomeEvaluationStartRequest(postalCode.ifEmpty { null })
        return apiService.startHomeEvaluation(request).map { it.toDomain() }
    }

    override suspend fun sendSelectedAnswer(
        answerId: Int,
        leadUuid: String
    ): Result<HomeEvaluationQuestion> {
        // The single chosen answer is wrapped in a one-element list.
        val request = HomeEvaluationQuestionRequest(listOf(answerId))
        return apiService.sendSelectedAnswer(leadUuid, request).map { it.toDomain() }
    }

    override suspend fun sendSelectedFeatures(
        leadUuid: String,
        features: List<HomeEvaluationFeatureSelectionRequest>
    ): Result<HomeEvaluationQuestion> {
        return apiService.sendSelectedFeatures(leadUuid, features)
            .map { it.toDomain() }
    }

    override suspend fun sendUserInfo(
        leadUuid: String,
        phone: String,
        name: String,
        email: String
    ): Result<HomeEvaluationQuestion> {
        return runCatching {
            // getOrThrow turns a failed service Result into an exception inside runCatching, so
            // onFailure below can inspect it.
            apiService.sendUserInfo(
                leadUuid,
                HomeEvaluationUserInfoRequest(phone, email, name)
            ).getOrThrow().toDomain()
        }.onFailure { originalError ->
            ErrorHandling.handleHttpError(originalError)
            // A 400 response is rethrown, as an email validation error when the server flags the email field
            if (originalError is HttpException && originalError.code() == 400) {
                // Parsing is wrapped so that a missing or unreadable error body gives null and
                // falls through to rethrowing the original error.
                val errorData = runCatching {
                    Gson().fromJson(
                        originalError.response()?.errorBody()?.charStream(),
                        FieldValidationErrorData::class.java
                    )
                }.getOrNull()
                // For example, a body with field "email" and message "invalid" becomes
                // EmailValidationException("invalid"), while field "phone" rethrows the
                // HttpException.
                if (errorData?.field == "email" && !errorData.message.isNullOrEmpty()) {
                    throw EmailValidationException(errorData.message)
                }
                // A throw inside onFailure escapes the function instead of returning a Result.
                // Non-400 failures are still returned as a failed Result.
                throw originalError
            }
        }
    }
}
