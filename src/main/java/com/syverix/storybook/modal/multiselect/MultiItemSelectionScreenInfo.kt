/*
 * Holds the data for a multi-select screen: a title, the items already picked, the items to choose
 * from, and a button label. Equality and hash code use all four fields. It writes itself to a
 * Parcel in a fixed order, and the nested Creator reads the fields back in that same order. Each
 * list goes out as a count followed by the item records.
 */
package com.syverix.storybook.modal.multiselect

import android.os.Parcel
import android.os.Parcelable
import com.syverix.storybook.common.DomainModel
import kotlinx.parcelize.parcelableCreator

class MultiItemSelectionScreenInfo(
    val title: String,
    val selections: List<MultiSelectionItem>,
    val items: List<MultiSelectionItem>,
    val button: String
) : DomainModel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiItemSelectionScreenInfo> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiItemSelectionScreenInfo) return false
        if (title != other.title) return false
        if (selections != other.selections) return false
        if (items != other.items) return false
        if (button != other.button) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + selections.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + button.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultiItemSelectionScreenInfo(title=$title, selections=$selections, items=$items, button=$button)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel. With two selections and three items, the Parcel
     * holds the title, 2, two item records, 3, three item records, then the button.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(selections.size)
        selections.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(button)
    }

    class Creator : Parcelable.Creator<MultiItemSelectionScreenInfo> {
        /**
         * Each item is rebuilt with the MultiSelectionItem creator, since the write side stores no
         * type tag. The !! on each string throws if the Parcel holds null there.
         */
        override fun createFromParcel(source: Parcel): MultiItemSelectionScreenInfo {
            return MultiItemSelectionScreenInfo(
                title = source.readString()!!,
                selections = mutableListOf<MultiSelectionItem>().apply {
                    val count = source.readInt()
                    repeat(count) {
                        add(parcelableCreator<MultiSelectionItem>().createFromParcel(source))
                    }
                },
                items = mutableListOf<MultiSelectionItem>().apply {
                    val count = source.readInt()
                    repeat(count) {
                        add(parcelableCreator<MultiSelectionItem>().createFromParcel(source))
                    }
                },
                button = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MultiItemSelectionScreenInfo?> {
            return arrayOfNulls<MultiItemSelectionScreenInfo?>(size)
        }
    }
}
