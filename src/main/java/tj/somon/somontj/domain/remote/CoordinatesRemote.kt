/*
 * Reads latitude and longitude under either the full keys or lat and lng, defaulting to 0.0; zoom
 * stays null when absent.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

data class CoordinatesRemote(
    @SerializedName(value = "latitude", alternate = ["lat"]) val latitude: Double = 0.0,
    @SerializedName(value = "longitude", alternate = ["lng"]) val longitude: Double = 0.0,
    @SerializedName("zoom") val zoom: Double? = null
)
