/*
 * Gson model for a geographic point with an optional zoom.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class CoordinatesRemote(

    @SerializedName(value = "latitude", alternate = ["lat"])
    val latitude: Double = 0.0,

    @SerializedName(value = "longitude", alternate = ["lng"])
    val longitude: Double = 0.0,

    @SerializedName("zoom")
    val zoom: Double? = null

)
