package com.syverix.data.newbuilding.card

import com.google.gson.annotations.SerializedName

/**
 * Something near the building (school, park, metro), with its icon and distance text.
 */
class NewBuildingLocationFeatureRemote(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("icon_mobile")
    val iconUrl: String? = null,
    @SerializedName(value = "name", alternate = ["value"])
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null
)
