/*
 * Models one selectable property feature: an id, whether it is required, a type string, a title
 * and its list of key/value options. FeatureContext writes and reads its features through these
 * same parcel methods. The parcel layout is id, required as 0 or 1, type, title, then the option
 * count followed by each Value written in place.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

class Feature(
    val id: Long,
    val required: Boolean,
    val featureType: String,
    val title: String,
    val values: List<Value>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Feature) return false

        if (id != other.id) return false
        if (required != other.required) return false
        if (featureType != other.featureType) return false
        if (title != other.title) return false
        // List equality compares element by element, so the result depends on Value's equals.
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + required.hashCode()
        result = 31 * result + featureType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "Feature(id=$id, required=$required, featureType=$featureType, title=$title, values=$values)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // A Parcel has no boolean slot here, so the flag is stored as an int and read back as true
        // for any non-zero value.
        dest.writeInt(if (required) 1 else 0)
        dest.writeString(featureType)
        dest.writeString(title)
        // The count goes first so createFromParcel knows how many values to read. For example, two
        // values write 2 and then each value's fields.
        dest.writeInt(values.size)
        for (value in values) {
            value.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature {
            return Feature(
                id = parcel.readLong(),
                required = parcel.readInt() != 0,
                featureType = parcel.readString()!!,
                title = parcel.readString()!!,
                values = (0 until parcel.readInt()).map {
                    // Each Value reads from the shared parcel position, so values come back in the
                    // order they were written.
                    Value.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls(size)
        }
    }
}
