/*
 * Holds a key and label pair that travels through Android Parcels. writeToParcel writes the key
 * and then the label, and Creator reads them back in that order.
 */
package com.syverix.storybook.modal.singleselect

import android.os.Parcel
import android.os.Parcelable

import com.syverix.storybook.common.DomainModel

class SelectionItem(val key: String, val label: String) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
    }

    class Creator : Parcelable.Creator<SelectionItem> {
        override fun createFromParcel(source: Parcel): SelectionItem {
            // This must read in writeToParcel's order, key before label, or the two fields come
            // back swapped.
            return SelectionItem(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectionItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionItem> = Creator()
    }
}
