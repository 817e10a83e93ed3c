/*
 * Image attachment holding an original and a thumbnail string, which Android components can pass
 * to each other as a Parcel. Writing and reading both handle origin before thumbnail, and equality
 * and hashing use both fields.
 */
package tj.somon.somontj.retrofit.response

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

class ChatImage(
    val origin: String = "",
    private val thumbnail: String = ""
) : DomainModel, Parcelable {

    /**
     * Reads in the same order that writeToParcel writes; a null string in the parcel fails the !!
     * check with an exception.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatImage

        if (origin != other.origin) return false
        if (thumbnail != other.thumbnail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = origin.hashCode()
        result = 31 * result + thumbnail.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Joins both values with a dot: for example, origin a and thumbnail b give a.b.
        return "$origin.$thumbnail"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(origin)
        parcel.writeString(thumbnail)
    }

    companion object CREATOR : Parcelable.Creator<ChatImage> {
        override fun createFromParcel(parcel: Parcel): ChatImage {
            return ChatImage(parcel)
        }

        override fun newArray(size: Int): Array<ChatImage?> {
            return arrayOfNulls(size)
        }
    }
}
