package com.syverix.data.newbuilding.card

import com.google.gson.annotations.SerializedName

/**
 * One stage of the construction progress: status "done", "development" or "wait".
 */
class NewBuildingProgressRemote(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("description")
    val description: String? = null
)
