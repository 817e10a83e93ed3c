/*
 * Describes one selectable contact choice: its selection and enabled state, an optional entered
 * value and nested options. The class writes itself to a Parcel by hand. createFromParcel mirrors
 * writeToParcel field by field. The nested options are stored as a count followed by each option's
 * own parcel data.
 */
package com.syverix.bdui.items.domain.howtocontact

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.items.domain.Option
import com.aldenex.DomainModel

data class ItemContactOption(
    val contactType: String,
    val title: String,
    val description: String? = null,
    val valueKey: String,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val value: String? = null,
    val isRequiresInput: Boolean = false,
    val options: List<Option> = emptyList()
) : DomainModel {

    companion object CREATOR : Parcelable.Creator<ItemContactOption> {
        /**
         * contactType, title and valueKey are asserted with !!, so a parcel holding null in one of
         * those slots throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): ItemContactOption {
            val contactType = parcel.readString()!!
            val title = parcel.readString()!!
            val description = parcel.readString()
            val valueKey = parcel.readString()!!
            val isSelected = parcel.readInt() != 0
            val isEnabled = parcel.readInt() != 0
            val value = parcel.readString()
            val isRequiresInput = parcel.readInt() != 0
            // The count written by writeToParcel sets how many Option records follow. With 0 the
            // list stays empty and nothing more is read.
            val size = parcel.readInt()
            val list = mutableListOf<Option>()
            repeat(size) {
                // Each element is read with Option's parcelize creator, so the layout read here
                // must match what Option.writeToParcel emits in writeToParcel below.
                list.add(parcelableCreator<Option>().createFromParcel(parcel))
            }
            return ItemContactOption(
                contactType,
                title,
                description,
                valueKey,
                isSelected,
                isEnabled,
                value,
                isRequiresInput,
                list
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ItemContactOption>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contactType)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(valueKey)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeString(value)
        dest.writeInt(if (isRequiresInput) 1 else 0)
        dest.writeInt(options.size)
        options.forEach { it.writeToParcel(dest, flags) }
    }
}
