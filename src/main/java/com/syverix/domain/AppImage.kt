/*
 * Immutable image record with an id and two strings, written to an Android Parcel and read back
 * from it in the same field order.
 */
package com.syverix.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class AppImage(
    val id: Long,
    val small: String,
    val big: String
) : DomainModel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppImage> = object : Parcelable.Creator<AppImage> {
            // Reads the id and both strings in the order writeToParcel writes them; a null string
            // makes !! throw.
            override fun createFromParcel(parcel: Parcel) = AppImage(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<AppImage?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(small)
        dest.writeString(big)
    }

    override fun describeContents() = 0
}
