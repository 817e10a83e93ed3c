/*
 * Carries a sorting option's label and value and flattens it into a Parcel by hand, writing label
 * then value, which CREATOR reads back in the same order.
 */
package com.syverix.seller.card.internal.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

/**
 * Доменная модель сортировки.
 */
class ListingSorting(
    val label: String,
    val value: String
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ListingSorting> = object : Parcelable.Creator<ListingSorting> {
            // Reads must follow the write order; a null string from the parcel throws here.
            override fun createFromParcel(parcel: Parcel) = ListingSorting(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<ListingSorting?> = arrayOfNulls(size)
        }
    }
}
