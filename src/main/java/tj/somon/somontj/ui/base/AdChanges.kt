/*
 * Bundles a list of LiteAd items with optional arrays of Realm change ranges for deletions,
 * insertions and changes. Two instances are equal only when the list and every range array match.
 */
package tj.somon.somontj.ui.base

import io.realm.OrderedCollectionChangeSet
import tj.somon.somontj.model.LiteAd

/**
 * JvmOverloads lets Java callers omit trailing arguments, which then default to an empty list and
 * null range arrays.
 */
data class AdChanges @JvmOverloads constructor(
    var mAds: List<LiteAd> = emptyList(),
    var deletionRanges: Array<OrderedCollectionChangeSet.Range>? = null,
    var insertionRanges: Array<OrderedCollectionChangeSet.Range>? = null,
    var changeRanges: Array<OrderedCollectionChangeSet.Range>? = null
) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AdChanges

        if (mAds != other.mAds) return false
        // A null array equals only another null array, so a null array and an empty array count as
        // different.
        if (deletionRanges != null) {
            if (other.deletionRanges == null) return false
            if (!deletionRanges.contentEquals(other.deletionRanges)) return false
        } else if (other.deletionRanges != null) return false
        if (insertionRanges != null) {
            if (other.insertionRanges == null) return false
            if (!insertionRanges.contentEquals(other.insertionRanges)) return false
        } else if (other.insertionRanges != null) return false
        if (changeRanges != null) {
            if (other.changeRanges == null) return false
            if (!changeRanges.contentEquals(other.changeRanges)) return false
        } else if (other.changeRanges != null) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, using content hashes for arrays and 0 for
     * null, so equal instances share a hash code.
     */
    override fun hashCode(): Int {
        var result = mAds.hashCode()
        result = 31 * result + (deletionRanges?.contentHashCode() ?: 0)
        result = 31 * result + (insertionRanges?.contentHashCode() ?: 0)
        result = 31 * result + (changeRanges?.contentHashCode() ?: 0)
        return result
    }
}
