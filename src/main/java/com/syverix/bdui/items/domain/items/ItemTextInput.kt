/*
 * Holds the state of one text input row and converts it to an Android Parcel and back.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order,
 * because a Parcel stores values by position, not by name. The nested formatter is written inline
 * in the middle of that sequence, so its own write and read must also stay in step.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.aldenex.DomainModel

data class ItemTextInput(
    override val viewType: ViewType,
    override val key: String,
    val placeholder: String? = null,
    override val valueKey: String,
    val value: String? = null,
    val required: Boolean,
    val isFocusedByDefault: Boolean,
    val formatter: InputFormatter,
    override var error: String? = null
) : DomainModel, ViewTypeItem, SupportErrorViewTypeItem {

    /**
     * Reads fields in write order. The non-null strings use !!, so they throw if the value is
     * absent, and ViewType.valueOf throws for a name it does not know.
     */
    private constructor(parcel: Parcel) : this(
        ViewType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        InputFormatter.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewType.name)
        parcel.writeString(key)
        parcel.writeString(placeholder)
        parcel.writeString(valueKey)
        parcel.writeString(value)
        // Booleans are stored as 1 or 0 and restored by comparing the int with zero.
        parcel.writeInt(if(required) 1 else 0)
        parcel.writeInt(if(isFocusedByDefault) 1 else 0)
        formatter.writeToParcel(parcel, flags)
        parcel.writeString(error)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ItemTextInput> {
        override fun createFromParcel(parcel: Parcel): ItemTextInput {
            return ItemTextInput(parcel)
        }

        override fun newArray(size: Int): Array<ItemTextInput?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemTextInput> = Creator()
    }
}
