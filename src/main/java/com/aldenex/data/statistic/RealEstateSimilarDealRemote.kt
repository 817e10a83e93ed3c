/*
 * Gson model for one similar deal in a statistics response, mapping snake_case keys to properties;
 * the features list is read from either a "feature" or a "features" key.
 */
package com.aldenex.data.statistic

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.domain.remote.CustomFieldsRemote

class RealEstateSimilarDealRemote(
    @SerializedName("location")
    val location: String,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName(value = "feature", alternate = ["features"])
    val features: List<CustomFieldsRemote>?,
)
