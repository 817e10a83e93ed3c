/*
 * Gson model for a location step: the result value key, a selected location, map coordinates, and
 * related flags.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class LocationPayloadRemote {

    /**
     * Reading this before deserialization has set it throws.
     */
    @SerializedName("value_key")
    lateinit var valueKey: String

    @SerializedName("location")
    var location: LocationRemote? = null

    @SerializedName("coordinates")
    var coordinates: CoordinatesRemote? = null

    @SerializedName("is_has_geo_point_feature")
    var isHasGeoPointFeature: Boolean = false

    @SerializedName("meta")
    var meta: String? = null

    @SerializedName("rubric_id")
    var rubricId: Long? = null
}
