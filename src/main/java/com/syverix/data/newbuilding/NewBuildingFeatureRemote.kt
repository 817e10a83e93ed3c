/*
 * Feature tag keyed by a required slug, with an optional icon_mobile string and a name read from
 * either name or value.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName

class NewBuildingFeatureRemote(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("icon_mobile")
    val iconUrl: String? = null,
    @SerializedName(value = "name", alternate = ["value"])
    val name: String? = null
)
