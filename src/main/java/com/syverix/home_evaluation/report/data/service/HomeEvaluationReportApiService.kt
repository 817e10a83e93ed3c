/*
 * Declares the Retrofit endpoints for valuations: start one, count them, list them all, fetch one
 * report's details, deactivate one and refresh its details. Every call sends the session token in
 * the X-Api-Authorization header, and each call about a single valuation puts its uuid into the
 * path. Each suspend function returns a Result that wraps the decoded body.
 */
package com.syverix.home_evaluation.report.data.service

import com.syverix.home_evaluation.report.data.model.AllValuationsResponse
import com.syverix.home_evaluation.report.data.model.HomeEvaluationInitResponse
import com.syverix.home_evaluation.report.data.model.HomeEvaluationReportDetailsResponse
import com.syverix.home_evaluation.report.data.model.ValuationsCountResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface HomeEvaluationReportApiService {

    @POST("v1/hv/init/{uuid}")
    suspend fun initHomeValuation(
        @Header("X-Api-Authorization") sessionToken: String,
        @Path("uuid") uuid: String
    ): Result<HomeEvaluationInitResponse>

    @GET("v1/hv/count")
    suspend fun getValuationsCount(
        @Header("X-Api-Authorization") sessionToken: String
    ): Result<ValuationsCountResponse>

    @GET("v1/hv/all")
    suspend fun getAllValuations(
        @Header("X-Api-Authorization") sessionToken: String
    ): Result<AllValuationsResponse>

    @GET("v1/hv/detail/{uuid}")
    suspend fun getValuationReportDetails(
        @Header("X-Api-Authorization") sessionToken: String,
        @Path("uuid") uuid: String
    ): Result<HomeEvaluationReportDetailsResponse>

    /**
     * Deactivation is a GET request with no body in its reply, so the Result carries only Unit.
     */
    @GET("v1/hv/deactivate/{uuid}")
    suspend fun deactivateValuation(
        @Header("X-Api-Authorization") sessionToken: String,
        @Path("uuid") uuid: String
    ): Result<Unit>

    /**
     * Refresh uses POST but yields the same details response as getValuationReportDetails, so
     * callers can handle both alike.
     */
    @POST("v1/hv/refresh/{uuid}")
    suspend fun refreshValuationReportDetails(
        @Header("X-Api-Authorization") sessionToken: String,
        @Path("uuid") uuid: String
    ): Result<HomeEvaluationReportDetailsResponse>
}
