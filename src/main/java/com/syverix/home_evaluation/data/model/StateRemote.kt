/*
 * Gson model of flow progress, with the current and next state strings and an optional step
 * number, step count and step title.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class StateRemote(
    @SerializedName("state")
    val state: String,
    @SerializedName("next_state")
    val nextState: String,
    @SerializedName("steps_count")
    val stepsCount: Int?,
    @SerializedName("step")
    val step: Int?,
    @SerializedName("step_title")
    val stepTitle: String?,
)
