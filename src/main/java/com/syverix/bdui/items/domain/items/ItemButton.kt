/*
 * Describes a button view item whose only extra field is its value text, with Parcel support so it
 * can be passed between Android components. writeToParcel sets the Parcel layout as view type
 * name, key, valueKey, value, and Creator.createFromParcel reads it back in that same order.
 * Unlike key and valueKey, value has no default and must always be given.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemButton(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String = "",
    val value: String,
) : DomainModel, ViewTypeItem {

    override fun describeContents() = 0

    /**
     * Any field added to the class needs a write here and a matching read in createFromParcel at
     * the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)
        dest.writeString(value)
    }

    class Creator : Parcelable.Creator<ItemButton> {
        override fun createFromParcel(parcel: Parcel): ItemButton {
            // Every field is passed in order, so the random-UUID default for key is not used and
            // the written key is kept.
            return ItemButton(
                ViewType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ItemButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemButton> = Creator()
    }
}
