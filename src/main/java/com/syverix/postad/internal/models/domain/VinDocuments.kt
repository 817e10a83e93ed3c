/*
 * Pairs optional front and back VIN documents and stores each in a Parcel behind an int presence
 * flag, so a missing side takes one int.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class VinDocuments(
    val front: VinDocument? = null,
    val back: VinDocument? = null
) : DomainModel {

    /**
     * Each flag is read just before its document: with front present and back null, the parcel
     * holds 1, long, string, string, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) VinDocument(parcel) else null,
        if (parcel.readInt() != 0) VinDocument(parcel) else null
    )

    /**
     * The document is written inline, not through writeParcelable, so the reader must consume it
     * with the VinDocument constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (front != null) {
            parcel.writeInt(1)
            front.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (back != null) {
            parcel.writeInt(1)
            back.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VinDocuments> {
        override fun createFromParcel(parcel: Parcel): VinDocuments {
            return VinDocuments(parcel)
        }

        override fun newArray(size: Int): Array<VinDocuments?> {
            return arrayOfNulls(size)
        }
    }
}
