package com.syverix.data.newbuilding.card

import com.google.gson.annotations.SerializedName
import com.syverix.data.newbuilding.NewBuildingContactRemote

/**
 * An agency that sells flats of the building, with its own contacts.
 */
class NewBuildingAgentRemote(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("contacts")
    val contacts: NewBuildingContactRemote? = null
)
