/*
 * Describes a bottom button with its style, label, action, enabled flag and optional disabling
 * rule, and flattens it into a Parcel. Enums are stored by constant name and restored with
 * valueOf, and the boolean is stored as a 1 or 0 int. Creator must read the fields in exactly the
 * order writeToParcel writes them.
 */
package com.syverix.bdui.items.domain.controls

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.items.domain.BDUIAction
import com.aldenex.DomainModel

data class BottomControl(
    val type: BottomControlType,
    val title: String,
    val action: BDUIAction,
    val isEnabled: Boolean = true,
    val disabledIf: DisabledIf? = null
) : DomainModel {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(action.name)
        dest.writeInt(if (isEnabled) 1 else 0)

        // A marker int comes before the nested fields. 1 means DisabledIf data follows, and 0
        // means nothing more was written, which the reader checks before calling
        // DisabledIf.CREATOR.
        if (disabledIf != null) {
            dest.writeInt(1)
            disabledIf.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BottomControl> {
        override fun createFromParcel(parcel: Parcel): BottomControl {
            return BottomControl(
                BottomControlType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                BDUIAction.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else DisabledIf.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BottomControl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomControl> = Creator()
    }
}
