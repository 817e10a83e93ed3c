/*
 * Holds the main screen's adverts, their total count and its rubric categories, with value
 * equality, hashing and toString over all three fields.
 */
package tj.somon.somontj.presentation.categoies

import tj.somon.somontj.model.LiteAd

class MainScreenInfo (
    var adverts: List<LiteAd>,
    var advertsCount: Int,
    var rubrics: List<LiteCategory>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainScreenInfo) return false

        if (advertsCount != other.advertsCount) return false
        if (adverts != other.adverts) return false
        if (rubrics != other.rubrics) return false

        return true
    }

    /**
     * Combines the same three fields as equals using the 31 multiplier; because they are var,
     * changing one after storing the object in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = advertsCount.hashCode()
        result = 31 * result + adverts.hashCode()
        result = 31 * result + rubrics.hashCode()
        return result
    }

    override fun toString(): String {
        return "MainScreenInfo(advertsCount=$advertsCount, adverts=$adverts, rubrics=$rubrics)"
    }
}
