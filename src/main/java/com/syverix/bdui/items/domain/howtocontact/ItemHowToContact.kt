/*
 * Represents a how-to-contact block: a label and a list of contact options, written to a Parcel
 * field by field. The options are nested through ItemContactOption's own creator and writer, so
 * the layouts of both classes must stay in step.
 */
package com.syverix.bdui.items.domain.howtocontact

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel

data class ItemHowToContact(
    override val viewType: ViewType = ViewType.HOW_TO_CONTACT,
    override val key: String,
    override val valueKey: String = "",
    val label: String,
    val contactOptions: List<ItemContactOption> = emptyList()
) : DomainModel, ViewTypeItem {

    companion object CREATOR : Parcelable.Creator<ItemHowToContact> {
        override fun createFromParcel(parcel: Parcel): ItemHowToContact {
            // The enum is stored by its name. valueOf throws IllegalArgumentException if the
            // stored name no longer matches a ViewType constant.
            val viewType = ViewType.valueOf(parcel.readString()!!)
            val key = parcel.readString()!!
            val valueKey = parcel.readString()!!
            val label = parcel.readString()!!
            val size = parcel.readInt()
            val options = mutableListOf<ItemContactOption>()
            repeat(size) { options.add(ItemContactOption.CREATOR.createFromParcel(parcel)) }
            return ItemHowToContact(viewType, key, valueKey, label, options)
        }
        override fun newArray(size: Int) = arrayOfNulls<ItemHowToContact>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)
        dest.writeString(label)
        // The size is written first so that createFromParcel knows how many options to read back.
        dest.writeInt(contactOptions.size)
        contactOptions.forEach { it.writeToParcel(dest, flags) }
    }
}
