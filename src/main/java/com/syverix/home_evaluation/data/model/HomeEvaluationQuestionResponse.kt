/*
 * Gson model of a reply holding a lead uuid, a url and a progress state, plus a feature context
 * that may be null.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationQuestionResponse(
    @SerializedName("lead_uuid")
    val leadUuid: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("state")
    val state: StateRemote,
    @SerializedName("context")
    val context: FeatureContextRemote?,
)
