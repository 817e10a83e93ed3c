/*
 * Holds one VIN document image record, an id plus large and preview image strings, and writes it
 * to a Parcel as a long followed by two strings.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class VinDocument(
    val documentId: Long,
    val largeImage: String,
    val previewImage: String
) : DomainModel {

    /**
     * Arguments are positional (documentId, largeImage, previewImage) and match the write order;
     * VinDocuments calls this constructor directly to read a nested document.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(documentId)
        parcel.writeString(largeImage)
        parcel.writeString(previewImage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VinDocument> {
        override fun createFromParcel(parcel: Parcel): VinDocument {
            return VinDocument(parcel)
        }

        override fun newArray(size: Int): Array<VinDocument?> {
            return arrayOfNulls(size)
        }
    }
}
