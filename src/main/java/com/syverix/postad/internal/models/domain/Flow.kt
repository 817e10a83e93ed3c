/*
 * Bundles three optional step payloads (image batch, VIN and location) and writes each to the
 * Parcel as an int flag, followed by that payload's own fields when it is non-null.
 * createFromParcel reads the flags in the same image, VIN, location order and hands each present
 * payload to its CREATOR. The nested classes' write and read orders must therefore stay in step
 * with this one.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class Flow(
    val imageBatch: ImageBatchPayload?,
    val vinPayload: VinPayload?,
    val locationPayload: LocationPayload?,
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (imageBatch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imageBatch.writeToParcel(dest, flags)
        }
        if (vinPayload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vinPayload.writeToParcel(dest, flags)
        }
        if (locationPayload == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        locationPayload.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<Flow> {
        override fun createFromParcel(parcel: Parcel): Flow {
            return Flow(
                if (parcel.readInt() == 0) null else ImageBatchPayload.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VinPayload.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LocationPayload.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<Flow?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Flow> = Creator()
    }
}
