/*
 * Describes one feature of a building's location. It moves through a Parcel as four strings: slug,
 * iconUrl, name, description.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class NewBuildingLocationFeature (
    val slug: String,
    val iconUrl: String,
    val name: String,
    val description: String,
): DomainModel {

    companion object CREATOR : Parcelable.Creator<NewBuildingLocationFeature> {
        override fun createFromParcel(parcel: Parcel) = NewBuildingLocationFeature(
            slug = parcel.readString()!!,
            iconUrl = parcel.readString()!!,
            name = parcel.readString()!!,
            description = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<NewBuildingLocationFeature?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(slug)
        dest.writeString(iconUrl)
        dest.writeString(name)
        dest.writeString(description)
    }
}
