/*
 * Carries a title, description and slug, written to a Parcel in that order and read back in the
 * same order by createFromParcel.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class NewBuildingInfo (
    val title: String,
    val description: String,
    val slug: String,
): DomainModel {

    companion object CREATOR : Parcelable.Creator<NewBuildingInfo> {
        override fun createFromParcel(parcel: Parcel) = NewBuildingInfo(
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            slug = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<NewBuildingInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(slug)
    }
}
