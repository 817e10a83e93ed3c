/*
 * Carries a radio item through an Android Parcel as five strings. writeToParcel writes the
 * constructor fields in order, and CREATOR.createFromParcel reads them back in that order into the
 * constructor.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel

data class ItemRadio(
    override val viewType: ViewType,
    override val key: String,
    val name: String,
    override val valueKey: String,
    val value: String,
) : DomainModel, ViewTypeItem, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // ViewType is written by name and rebuilt with valueOf. createFromParcel asserts that
        // every string is non-null, so reading a null throws NullPointerException.
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(valueKey)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ItemRadio> {
        override fun createFromParcel(parcel: Parcel): ItemRadio {
            return ItemRadio(
                ViewType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ItemRadio?> {
            return arrayOfNulls(size)
        }
    }

}
