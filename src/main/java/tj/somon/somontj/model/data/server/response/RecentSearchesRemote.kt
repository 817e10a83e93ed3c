/*
 * Carries one recent search from the server, with a display title and a friendly URL that are both
 * read through getters.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class RecentSearchesRemote {

    @SerializedName("title")
    private lateinit var title: String

    @SerializedName("friendly_url")
    private lateinit var friendlyUrl: String

    fun getFriendlyUrl(): String {
        return friendlyUrl
    }

    fun getTitle(): String {
        return title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentSearchesRemote) return false

        // Reading an unset lateinit field throws before this comparison runs, so equals, like
        // hashCode and toString, needs both keys to have been present in the JSON.
        if (if (friendlyUrl != null) friendlyUrl != other.friendlyUrl else other.friendlyUrl != null)
            return false
        return if (if (title != null) title != other.title else other.title != null)
            false
        else true
    }

    override fun hashCode(): Int {
        var result = friendlyUrl?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecentSearchesRemote(friendlyUrl=$friendlyUrl, title=$title)"
    }
}
