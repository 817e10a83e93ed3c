/*
 * Moves a toggle row's data through an Android Parcel. writeToParcel writes the view type name,
 * key, name, value key and state in that order, and the private constructor reads them back in the
 * same order.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel

data class ItemToggle(
    override val viewType: ViewType,
    override val key: String,
    val name: String,
    override val valueKey: String,
    val value: Boolean
) : DomainModel, ViewTypeItem {
    private constructor(parcel: Parcel) : this(
        ViewType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewType.name)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(valueKey)
        // The state is stored as 1 or 0, and the reader maps any nonzero int to true.
        parcel.writeInt(if(value) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemToggle> {
        override fun createFromParcel(parcel: Parcel): ItemToggle {
            return ItemToggle(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcelable framework fills.
         */
        override fun newArray(size: Int): Array<ItemToggle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemToggle> = Creator()
    }
}
