package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of v1/hv/init/{uuid}: the uuid to read the report under and the valuation's status.
 */
data class HomeEvaluationInitResponse(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("status")
    val status: String? = null,
)
