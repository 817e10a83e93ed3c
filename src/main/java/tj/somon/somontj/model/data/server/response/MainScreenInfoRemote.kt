package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection. If "adverts" or "rubrics" is absent, that lateinit
 * field stays unset, and equals, hashCode and toString then throw.
 */
class MainScreenInfoRemote {
    @SerializedName("adverts_count")
    var advertsCount = 0

    @SerializedName("adverts")
    lateinit var adverts: List<LiteAdRemote>

    @SerializedName("rubrics")
    lateinit var rubrics: List<LiteCategoryRemote>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainScreenInfoRemote) return false

        if (advertsCount != other.advertsCount) return false
        if (adverts != other.adverts) return false
        if (rubrics != other.rubrics) return false

        return true
    }

    override fun hashCode(): Int {
        // advertsCount comes from its own key and is not derived from the adverts list.
        var result = advertsCount
        result = 31 * result + adverts.hashCode()
        result = 31 * result + rubrics.hashCode()
        return result
    }

    override fun toString(): String {
        return "MainScreenInfoRemote(advertsCount=$advertsCount, adverts=$adverts, rubrics=$rubrics)"
    }
}
