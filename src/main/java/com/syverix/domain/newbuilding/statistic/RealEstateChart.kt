/*
 * Holds one chart point with a raw value, a display value, an optional date and a legend, and
 * writes it to and reads it from a Parcel. As a data class it gets equals, hashCode and toString
 * from all four constructor fields, including the private date.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

data class RealEstateChart(
    val value: String,
    val displayValue: String,
    private val date: Long?,
    val legend: String
) : DomainModel {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(value)
            writeString(displayValue)
            // The nullable date is stored as a flag then the long: a null date writes only 0, a
            // set date writes 1 and then the long.
            if (date == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(date)
            }
            writeString(legend)
        }
    }

    companion object CREATOR : Parcelable.Creator<RealEstateChart> {
        override fun createFromParcel(parcel: Parcel): RealEstateChart {
            // Reads mirror the write order; for example value, displayValue, flag 0, legend
            // becomes a chart with a null date, and any nonzero flag makes the next long the date.
            return RealEstateChart(
                value = parcel.readString()!!,
                displayValue = parcel.readString()!!,
                date = if (parcel.readInt() == 0) null else parcel.readLong(),
                legend = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RealEstateChart?> {
            return arrayOfNulls(size)
        }
    }
}
