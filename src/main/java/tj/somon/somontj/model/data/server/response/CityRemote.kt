/*
 * Gson-mapped city that can hold its districts, coordinates and a nested city of the same type;
 * the data class gives equality over every constructor property, including that nested city and
 * serverOrder.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.domain.remote.CoordinatesRemote

data class CityRemote(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("city_districts") val districts: List<DistrictRemote>?,
    @SerializedName("coordinates") val coordinates: CoordinatesRemote?,
    var serverOrder: Int,
    @SerializedName("city") val city: CityRemote?,
) {
    /**
     * Builds a city with an empty (not null) district list and no nested city.
     */
    constructor(
        id: Int,
        name: String,
        slug: String,
        coordinates: CoordinatesRemote?,
        serverOrder: Int,
    ) : this(id, name, slug, emptyList(), coordinates, serverOrder, null)
}
