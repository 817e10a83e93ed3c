/*
 * Carries the "valuations" list, which the constructor defaults to empty.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class AllValuationsResponse(
    @SerializedName("valuations")
    val valuations: List<ValuationRemote> = emptyList(),
)
