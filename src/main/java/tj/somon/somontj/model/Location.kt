/*
 * Gson model of a location: a centre area, the available radius choices and the default radius.
 * equals and hashCode cover all three fields and treat two nulls as equal.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.retrofit.response.LocationArea

class Location(
    @SerializedName("center") val center: LocationArea? = null,
    @SerializedName("radii") val radiuses: List<LocationRadius>? = null,
    @SerializedName("default_radius") val defaultRadius: LocationRadius? = null
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Location) return false

        if (center != o.center) return false
        if (radiuses != o.radiuses) return false
        // Returns true only when defaultRadius also matches. radiuses compares the list elements
        // in order through LocationRadius.equals.
        return !if (defaultRadius != o.defaultRadius) true else false

    }

    override fun hashCode(): Int {
        var result = center?.hashCode() ?: 0
        result = 31 * result + (radiuses?.hashCode() ?: 0)
        result = 31 * result + (defaultRadius?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Location(center=$center, radiuses=$radiuses, defaultRadius=$defaultRadius)"
    }


}
