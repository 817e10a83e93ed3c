/*
 * Gson model of a location and its features: both location fields may be absent, while the feature
 * list is declared non-null.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class FeatureContextRemote(
    @SerializedName("location_id")
    val locationId: Int?,
    @SerializedName("location_name")
    val locationName: String?,
    @SerializedName("features")
    val features: List<FeatureRemote>,
)
