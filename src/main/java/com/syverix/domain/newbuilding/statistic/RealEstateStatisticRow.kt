/*
 * Holds one table row as three strings: date, type and price. They are kept as text, not parsed,
 * and are parcelled in that order. createFromParcel reads the same three strings back in the same
 * order to rebuild the row. Equality and hashing use all three fields.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

class RealEstateStatisticRow(
    val date: String,
    val type: String,
    val price: String,
) : DomainModel {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel mirrors this field order. All three values are strings, so swapping two
     * lines on only one side would silently swap the values without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(type)
        dest.writeString(price)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RealEstateStatisticRow) return false

        if (date != other.date) return false
        if (type != other.type) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealEstateStatisticRow(" +
                "date=$date, " +
                "type=$type, " +
                "price=$price" +
                ")"
    }

    companion object CREATOR : Parcelable.Creator<RealEstateStatisticRow> {
        override fun createFromParcel(parcel: Parcel): RealEstateStatisticRow {
            // !! throws if a null string is read, because the constructor only accepts non-null
            // text.
            val date = parcel.readString()!!
            val type = parcel.readString()!!
            val price = parcel.readString()!!

            return RealEstateStatisticRow(
                date = date,
                type = type,
                price = price
            )
        }

        override fun newArray(size: Int): Array<RealEstateStatisticRow?> {
            return arrayOfNulls(size)
        }
    }

}
