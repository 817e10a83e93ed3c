/*
 * Holds a building's contact channels and writes them to a Parcel as the phone list, then
 * whatsapp, then email. createFromParcel reads them back in that same order.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class NewBuildingContact(
    val phones: List<String>,
    val whatsapp: String,
    val email: String,
): DomainModel {

    companion object CREATOR : Parcelable.Creator<NewBuildingContact> {
        override fun createFromParcel(parcel: Parcel) = NewBuildingContact(
            phones = parcel.createStringArrayList()!!,
            whatsapp = parcel.readString()!!,
            email = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<NewBuildingContact?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(phones)
        dest.writeString(whatsapp)
        dest.writeString(email)
    }
}
