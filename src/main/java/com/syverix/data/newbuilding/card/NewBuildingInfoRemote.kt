package com.syverix.data.newbuilding.card

import com.google.gson.annotations.SerializedName

/**
 * One line of the facts table of a building or developer, e.g. "Floors" / "16".
 */
class NewBuildingInfoRemote(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("slug")
    val slug: String? = null
)
