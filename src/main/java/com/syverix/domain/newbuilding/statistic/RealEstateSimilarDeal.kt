/*
 * Holds one similar deal, its location, title, display name and list of custom fields, under a
 * string id. Equality and hashing cover every field including the id. writeToParcel lays the
 * fields out in a fixed order, with the location inline and the features after a count, and
 * createFromParcel reads them back in that order. RealEstateSimilarDealCard relies on this pair to
 * parcel its list of deals.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.syverix.domain.common.Coordinates
import com.syverix.domain.common.CustomField
import com.aldenex.DomainModel

import java.util.UUID
import kotlinx.parcelize.parcelableCreator

/**
 * The uuid defaults to a new random UUID, so two deals built with the same other values but no
 * explicit uuid are not equal.
 */
class RealEstateSimilarDeal(
    val uuid: String = UUID.randomUUID().toString(),
    val location: Coordinates,
    val title: String,
    val displayName: String,
    val features: List<CustomField>
) : DomainModel {

    /**
     * Overridden only to call the inherited implementation unchanged.
     */
    override fun toBundle(): Bundle = super.toBundle()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealEstateSimilarDeal) return false

        if (uuid != other.uuid) return false
        if (location != other.location) return false
        if (title != other.title) return false
        if (displayName != other.displayName) return false
        if (features != other.features) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + features.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealEstateSimilarDeal(uuid=$uuid, location=$location, title=$title, displayName=$displayName, features=$features)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        // The location writes its own fields inline, with no type marker, so the reader must use
        // the Coordinates creator at this same point.
        location.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(displayName)
        // The feature count is written before the features, so the reader knows how many
        // CustomField entries follow.
        dest.writeInt(features.size)
        features.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RealEstateSimilarDeal> {
        override fun createFromParcel(parcel: Parcel): RealEstateSimilarDeal {
            // Reads in write order: uuid, location through the parcelize-generated Coordinates
            // creator, title, display name, then the count. For a count of 2 it builds a list of
            // two and calls the CustomField creator once per element, each call continuing at the
            // current parcel position.
            return RealEstateSimilarDeal(
                uuid = parcel.readString()!!,
                location = parcelableCreator<Coordinates>().createFromParcel(parcel),
                title = parcel.readString()!!,
                displayName = parcel.readString()!!,
                features = List(parcel.readInt()) { CustomField.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<RealEstateSimilarDeal?> {
            return arrayOfNulls(size)
        }
    }
}
