/*
 * Carries the optional hint and starting input for the search screen and packs them into a Parcel
 * by hand.
 */
package com.syverix.presentation.search

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class SearchInfo(
    val hint: String? = null,
    val input: String? = null,
) : DomainModel {

    override fun toBundle(): Bundle = super.toBundle()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the reads in createFromParcel, which fill hint and then input in
        // argument order.
        dest.writeString(hint)
        dest.writeString(input)
    }

    class Creator : Parcelable.Creator<SearchInfo> {
        override fun createFromParcel(parcel: Parcel): SearchInfo {
            return SearchInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchInfo> = Creator()
    }
}
