/*
 * Gson-mapped reply to lifting an ad, holding a status code, a following_lifting string and the
 * updated ad, compared by value across all three fields.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

class PickUpAdResultRemote {
    @SerializedName("status")
    var status = 0

    @SerializedName("following_lifting")
    lateinit var followingLifting: String

    /**
     * equals and hashCode below call into this object, so value comparison of results depends on
     * MyAdModel's own implementations.
     */
    @SerializedName("advert")
    lateinit var advert: MyAdModel
    override fun toString(): String {
        return "PickUpAdResultRemote(status=$status, followingLifting=$followingLifting, advert=$advert)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickUpAdResultRemote) return false

        if (status != other.status) return false
        if (followingLifting != other.followingLifting) return false
        if (advert != other.advert) return false

        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode() is the value itself, so status 2 starts result at 2.
        var result = status.hashCode()
        result = 31 * result + followingLifting.hashCode()
        result = 31 * result + advert.hashCode()
        return result
    }
}
