/*
 * Gson model of one radius option, made of a size and a name, with private setters so that only
 * deserialization fills them. Two radii are equal when both size and name match, nulls included,
 * and hashCode mixes the same two fields.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class LocationRadius {
    @SerializedName("size")
    var size: Int? = null
        private set
    @SerializedName("name")
    var name: String? = null
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LocationRadius) return false
        if (size != o.size) return false
        return !if (name != o.name) true else false

    }

    override fun hashCode(): Int {
        var result = size?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationRadius(size=$size, name=$name)"
    }


}
