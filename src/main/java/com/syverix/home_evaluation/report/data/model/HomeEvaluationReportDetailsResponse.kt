/*
 * Full report details: a required uuid, plus titles, model result, features, analytics and
 * timestamps, all nullable.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class HomeEvaluationReportDetailsResponse(

    @field:SerializedName("uuid")
    val uuid: String,

    @field:SerializedName("status")
    private val status: String?,

    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("short_title")
    val shortTitle: String?,

    @field:SerializedName("ml_result")
    val mlResult: HomeEvaluationMLResultRemote?,

    @field:SerializedName("features")
    val features: List<HomeEvaluationFeatureRemote>?,

    @field:SerializedName("analytics")
    val analytics: HomeEvaluationAnalyticsRemote?,

    @field:SerializedName("created_at")
    val createdAt: LocalDateTime?,

    @field:SerializedName("updated_at")
    val updatedAt: LocalDateTime?,
)
