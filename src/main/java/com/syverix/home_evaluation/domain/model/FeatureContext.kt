/*
 * Carries the location and the features that a question response may attach, as a Parcelable with
 * hand-written equality and hashing. DEFAULT is the empty instance the mapper substitutes when a
 * response has no context. The parcel layout is a presence int for locationId, followed by the id
 * when present, then the nullable name, then a feature count and each Feature in turn.
 * createFromParcel reads these in exactly that order.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

class FeatureContext(
    val locationId: Int?,
    val locationName: String?,
    val features: List<Feature>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureContext) return false

        if (locationId != other.locationId) return false
        if (locationName != other.locationName) return false
        if (features != other.features) return false

        return true
    }

    override fun hashCode(): Int {
        // A null locationId contributes 0, and a non-null one contributes its own value, since an
        // Int's hash is the number itself.
        var result = locationId ?: 0
        result = 31 * result + (locationName?.hashCode() ?: 0)
        result = 31 * result + features.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeatureContext(locationId=$locationId, locationName=$locationName, features=$features)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag first, then the value itself when present
        if (locationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(locationId)
        }
        // writeString accepts null, so the nullable name needs no separate flag, unlike
        // locationId.
        dest.writeString(locationName)
        dest.writeInt(features.size)
        for (feature in features) {
            feature.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeatureContext> {

        /**
         * This shared instance has a null location, a null name and an empty feature list, and the
         * mapper uses it in place of a missing context.
         */
        val DEFAULT = FeatureContext(null, null, emptyList())

        override fun createFromParcel(parcel: Parcel): FeatureContext {
            // Reads the flag first and consumes a second int only when the flag is non-zero. For
            // example, 1 followed by 42 gives locationId 42, while a lone 0 gives null.
            val locationId = if (parcel.readInt() == 0) null else parcel.readInt()
            // locationName is read without !!, so a null name written above comes back as null.
            return FeatureContext(
                locationId = locationId,
                locationName = parcel.readString(),
                features = (0 until parcel.readInt()).map {
                    Feature.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<FeatureContext?> {
            return arrayOfNulls(size)
        }
    }
}
