/*
 * Gson model of a reply holding a lead uuid, a url, a state and a list of answers.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationStartResponse(
    @SerializedName("lead_uuid")
    val leadUuid: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("state")
    val state: StateRemote,
    @SerializedName("context")
    val answers: List<AnswerRemote>,
)
