/*
 * Minimal district value with an id and a name, read by Gson, with value equality over both
 * fields.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class DefaultDistrictRemote {

    @SerializedName("id")
    var id: Int = 0
        private set

    /**
     * Lateinit, so equals, hashCode and toString throw if no name was parsed; id falls back to 0.
     */
    @SerializedName("name")
    lateinit var name: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultDistrictRemote) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultDistrictRemote(id=$id, name=$name)"
    }
}
