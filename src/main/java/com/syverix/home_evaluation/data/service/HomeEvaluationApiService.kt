/*
 * Declares the Retrofit HTTP endpoints for the home valuation flow as suspend functions, and every
 * call returns its decoded body wrapped in Result. The start call takes a request body, and its
 * response carries a lead UUID. The question, feature and user-info calls put that UUID into the
 * {lead_uuid} path segment and all return the same question response type. The session-token and
 * trusted-agents calls are GETs with no parameters.
 */
package com.syverix.home_evaluation.data.service

import com.syverix.home_evaluation.data.model.HomeEvaluationFeatureSelectionRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationQuestionRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationQuestionResponse
import com.syverix.home_evaluation.data.model.HomeEvaluationStartRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationStartResponse
import com.syverix.home_evaluation.data.model.HomeEvaluationUserInfoRequest
import com.syverix.home_evaluation.data.model.SessionTokenInfo
import com.syverix.home_evaluation.data.model.TrustedExpertDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface HomeEvaluationApiService {

    @GET("v2/spa/auth/session-token/")
    suspend fun getSessionToken(): Result<SessionTokenInfo>

    @POST("v2/realestate/homevaluation/start/")
    suspend fun startHomeEvaluation(
        @Body request: HomeEvaluationStartRequest
    ): Result<HomeEvaluationStartResponse>

    /**
     * The leadUuid string is inserted into the URL path, so it must be the UUID from the start
     * response for the same lead.
     */
    @POST("v2/realestate/homevaluation/question/{lead_uuid}/")
    suspend fun sendSelectedAnswer(
        @Path("lead_uuid") leadUuid: String,
        @Body request: HomeEvaluationQuestionRequest
    ): Result<HomeEvaluationQuestionResponse>

    /**
     * Unlike the other POSTs, the body here is the list itself rather than a wrapping object, so
     * the converter serializes it as one array.
     */
    @POST("v2/realestate/homevaluation/feature/{lead_uuid}/")
    suspend fun sendSelectedFeatures(
        @Path("lead_uuid") leadUuid: String,
        @Body request: List<HomeEvaluationFeatureSelectionRequest>,
    ): Result<HomeEvaluationQuestionResponse>

    @POST("v2/realestate/homevaluation/user-info/{lead_uuid}/")
    suspend fun sendUserInfo(
        @Path("lead_uuid") leadUuid: String,
        @Body request: HomeEvaluationUserInfoRequest
    ): Result<HomeEvaluationQuestionResponse>

    @GET("v2/realestate/homevaluation/trusted-agents/")
    suspend fun getTrustedAgents(): Result<List<TrustedExpertDto>>
}
