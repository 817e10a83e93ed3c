/*
 * Report analytics: base statistics and charts of the sealed chart type, either of which may be
 * absent.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationAnalyticsRemote(

    @field:SerializedName("base_statistics")
    val baseStatistics: HomeEvaluationBaseStatisticsRemote?,

    @field:SerializedName("charts")
    val charts: List<HomeEvaluationChartRemote>?,
)
