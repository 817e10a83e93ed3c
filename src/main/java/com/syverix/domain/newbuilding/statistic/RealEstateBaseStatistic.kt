/*
 * Holds a title and a description pair and can be written to and rebuilt from an Android Parcel.
 * Equality and hashing use both strings; the parcel form is the two strings in field order.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

class RealEstateBaseStatistic(
    val title: String,
    val description: String
) : DomainModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealEstateBaseStatistic) return false

        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealEstateBaseStatistic(title=$title, description=$description)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format: title first, then description.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<RealEstateBaseStatistic> {
        /**
         * Reads the strings in the order writeToParcel wrote them; swapping the reads would
         * exchange title and description, and a null string read from the parcel throws through
         * the !! check.
         */
        override fun createFromParcel(parcel: Parcel): RealEstateBaseStatistic {
            return RealEstateBaseStatistic(
                title = parcel.readString()!!,
                description = parcel.readString()!!
            )
        }

        /**
         * Gives Android an empty array of the requested size when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<RealEstateBaseStatistic?> {
            return arrayOfNulls(size)
        }
    }
}
