/*
 * Holds one category entry from the server. Gson maps id and name and takes imageUrl from either
 * the "url" or the "image" key. equals, hashCode and toString cover all five values, and a null
 * imageUrl or imageRes hashes as 0.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class LiteCategoryRemote(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("url", alternate = ["image"])
    val imageUrl: String?,

    val imageRes: Int?,

    serverOrder: Int,
) {
    /**
     * Copied from the constructor parameter into a property with a private setter. No code in the
     * class changes it afterwards.
     */
    var serverOrder = serverOrder
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiteCategoryRemote) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (imageRes != other.imageRes) return false
        if (serverOrder != other.serverOrder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (imageRes?.hashCode() ?: 0)
        result = 31 * result + serverOrder
        return result
    }

    override fun toString(): String {
        return "LiteCategoryRemote(id=$id, name=$name, imageUrl=$imageUrl, imageRes=$imageRes" +
            ", serverOrder=$serverOrder)"
    }
}
