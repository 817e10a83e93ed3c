/*
 * Holds an icon entry, an id and an icon URL, both nullable. Equality and hashing are by value
 * over both.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class FeatureIcon {

    @SerializedName("id")
    val id: Int? = null

    @SerializedName("icon")
    val iconUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureIcon) return false
        if (id != other.id) return false
        if (iconUrl != other.iconUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id or URL counts as 0, so two all-null icons are equal and hash to 0.
        return (id?.hashCode() ?: 0) * 31 + (iconUrl?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "FeatureIcon(id=$id, iconUrl=$iconUrl)"
    }
}
