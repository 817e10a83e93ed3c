/*
 * One statistic entry: a label and an optional integer value.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationStatisticsItemRemote(
    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("value")
    val value: Int?,
)
