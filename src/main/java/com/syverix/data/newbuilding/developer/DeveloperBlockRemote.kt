/*
 * Holds one developer block as Gson reads it from JSON, with each Kotlin property bound to its
 * JSON key through @SerializedName.
 */
package com.syverix.data.newbuilding.developer

import com.google.gson.annotations.SerializedName
import com.syverix.data.newbuilding.NewBuildingContactRemote
import com.syverix.data.newbuilding.card.NewBuildingInfoRemote

/**
 * Every field is nullable with a null default, so a missing key stays null; JSON "info" fills
 * infos and "general_contacts" fills generalContact.
 */
class DeveloperBlockRemote(
    @SerializedName("type") val type: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("preview") val preview: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("info") val infos: List<NewBuildingInfoRemote>? = null,
    @SerializedName("contacts") val contacts: List<DeveloperCardContactRemote>? = null,
    @SerializedName("general_contacts") val generalContact: NewBuildingContactRemote? = null,
)
