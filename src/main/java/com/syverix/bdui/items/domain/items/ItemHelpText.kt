/*
 * Describes a help-text view item that holds one text string and can be parceled. viewType
 * defaults to HELP_TEXT and key defaults to a random UUID, so callers usually pass only text.
 * writeToParcel stores view type name, key, valueKey, text, and Creator.createFromParcel reads
 * them back in that order.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemHelpText(
    override val viewType: ViewType = ViewType.HELP_TEXT,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String = "",
    val text: String
) : DomainModel, ViewTypeItem {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)
        dest.writeString(text)
    }

    class Creator : Parcelable.Creator<ItemHelpText> {
        override fun createFromParcel(parcel: Parcel): ItemHelpText {
            // The stored view type is restored as it was written, so an item built with a view
            // type other than HELP_TEXT keeps that type after a round trip.
            return ItemHelpText(
                ViewType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemHelpText?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemHelpText> = Creator()
    }
}
