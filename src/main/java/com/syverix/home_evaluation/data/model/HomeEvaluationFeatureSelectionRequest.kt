/*
 * Request body that sends an id with a list of feature selections; Gson writes the private fields
 * by reflection.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationFeatureSelectionRequest(
    @SerializedName("id")
    private val id: Long,
    @SerializedName("features")
    private val features: List<FeatureSelection>,
)
