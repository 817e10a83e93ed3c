/*
 * Describes a placeholder row with a fixed height, a viewType defaulting to SHIMMER, and a key
 * that is a fresh random UUID unless one is given. The Parcelable pair writes four values and
 * reads them back in the same order, so a restored copy keeps the original key instead of drawing
 * a new one.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemShimmer(
    override val viewType: ViewType = ViewType.SHIMMER,
    override val valueKey: String = "",
    val height: Float,
    override val key: String = UUID.randomUUID().toString()
) : DomainModel, ViewTypeItem, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemShimmer> {
            override fun createFromParcel(parcel: Parcel): ItemShimmer {
                // Reads the values in writeToParcel's order: enum name, valueKey, height, then
                // key. The viewType is rebuilt from its enum name.
                return ItemShimmer(
                    viewType = ViewType.valueOf(parcel.readString()!!),
                    valueKey = parcel.readString()!!,
                    height = parcel.readFloat(),
                    key = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<out ItemShimmer?>? {
                return arrayOfNulls<ItemShimmer?>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(valueKey)
        dest.writeFloat(height)
        dest.writeString(key)
    }
}
