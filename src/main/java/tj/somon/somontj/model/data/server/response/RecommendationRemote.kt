package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * There are no getters, so the fields are reached only by equals, hashCode and toString. Each of
 * these reads all three lateinit fields and throws if the JSON left one unset.
 */
class RecommendationRemote {

    @SerializedName("friendly_url")
    private lateinit var friendlyUrl: String

    @SerializedName("title")
    private lateinit var title: String

    @SerializedName("adverts")
    private lateinit var adverts: List<LiteAdRemote>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationRemote) return false

        if (friendlyUrl != other.friendlyUrl) return false
        if (title != other.title) return false
        return if (adverts != other.adverts) false else true
    }

    override fun hashCode(): Int {
        var result = friendlyUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + adverts.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecommendationRemote(friendlyUrl=$friendlyUrl, title=$title, adverts=$adverts)"
    }
}
