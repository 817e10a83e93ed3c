/*
 * District record read by Gson with optional post codes and coordinates. cityId and serverOrder
 * have no serialized name and stay mutable, and the hand-written equality covers every property.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.domain.remote.CoordinatesRemote

class DistrictRemote(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("post_codes") val codes: List<Int>?,
    @SerializedName("coordinates") val coordinates: CoordinatesRemote?,
    var cityId: Int,
    var serverOrder: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DistrictRemote) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (cityId != other.cityId) return false
        if (slug != other.slug) return false
        // Compares the code lists element by element, in order; null equals only null.
        if (codes != other.codes) return false
        if (coordinates != other.coordinates) return false
        if (serverOrder != other.serverOrder) return false

        return true
    }

    /**
     * Hashes the same seven properties that equals compares, so equal districts hash equally even
     * though equals checks them in a different order.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + (codes?.hashCode() ?: 0)
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        result = 31 * result + cityId.hashCode()
        result = 31 * result + serverOrder.hashCode()
        return result
    }

    override fun toString(): String {
        return "DistrictRemote(id=$id, name=$name, slug=$slug, codes=$codes, coordinates=$coordinates, cityId=$cityId, serverOrder=$serverOrder)"
    }
}
