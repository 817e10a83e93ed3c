/*
 * Gson request body that sends a chosen location id, with optional coordinates, for validation.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

internal class LocationValidationRemote(

    @SerializedName("location_id")
    val locationId: Long,
    @SerializedName("coordinates")
    val coordinates: CoordinatesRemote?

)
