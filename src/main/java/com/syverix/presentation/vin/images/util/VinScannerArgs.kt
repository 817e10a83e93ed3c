/*
 * Carries VinDocuments and an isLocalChanges flag into the VIN screens as one Parcelable. Writing
 * and reading must keep the same order: the documents first, then the flag as an int.
 */
package com.syverix.presentation.vin.images.util

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

class VinScannerArgs(
    val vinDocuments: VinDocuments,
    val isLocalChanges: Boolean,
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The documents are written inline with no class header, which is why the Creator
            // reads them back straight through VinDocuments.CREATOR.
            vinDocuments.writeToParcel(this, flags)
            // The flag is stored as 1 or 0; on reading, any nonzero value gives true.
            writeInt(if (isLocalChanges) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<VinScannerArgs> {

        override fun createFromParcel(parcel: Parcel): VinScannerArgs = with(parcel) {
            VinScannerArgs(
                vinDocuments = VinDocuments.CREATOR.createFromParcel(this),
                isLocalChanges = readInt() != 0
            )
        }

        /**
         * Each slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<VinScannerArgs?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VinScannerArgs> = Creator()
    }
}
