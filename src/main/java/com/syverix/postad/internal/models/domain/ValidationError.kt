/*
 * Describes one validation failure as a field, a message and a private code, and copies all three
 * strings to and from a Parcel in that same order.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

class ValidationError(
    val field: String,
    val message: String,
    private val code: String
) : DomainModel {

    companion object CREATOR : Parcelable.Creator<ValidationError> {
        override fun createFromParcel(parcel: Parcel): ValidationError {
            // Each string is read with !!, so a null in any slot throws NullPointerException
            // instead of yielding an error.
            val field = parcel.readString()!!
            val message = parcel.readString()!!
            val code = parcel.readString()!!
            return ValidationError(field, message, code)
        }

        override fun newArray(size: Int): Array<ValidationError?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeString(message)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

}
