package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One choice of a feature: the key sent back to the server and the text shown for it. Written
 * inline inside Feature's parcel, key then value.
 */
data class Value(
    val key: String,
    val value: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value =
            Value(key = parcel.readString()!!, value = parcel.readString()!!)

        override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
    }
}
