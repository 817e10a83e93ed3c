/*
 * One chart point: a numeric value, its preformatted display text and a legend label, each
 * optional.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationChartPointRemote(

    @field:SerializedName("value")
    val value: Float?,

    @field:SerializedName("display_value")
    val displayValue: String?,

    @field:SerializedName("legend_value")
    val legendValue: String?,
)
