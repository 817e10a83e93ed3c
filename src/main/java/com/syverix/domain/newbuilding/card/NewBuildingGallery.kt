/*
 * Describes one gallery entry, with price and location kept as preformatted strings. It writes to
 * a Parcel as the id followed by seven strings in declaration order. Reading back follows the same
 * order, so adding, removing or reordering a field means changing both methods together.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

class NewBuildingGallery (
    private val id: Long,
    val slug: String,
    val title: String,
    val price: String,
    val pricePerSquare: String,
    val location: String,
    val description: String,
    val image: String,
): DomainModel {

    companion object CREATOR : Parcelable.Creator<NewBuildingGallery> {
        override fun createFromParcel(parcel: Parcel) = NewBuildingGallery(
            id = parcel.readLong(),
            slug = parcel.readString()!!,
            title = parcel.readString()!!,
            price = parcel.readString()!!,
            pricePerSquare = parcel.readString()!!,
            location = parcel.readString()!!,
            description = parcel.readString()!!,
            image = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<NewBuildingGallery?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(slug)
        dest.writeString(title)
        dest.writeString(price)
        dest.writeString(pricePerSquare)
        dest.writeString(location)
        dest.writeString(description)
        dest.writeString(image)
    }
}
