/*
 * Pairs a list of screen items with a hint string and gives the pair value equality, hashing and a
 * readable toString over both fields.
 */
package tj.somon.somontj.presentation.categoies

import tj.somon.somontj.ui.categories.ScreenItem

class MainScreenState(
    var ads: List<ScreenItem>,
    var hint: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainScreenState) return false

        if (hint != other.hint) return false
        if (ads != other.ads) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, starting from hint.
        var result = hint.hashCode()
        result = 31 * result + ads.hashCode()
        return result
    }

    override fun toString(): String {
        return "MainScreenState(hint=$hint, ads=$ads)"
    }


}
