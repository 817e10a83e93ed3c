/*
 * Holds one advert's id, title, category, description and optional next-lifting time, with value
 * equality over all five fields.
 */
package tj.somon.somontj.presentation.advertise

import java.text.ParseException
import timber.log.Timber
import tj.somon.somontj.model.AppCustomization

class Advertise(
        val id: Int,
        val title: String,
        private val categoryId: Int,
        private val description: String,
        val followingLifting: String?
) {
    /**
     * Parses followingLifting with the app-wide API converter into epoch time. A null value gives
     * 0L, and so does a ParseException, which is logged verbosely. Other exceptions are not
     * caught.
     */
    fun getFollowingLiftingAsLong(): Long {
        try {
            return followingLifting?.let { AppCustomization.getApiConverter().parseDateAsEpoch(it) } ?: 0L
        } catch (e: ParseException) {
            Timber.v(e, "AdItem.getLongFollowingLifting: %s", followingLifting)
        }
        return 0L
    }

    /**
     * Two adverts are equal only when all five fields match, including the private category and
     * description, and null followingLifting equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Advertise) return false

        val advertise = other

        if (id != advertise.id) return false
        if (title != advertise.title) return false
        if (categoryId != advertise.categoryId) return false
        if (description != advertise.description) return false
        return followingLifting == advertise.followingLifting
    }

    /**
     * Folds the same five fields as equals with multiplier 31, so equal adverts hash alike. A null
     * followingLifting adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (followingLifting?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Advertise(id=$id, title=$title, categoryId=$categoryId, description=$description, followingLifting=$followingLifting)"
    }
}
