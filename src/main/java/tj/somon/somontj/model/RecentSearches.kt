/*
 * Stores a recent search as a friendly URL and a title. It compares and hashes by both fields, so
 * equal entries behave alike in sets and lists.
 */
package tj.somon.somontj.model

class RecentSearches(
    val friendlyUrl: String,
    val title: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentSearches) return false

        if (friendlyUrl != other.friendlyUrl) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = friendlyUrl.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecentSearches(friendlyUrl=$friendlyUrl, title=$title)"
    }
}
