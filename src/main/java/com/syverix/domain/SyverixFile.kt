/*
 * Immutable file record of a name and a URL, passed through a Parcel as two strings in declaration
 * order.
 */
package com.syverix.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class SyverixFile(
    val name: String,
    val url: String
) : DomainModel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyverixFile> = object : Parcelable.Creator<SyverixFile> {
            // Reads name then url as writeToParcel writes them; if either string is read as null,
            // !! throws.
            override fun createFromParcel(parcel: Parcel) = SyverixFile(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<SyverixFile?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
    }

    override fun describeContents() = 0
}
