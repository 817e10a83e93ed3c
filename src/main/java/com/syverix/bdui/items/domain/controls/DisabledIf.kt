/*
 * Pairs a field name with a DisableOperator and parcels both as strings, writing the operator by
 * its constant name.
 */
package com.syverix.bdui.items.domain.controls

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class DisabledIf(val field: String, val operator: DisableOperator) : DomainModel {
    class Creator : Parcelable.Creator<DisabledIf> {
        override fun createFromParcel(source: Parcel): DisabledIf {
            val field = source.readString()!!
            // valueOf takes the constant name written by writeToParcel, such as EMPTY, not the
            // lowercase operator string, and it throws on an unmatched name.
            val operator = DisableOperator.valueOf(source.readString()!!)
            return DisabledIf(field, operator)
        }

        override fun newArray(size: Int): Array<DisabledIf?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisabledIf> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(field)
        dest.writeString(operator.name)
    }

    override fun describeContents(): Int = 0
}
