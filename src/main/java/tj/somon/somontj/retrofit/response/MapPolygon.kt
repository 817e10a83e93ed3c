/*
 * Wraps one polygon string from JSON so it can pass through a Parcel. Two instances are equal when
 * their strings match, and the hash follows that string.
 */
package tj.somon.somontj.retrofit.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MapPolygon(
    @SerializedName("polygon")
    val polygon: String,
) : Parcelable {
    /**
     * A null string read back from the Parcel becomes empty, so polygon stays non-null after
     * unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(polygon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MapPolygon> {

        override fun createFromParcel(parcel: Parcel): MapPolygon = MapPolygon(parcel)

        override fun newArray(size: Int): Array<MapPolygon?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MapPolygon

        if (polygon != other.polygon) return false

        return true
    }

    /**
     * Uses only polygon, the same field equals compares, so equal polygons always share a hash.
     */
    override fun hashCode(): Int {
        return polygon.hashCode()
    }
}
