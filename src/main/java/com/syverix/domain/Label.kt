/*
 * Realm object with mutable text and color; the empty defaults give it the no-argument constructor
 * Realm needs, and it also passes through a Parcel as two strings.
 */
package com.syverix.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import io.realm.RealmObject

open class Label(
    var text: String = "",
    var color: String = ""
) : RealmObject(), DomainModel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = object : Parcelable.Creator<Label> {
            // Reads text then color to match writeToParcel; a null string makes !! throw.
            override fun createFromParcel(parcel: Parcel) = Label(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Label?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(color)
    }

    override fun describeContents() = 0

}
