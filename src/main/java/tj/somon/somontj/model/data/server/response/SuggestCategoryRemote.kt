/*
 * Groups search suggestions of three kinds: plain title strings, ShopRemote entries and
 * SuggestedRemote rubrics, each held as an optional list with a getter. equals and hashCode rely
 * on the element types. Two instances therefore match only when each pair of lists holds equal
 * elements in the same order, or when both lists are null.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class SuggestCategoryRemote {

    @SerializedName("titles")
    private var titles: List<String>? = null

    @SerializedName("shops")
    private var shops: List<ShopRemote>? = null

    @SerializedName("rubrics")
    private var rubrics: List<SuggestedRemote>? = null

    fun getTitles(): List<String>? {
        return titles
    }

    fun getShops(): List<ShopRemote>? {
        return shops
    }

    fun getRubrics(): List<SuggestedRemote>? {
        return rubrics
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestCategoryRemote) return false

        if (if (titles != null) titles != other.titles else other.titles != null) return false
        if (if (shops != null) shops != other.shops else other.shops != null) return false
        // An empty list and a null list are not equal, so a reply with "rubrics": [] differs from
        // one that leaves out the key.
        return if (if (rubrics != null) rubrics != other.rubrics else other.rubrics != null) false else true
    }

    override fun hashCode(): Int {
        var result = titles?.hashCode() ?: 0
        result = 31 * result + (shops?.hashCode() ?: 0)
        // Worked example: with all three lists null, result goes 0, 0, 0, so any fully empty
        // instance hashes to 0.
        result = 31 * result + (rubrics?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SuggestCategoryRemote(titles=" + titles + ", shops=" + shops + ", rubrics=" + rubrics + ')'.toString()
    }
}
