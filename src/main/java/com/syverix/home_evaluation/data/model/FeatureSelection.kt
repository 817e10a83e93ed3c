package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

/**
 * One chosen value of a feature, sent inside HomeEvaluationFeatureSelectionRequest.features.
 */
data class FeatureSelection(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String,
)
