/*
 * Describes an editable text-area row: placeholder, current value, a list of Option values,
 * required and enabled flags, an optional DialogInfo and StepInfo, and a mutable error text.
 * writeToParcel and createFromParcel form one fixed sequence of primitives and nested parcels.
 * Each read in the creator must match a write at the same position, or every later field is read
 * from the wrong bytes.
 */
package com.syverix.bdui.items.domain.items

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.StepInfo
import com.aldenex.DomainModel

data class ItemTextArea(
    override val viewType: ViewType = ViewType.TEXT_AREA,
    override val key: String,
    override val valueKey: String,
    val placeholder: String? = null,
    val value: String? = null,
    val values: List<Option> = listOf(),
    val required: Boolean,
    val isEnable: Boolean,
    val dialog: DialogInfo? = null,
    val stepInfo: StepInfo? = null,
    val hasNextAction: Boolean,
    override var error: String? = null
) : DomainModel, ViewTypeItem, SupportErrorViewTypeItem, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemTextArea> {
            override fun createFromParcel(parcel: Parcel): ItemTextArea {
                return ItemTextArea(
                    viewType = ViewType.valueOf(parcel.readString()!!),
                    key = parcel.readString()!!,
                    valueKey = parcel.readString()!!,
                    placeholder = parcel.readString(),
                    value = parcel.readString(),
                    values = parcel.let { parcel ->
                        val valuesSize = parcel.readInt()
                        (0 until valuesSize).map {
                            // The list is prefixed by its size. For example, two options are read
                            // as a count of 2 followed by two Option payloads, each consumed by
                            // Option's own creator.
                            parcelableCreator<Option>().createFromParcel(parcel)
                        }
                    },
                    required = parcel.readInt() != 0,
                    isEnable = parcel.readInt() != 0,
                    dialog = parcel.let {
                        // A leading int marks presence: 0 means null and nothing follows, while
                        // any other value means a DialogInfo payload comes next.
                        if (parcel.readInt() != 0) parcelableCreator<DialogInfo>().createFromParcel(it) else null
                    },
                    stepInfo = parcel.let {
                        if (it.readInt() != 0) parcelableCreator<StepInfo>().createFromParcel(it) else null
                    },
                    hasNextAction = parcel.readInt() != 0,
                    error = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<out ItemTextArea?>? {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)
        dest.writeString(placeholder)
        dest.writeString(value)
        // Writing the size first tells the reader how many Option entries to read. An empty list
        // writes only 0.
        dest.writeInt(values.size)
        values.forEach {
            it.writeToParcel(dest, flags)
        }
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (required) 1 else 0)
        dest.writeInt(if (isEnable) 1 else 0)

        if (dialog == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dialog.writeToParcel(dest, flags)
        }

        if (stepInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            stepInfo.writeToParcel(dest, flags)
        }

        dest.writeInt(if (hasNextAction) 1 else 0)
        // error is written last as a nullable string, so a message set on this var before
        // parcelling is restored.
        dest.writeString(error)
    }
}
