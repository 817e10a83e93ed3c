/*
 * A titled series of chart points; both the title and the list may be null.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationChartTabRemote(
    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("data")
    val data: List<HomeEvaluationChartPointRemote>?,
)
