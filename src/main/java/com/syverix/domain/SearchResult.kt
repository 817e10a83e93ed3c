/*
 * Holds a search query with an optional suggestion and friendly URL, and writes them to a Parcel
 * in a fixed order that the private constructor reads back.
 */
package com.syverix.domain

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

import tj.somon.somontj.model.Suggested

data class SearchResult(
    val query: String? = null,
    private val suggested: Suggested? = null,
    private val friendlyUrl: String? = null
) : DomainModel {

    /**
     * Strings are read as nullable, so null values survive the round trip. Only suggested needs a
     * presence flag, because its creator reads straight from the parcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Suggested.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        // The 0 or 1 flag tells the reader whether Suggested data follows.
        if (suggested == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            suggested.writeToParcel(parcel, flags)
        }
        parcel.writeString(friendlyUrl)
    }

    companion object CREATOR : Parcelable.Creator<SearchResult> {
        override fun createFromParcel(parcel: Parcel): SearchResult {
            return SearchResult(parcel)
        }

        override fun newArray(size: Int): Array<SearchResult?> {
            return arrayOfNulls(size)
        }
    }

}
