/*
 * Holds a titled recommendation block with its ads and a loading flag. Every field has a default,
 * so Recommendation() gives an empty block that is not loading.
 */
package tj.somon.somontj.model

data class Recommendation(
    val friendlyUrl: String = "",
    val title: String = "",
    val adverts: List<LiteAd> = emptyList(),
    val isLoading: Boolean = false,
) {

    /**
     * These overrides replace the generated ones but compare the same four fields, so
     * copy(isLoading = true) returns an object unequal to the original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Recommendation) return false

        if (friendlyUrl != other.friendlyUrl) return false
        if (title != other.title) return false
        if (adverts != other.adverts) return false
        if (isLoading != other.isLoading) return false

        return true
    }

    override fun hashCode(): Int {
        var result = friendlyUrl.hashCode()
        result = 31 * result + title.hashCode()
        // adverts hashes as a list, so the result depends on each LiteAd's hashCode and on their
        // order.
        result = 31 * result + adverts.hashCode()
        result = 31 * result + isLoading.hashCode()
        return result
    }

    override fun toString(): String {
        return "Recommendation(friendlyUrl=$friendlyUrl, title=$title, adverts=$adverts, isLoading=$isLoading)"
    }
}
