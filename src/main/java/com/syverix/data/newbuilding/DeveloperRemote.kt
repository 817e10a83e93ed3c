/*
 * Gson model of a building developer nested in NewBuildingRemote; only id is required, and name,
 * logo, color, addresses, info and url may be null.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName
import com.syverix.data.newbuilding.card.NewBuildingInfoRemote

/**
 * The JSON url_slug key fills slug, and info reuses NewBuildingInfoRemote items.
 */
class DeveloperRemote(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("address_link")
    val addressLink: String? = null,
    @SerializedName("url_slug")
    val slug: String? = null,
    @SerializedName("info")
    val info: List<NewBuildingInfoRemote>? = null,
    @SerializedName("url")
    val url: String? = null,
)
