/*
 * Gson model of one feature, with its type, whether it is required, and its key/value options.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class FeatureRemote(
    @SerializedName("id")
    val id: Long,
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("feature_type")
    val featureType: String,
    @SerializedName("label")
    val title: String,
    @SerializedName("values")
    val values: List<ValueRemote>,
)
