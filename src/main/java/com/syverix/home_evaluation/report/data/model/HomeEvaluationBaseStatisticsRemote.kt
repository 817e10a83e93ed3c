/*
 * A titled statistics block with an optional total count and title-value items; only the data list
 * is declared non-nullable.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationBaseStatisticsRemote(
    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("total_count")
    val totalCount: Int?,

    @field:SerializedName("data")
    val data: List<HomeEvaluationStatisticsItemRemote>,
)
