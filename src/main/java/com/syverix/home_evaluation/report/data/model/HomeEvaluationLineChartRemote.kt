/*
 * Sealed-chart variant with a title and a point list; its private "type" field holds the value the
 * deserializer routed on.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationLineChartRemote(
    @field:SerializedName("type")
    private val type: String?,

    @field:SerializedName("title")
    override val title: String?,

    @field:SerializedName("data")
    val data: List<HomeEvaluationChartPointRemote>?,
) : HomeEvaluationChartRemote
