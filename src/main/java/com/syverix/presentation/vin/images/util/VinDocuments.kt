/*
 * Bundles an optional front and an optional back Vin and parcels them as two serializable entries,
 * always written and read front first. VinScannerArgs writes this inline in its own parcel.
 */
package com.syverix.presentation.vin.images.util

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import tj.somon.somontj.model.advert.Vin

data class VinDocuments(
    val front: Vin?,
    val back: Vin?,
) : DomainModel {

    /**
     * True when at least one side is present; false only when both are null.
     */
    fun isNotEmpty() = front != null || back != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(front)
        dest.writeSerializable(back)
    }

    /**
     * Reads in the same order writeToParcel writes, so a null side stays null rather than shifting
     * into the other.
     */
    class Creator : Parcelable.Creator<VinDocuments> {

        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel) = VinDocuments(
            front = parcel.readSerializable() as Vin?,
            back = parcel.readSerializable() as Vin?,
        )

        override fun newArray(size: Int) = arrayOfNulls<VinDocuments>(size)
    }

    companion object {

        /**
         * Android looks up this static CREATOR field through reflection, so it must stay a
         * JvmField.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VinDocuments> = Creator()
    }
}
