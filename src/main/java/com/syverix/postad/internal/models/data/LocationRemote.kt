/*
 * Gson model for one location entry with its parent id, names, level, final flag and coordinates.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class LocationRemote {

    /**
     * The class has a no-argument constructor, so any field absent from the JSON keeps the default
     * written here.
     */
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("parent_id")
    var parentId: Long? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("slug")
    var slug: String? = null

    @SerializedName("display_name")
    var displayName: String? = null

    @SerializedName("level")
    var level: Int? = null

    @SerializedName("is_final")
    var isFinal: Boolean? = null

    @SerializedName("coordinates")
    var coordinates: CoordinatesRemote? = null
}
