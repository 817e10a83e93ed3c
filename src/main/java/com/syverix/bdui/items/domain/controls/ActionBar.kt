/*
 * Wraps a single title string for parceling: writeToParcel writes it and Creator reads it back.
 */
package com.syverix.bdui.items.domain.controls

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class ActionBar(val title: String) : DomainModel {
    class Creator : Parcelable.Creator<ActionBar> {
        override fun createFromParcel(source: Parcel): ActionBar {
            // A null string in the parcel fails the non-null assertion and throws rather than
            // producing an ActionBar.
            return ActionBar(
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActionBar?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionBar> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0
}
