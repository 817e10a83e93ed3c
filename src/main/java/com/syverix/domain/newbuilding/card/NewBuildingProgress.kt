/*
 * Records one construction stage with its status, date and description. The status crosses the
 * Parcel as its enum constant name, not as its lowercase status string.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class NewBuildingProgress(
    val status: NewBuildingProgressStatus,
    val date: String,
    val description: String,
) : DomainModel {

    companion object CREATOR : Parcelable.Creator<NewBuildingProgress> {
        override fun createFromParcel(parcel: Parcel) = NewBuildingProgress(
            status = NewBuildingProgressStatus.valueOf(parcel.readString()!!),
            date = parcel.readString()!!,
            description = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<NewBuildingProgress?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeString(date)
        dest.writeString(description)
    }
}
