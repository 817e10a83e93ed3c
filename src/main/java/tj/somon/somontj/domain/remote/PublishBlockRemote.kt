/*
 * Gson-mapped block with a type string, a numeric display type and a remain string, compared by
 * value over all three.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

class PublishBlockRemote {

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("display_type")
    var displayType = 0

    /**
     * Like type, this is lateinit, so a payload missing this key makes equals, hashCode and
     * toString throw.
     */
    @SerializedName("remain")
    lateinit var remain: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublishBlockRemote) return false
        if (type != other.type) return false
        if (displayType != other.displayType) return false
        if (remain != other.remain) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // displayType is an Int and is added directly: a type hash h and displayType 2 give 31 * h
        // + 2 before remain is folded in.
        result = 31 * result + displayType
        result = 31 * result + remain.hashCode()
        return result
    }

    override fun toString(): String {
        return "PublishBlockRemote(type=$type, displayType=$displayType, remain=$remain)"
    }
}
