package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

/**
 * One trusted agency as the server lists it; posting_since is an ISO date (yyyy-MM-dd).
 */
data class TrustedExpertDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("posting_since")
    val postingSince: String?,
)
