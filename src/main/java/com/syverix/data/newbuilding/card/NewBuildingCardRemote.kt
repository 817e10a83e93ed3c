package com.syverix.data.newbuilding.card

import com.google.gson.annotations.SerializedName
import com.syverix.data.newbuilding.NewBuildingRemote

/**
 * The new-building card: the project itself and the blocks shown below it.
 */
class NewBuildingCardRemote(
    @SerializedName("project")
    val project: NewBuildingRemote,
    @SerializedName("items")
    val items: List<NewBuildingBlockRemote>? = null
)
