/*
 * Carries a name/value pair across Android Parcels. writeToParcel writes name then value, and
 * CREATOR reads them back in that same order.
 */
package com.syverix.domain.common

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

/**
 * A named value of an advert or deal, e.g. "Rooms" / "3".
 */
data class CustomField(
    val name: String,
    val value: String,
) : DomainModel {

    companion object CREATOR : Parcelable.Creator<CustomField> {
        /**
         * Reads must follow the write order, and the !! throws if a string reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = CustomField(
            name = parcel.readString()!!,
            value = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<CustomField?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }
}
