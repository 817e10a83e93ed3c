/*
 * Holds one answer option, an integer id and its text, as a Parcelable value with hand-written
 * equality, hashing and toString. writeToParcel and createFromParcel must agree on order: the id
 * as an int, then the value string.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

class Answer(val id: Int, val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Answer) return false

        if (id != other.id) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Combines id and value with the multiplier 31, so answers that are equal produce equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Answer(id=$id, value=$value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            // Reads back in write order, and the !! throws if the string slot reads as null.
            return Answer(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }
}
