/*
 * Holds the settings of a text area (text, hints, line and length limits, error state,
 * prefix/suffix, button flags) and moves them through an Android Parcel. writeToParcel writes
 * every property in a fixed order, and Creator.createFromParcel reads them back in that same
 * order. Booleans become 1/0 ints, nullable ints become a presence flag plus the value, and the
 * enum travels as its name. Any change to one side's order must be made to the other.
 */
package com.syverix.storybook.screens.textfield

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.syverix.storybook.common.DomainModel
import com.syverix.storybook.common.InputType

data class TextAreaData(
    val value: String = "",
    val placeholder: String = "",
    val minLines: Int? = 1,
    val maxLines: Int? = null,
    val enabled: Boolean = true,
    val isError: Boolean = false,
    val errorText: String? = null,
    val inputType: InputType = InputType.TEXT,
    val maxLength: Int? = null,
    val isShowMaxLength: Boolean = false,
    val prefix: String? = null,
    val suffix: String? = null,
    val showClearButton: Boolean = false,
    val showSearchIconPrefix: Boolean = false
) : DomainModel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextAreaData> = Creator()
    }

    class Creator : Parcelable.Creator<TextAreaData> {
        override fun createFromParcel(parcel: Parcel): TextAreaData {
            // The non-null assertion holds for parcels from writeToParcel, which always writes
            // non-null value and placeholder strings.
            val value = parcel.readString()!!
            val placeholder = parcel.readString()!!
            // Nullable ints are written as a presence flag followed by the value
            val hasMinLines = parcel.readInt() != 0
            val minLines = if (hasMinLines) parcel.readInt() else null
            val hasMaxLines = parcel.readInt() != 0
            val maxLines = if (hasMaxLines) parcel.readInt() else null
            val enabled = parcel.readInt() != 0
            val isError = parcel.readInt() != 0
            // Nullable strings need no flag because readString returns null when null was written.
            val errorText = parcel.readString()
            // valueOf throws IllegalArgumentException if the stored name matches no current
            // InputType constant, for example after a rename.
            val inputType = InputType.valueOf(parcel.readString()!!)
            val hasMaxLength = parcel.readInt() != 0
            val maxLength = if (hasMaxLength) parcel.readInt() else null
            val isShowMaxLength = parcel.readInt() != 0
            val prefix = parcel.readString()
            val suffix = parcel.readString()
            val showClearButton = parcel.readInt() != 0
            val showSearchIconPrefix = parcel.readInt() != 0
            return TextAreaData(
                value, placeholder, minLines, maxLines, enabled, isError, errorText,
                inputType, maxLength, isShowMaxLength, prefix, suffix, showClearButton, showSearchIconPrefix
            )
        }

        override fun newArray(size: Int): Array<TextAreaData?> = arrayOfNulls(size)
    }

    override fun toBundle(): Bundle = super.toBundle()

    override fun describeContents(): Int = 0

    /**
     * With the defaults (minLines 1, maxLines null), the ints after the two strings are 1, 1, then
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(placeholder)
        if (minLines != null) {
            dest.writeInt(1)
            dest.writeInt(minLines)
        } else {
            dest.writeInt(0)
        }
        if (maxLines != null) {
            dest.writeInt(1)
            dest.writeInt(maxLines)
        } else {
            dest.writeInt(0)
        }
        // Booleans are read back with != 0, so any non-zero int means true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (isError) 1 else 0)
        dest.writeString(errorText)
        dest.writeString(inputType.name)
        if (maxLength != null) {
            dest.writeInt(1)
            dest.writeInt(maxLength)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (isShowMaxLength) 1 else 0)
        dest.writeString(prefix)
        dest.writeString(suffix)
        dest.writeInt(if (showClearButton) 1 else 0)
        dest.writeInt(if (showSearchIconPrefix) 1 else 0)
    }
}
