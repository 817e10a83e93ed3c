package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName

/**
 * One sorting choice of the new-buildings listing: its label and the value sent back as sorting.
 */
class ListingSortingRemote(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String
)
