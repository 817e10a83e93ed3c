/*
 * Carries the flow's start arguments through a hand-written Parcel format. writeToParcel and
 * createFromParcel must keep the same field order: the flag as an int, the rubric count, each
 * rubric serialized, and then the start type.
 */
package tj.somon.somontj.newproject.presentation

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import tj.somon.somontj.presentation.categoies.LiteCategory

class ScreenInfo(
    val isShowNewBuildingCategory: Boolean,
    val rubrics: List<LiteCategory>,
    val type: NewCategoriesStartType
) : DomainModel {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(
                if (isShowNewBuildingCategory)
                    1
                else 0
            )
            // The count prefix tells the reader how many serialized rubrics to read back before it
            // reaches the type.
            writeInt(rubrics.size)
            rubrics.forEach {
                writeSerializable(it)
            }
            writeParcelable(type, flags)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<ScreenInfo> {
        override fun createFromParcel(parcel: Parcel): ScreenInfo {
            with(parcel) {
                // Any non-zero int reads as true, matching the 1/0 that is written.
                val isShowNewBuildingCategory = parcel.readInt() != 0
                val count = parcel.readInt()
                val rubrics = ArrayList<LiteCategory>(count)
                var i = 0
                while (i < count) {
                    rubrics.add(readSerializable() as LiteCategory)
                    i++
                }
                return ScreenInfo(
                    isShowNewBuildingCategory,
                    rubrics,
                    type = parcel.readParcelable<NewCategoriesStartType>(
                        ScreenInfo::class.java.classLoader,
                    )!!
                )
            }
        }

        override fun newArray(size: Int): Array<ScreenInfo?> = arrayOfNulls(size)
    }
}
