/*
 * Writes the sorting choices to a Parcel as a count followed by each ListingSorting in order.
 * CREATOR reads the same count and items back in that order, so a reordered write or read would
 * misalign every item after it.
 */
package com.syverix.seller.card.internal.presentation

import android.os.Parcel
import android.os.Parcelable
import com.syverix.seller.card.internal.presentation.model.ListingSorting
import com.aldenex.DomainModel

internal class SortingInfo(val sortingChoices: List<ListingSorting>) : DomainModel {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sortingChoices.size)
        sortingChoices.forEach { it.writeToParcel(dest, flags) }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SortingInfo> {
            override fun createFromParcel(parcel: Parcel): SortingInfo {
                val count = parcel.readInt()
                // Each item is read straight from the shared parcel position, so count must equal
                // the number written.
                val choices = List(count) { ListingSorting.CREATOR.createFromParcel(parcel) }
                return SortingInfo(choices)
            }
            override fun newArray(size: Int): Array<SortingInfo?> = arrayOfNulls(size)
        }
    }
}
