/*
 * Model output for a report as text: price range, level and reliability level, all nullable
 * strings.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationMLResultRemote(

    @field:SerializedName("price_range")
    val priceRange: String?,

    @field:SerializedName("level")
    val level: String?,

    @field:SerializedName("reliability_level")
    val reliabilityLevel: String?,
)
