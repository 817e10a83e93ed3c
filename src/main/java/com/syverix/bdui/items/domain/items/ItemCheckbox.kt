/*
 * Describes a checkbox view item with a label and a checked state, written to and rebuilt from an
 * Android Parcel. Unlike most other item types here, key and valueKey have no defaults and must be
 * supplied. writeToParcel stores view type name, key, valueKey, name, then the state, and
 * Creator.createFromParcel reads them back in that order.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel

data class ItemCheckbox(
    override val viewType: ViewType,
    override val key: String,
    override val valueKey: String,
    val name: String,
    val value: Boolean
) : DomainModel, ViewTypeItem {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)
        dest.writeString(name)
        // The Boolean is stored as an int, for example true becomes 1 and false becomes 0.
        dest.writeInt(if(value) 1 else 0)
    }

    class Creator : Parcelable.Creator<ItemCheckbox> {
        override fun createFromParcel(parcel: Parcel): ItemCheckbox {
            // The last read treats any non-zero int as checked, matching the 1 written for true.
            return ItemCheckbox(
                ViewType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItemCheckbox?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemCheckbox> = Creator()
    }
}
