/*
 * Sends a separator item through an Android Parcel as three strings, written and read back in the
 * same order.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

/**
 * Each instance built without a key gets a fresh random UUID, so two default separators differ. A
 * parcel round trip keeps the written key, so the rebuilt copy equals the original.
 */
data class ItemSeparator(
    override val viewType: ViewType = ViewType.SEPARATOR,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String = ""
) : DomainModel, ViewTypeItem, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)
    }

    companion object CREATOR : Parcelable.Creator<ItemSeparator> {
        override fun createFromParcel(parcel: Parcel): ItemSeparator {
            return ItemSeparator(
                ViewType.valueOf(parcel.readString()!!), parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ItemSeparator?> {
            return arrayOfNulls(size)
        }
    }

}
