/*
 * Gson model of one location used for filtering, linked to its parent through parentId and
 * carrying an optional level, final flag, display name and coordinates.
 */
package com.syverix.data.locationfilter

import com.google.gson.annotations.SerializedName

import tj.somon.somontj.domain.remote.CoordinatesRemote

/**
 * parentId has no default, so callers must pass it, even as null.
 */
class LocationFilterRemote(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("parent_id") val parentId: Long?,
    @SerializedName("is_final") val isFinal: Boolean? = null,
    @SerializedName("level") val level: Int? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("coordinates") val coordinates: CoordinatesRemote? = null
)
