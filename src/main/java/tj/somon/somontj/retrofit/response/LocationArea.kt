/*
 * Represents a point given by the JSON keys lat and lng plus an integer radius. It travels through
 * a Parcel field by field, and equality and hashing compare all three values.
 */
package tj.somon.somontj.retrofit.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationArea(
    @SerializedName("lat") var latitude: Double = 0.0,
    @SerializedName("lng") var longitude: Double = 0.0,
    @SerializedName("radius") var radius: Int = 0
) : Parcelable {
    /**
     * Reads two doubles and then an int, matching the order in writeToParcel. Changing the order
     * on one side alone would swap latitude, longitude and radius.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(radius)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "LocationArea(latetude=$latitude, longetude=$longitude, radius=$radius)"
    }
    //не удаляй equals и hashcode
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationArea

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (radius != other.radius) return false

        return true
    }

    /**
     * Folds the fields with factor 31. For example, lat 0.0, lng 0.0 and radius 5 give 0, then
     * 31*0+0 = 0, then 31*0+5 = 5.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + radius
        return result
    }


    companion object CREATOR : Parcelable.Creator<LocationArea> {
        override fun createFromParcel(parcel: Parcel) = LocationArea(parcel)

        override fun newArray(size: Int): Array<LocationArea?> = arrayOfNulls(size)
    }
}
