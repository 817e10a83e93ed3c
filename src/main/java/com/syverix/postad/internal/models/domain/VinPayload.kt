/*
 * Ties a value key to a set of VIN documents and writes both into one Parcel: the key string
 * first, then the documents' own flagged layout.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class VinPayload(
    val valueKey: String,
    val documents: VinDocuments
) : DomainModel {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        VinDocuments(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(valueKey)
        // No presence flag precedes the documents because the property is non-null, and
        // VinDocuments(parcel) reads them back inline.
        documents.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VinPayload> {
        override fun createFromParcel(parcel: Parcel): VinPayload {
            return VinPayload(parcel)
        }

        override fun newArray(size: Int): Array<VinPayload?> {
            return arrayOfNulls(size)
        }
    }
}
