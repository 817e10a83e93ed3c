/*
 * Holds the settings for a text input field and writes them to an Android Parcel and reads them
 * back. A Parcel is read in sequence and stores no field names. writeToParcel and createFromParcel
 * must therefore keep the same field order.
 */
package com.syverix.bdui.items.domain.formatters

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

/**
 * @property keyboard формат клавиатуры.
 * @property minLines минимальное количество строк.
 * @property maxLines максимальное количество строк.
 */
class InputFormatter(
    val keyboard: String,
    val minLines: Int,
    val thousandSeparator: Boolean,
    val digitsOnly: Boolean,
    val maxLines: Int?,
    val suffix: String?,
    val prefix: String?,
    val maxLength: Int?,

    ) : DomainModel {
    companion object CREATOR : Parcelable.Creator<InputFormatter> {
        /**
         * Reads the fields in the order writeToParcel writes them. Any nonzero int reads back as
         * true. Each nullable Int is stored as a flag followed by the value only when the flag is
         * 1. For example, maxLength = 80 is stored as 1 then 80, while null is stored as a single
         * 0.
         */
        override fun createFromParcel(parcel: Parcel): InputFormatter = InputFormatter(
            keyboard = parcel.readString()!!,
            minLines = parcel.readInt(),
            thousandSeparator = parcel.readInt() != 0,
            digitsOnly = parcel.readInt() != 0,
            maxLines = if (parcel.readInt() == 0) null else parcel.readInt(),
            suffix = parcel.readString(),
            prefix = parcel.readString(),
            maxLength = if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int) = arrayOfNulls<InputFormatter>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(keyboard)
        writeInt(minLines)
        writeInt(if (thousandSeparator) 1 else 0)
        writeInt(if (digitsOnly) 1 else 0)
        // A null maxLines writes only the 0 flag, so no value slot follows it in the parcel.
        maxLines?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(suffix)
        writeString(prefix)
        maxLength?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)

    }
}
