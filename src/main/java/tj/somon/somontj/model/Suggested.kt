/*
 * Carries one suggested rubric and lets it cross process or screen boundaries inside an Android
 * Parcel as well as through Java serialization. writeToParcel writes the fields in a fixed order,
 * and the nested Creator, published through the static CREATOR field, reads them back in that same
 * order, so both sides must always change together. Booleans travel as the ints 1 or 0, and
 * strings and the breadcrumb list use the parcel's string methods.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import java.io.Serializable

data class Suggested(
    val id: Int,
    val name: String,
    val isHasChildren: Boolean,
    private val img: String,
    private val rubricType: Int,
    private val rubricTypeSlug: String,
    private val isAutoRubric: Boolean,
    private val isJobRubric: Boolean,
    private val isAdultRubric: Boolean,
    val breadcrumbs: List<String>,
) : DomainModel, Serializable {
    /**
     * Zero means no special objects, such as file descriptors, are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // Encoded as 1 or 0; createFromParcel treats any non-zero int as true.
        dest.writeInt(if (isHasChildren) 1 else 0)
        dest.writeString(img)
        dest.writeInt(rubricType)
        dest.writeString(rubricTypeSlug)
        dest.writeInt(if (isAutoRubric) 1 else 0)
        dest.writeInt(if (isJobRubric) 1 else 0)
        dest.writeInt(if (isAdultRubric) 1 else 0)
        // Written last, so createStringArrayList must also be the last read.
        dest.writeStringList(breadcrumbs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Suggested> = Creator()
    }

    class Creator : Parcelable.Creator<Suggested> {
        override fun createFromParcel(parcel: Parcel): Suggested {
            val id = parcel.readInt()
            val name = parcel.readString()
            // Matches the 1/0 encoding above, for example 1 gives true and 0 gives false.
            val isHasChildren = parcel.readInt() != 0
            val img = parcel.readString()
            val rubricType = parcel.readInt()
            val rubricTypeSlug = parcel.readString()
            val isAutoRubric = parcel.readInt() != 0
            val isJobRubric = parcel.readInt() != 0
            val isAdultRubric = parcel.readInt() != 0
            val breadcrumbs = parcel.createStringArrayList()

            // The !! assertions throw NullPointerException if a string slot held null, which also
            // happens when the read order no longer matches the write order.
            return Suggested(
                id = id,
                name = name!!,
                isHasChildren = isHasChildren,
                img = img!!,
                rubricType = rubricType,
                rubricTypeSlug = rubricTypeSlug!!,
                isAutoRubric = isAutoRubric,
                isJobRubric = isJobRubric,
                isAdultRubric = isAdultRubric,
                breadcrumbs = breadcrumbs
            )
        }

        /**
         * Gives the framework an array for parcelled Suggested values; every slot starts null.
         */
        override fun newArray(size: Int): Array<Suggested?> {
            return arrayOfNulls(size)
        }
    }
}
