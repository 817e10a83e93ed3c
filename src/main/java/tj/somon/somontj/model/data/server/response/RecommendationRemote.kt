/*
 * Holds one recommendation block from the server: a friendly URL, a title and the list of
 * LiteAdRemote adverts that go with it. Unlike most types here, its properties are public and can
 * be written after parsing.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * equals, hashCode and toString read all three lateinit fields and throw if the JSON left one
 * unset.
 */
class RecommendationRemote {

    @SerializedName("friendly_url")
    lateinit var friendlyUrl: String

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("adverts")
    lateinit var adverts: List<LiteAdRemote>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationRemote) return false

        if (friendlyUrl != other.friendlyUrl) return false
        if (title != other.title) return false
        // Two advert lists are equal only when they hold equal elements in the same order, so this
        // result depends on LiteAdRemote's own equals.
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
