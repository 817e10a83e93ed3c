/*
 * Lets a filter cross Android Parcel boundaries by writing its fields in a fixed order and reading
 * them back in that order through the nested Creator, which CREATOR exposes. The enum travels as
 * its name, the choices map as a count followed by key and value pairs, and booleans as 0 or 1
 * ints.
 */
package com.syverix.models.android

import android.os.Parcel
import android.os.Parcelable
import com.syverix.models.domain.FilterType

data class FastFilterParcelable(
    val name: String,
    val slug: String,
    val itemType: FilterType,
    val choices: Map<String, String>,
    val values: List<String?>,
    val verboseValues: List<String?>,
    val isDisplayNameForValue: Boolean,
    val measureUnit: String,
    val currencyFirst: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // createFromParcel must read fields in exactly this order, or every later value shifts.
        with(parcel) {
            writeString(name)
            writeString(slug)
            writeString(itemType.name)
            // The count tells the reader how many pairs follow; an empty map writes only 0.
            writeInt(choices.size)
            choices.forEach {
                writeString(it.key)
                writeString(it.value)
            }
            writeStringList(values)
            writeStringList(verboseValues)
            writeInt(if (isDisplayNameForValue) 1 else 0)
            writeString(measureUnit)
            writeInt(if (currencyFirst) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<FastFilterParcelable> {
        override fun createFromParcel(parcel: Parcel): FastFilterParcelable =
            with(parcel) {
                val name = readString()!!
                val slug = readString()!!
                // valueOf throws if the stored name matches no FilterType constant.
                val type = FilterType.valueOf(readString()!!)
                val size = readInt()
                val choices = LinkedHashMap<String, String>(size)
                repeat(size) { choices[readString()!!] = readString()!! }
                // Null entries written by writeStringList come back as null, which List<String?>
                // allows.
                val values = createStringArrayList()!!
                val verbose = createStringArrayList()!!
                val dispName = readInt() != 0
                val measureUnit = readString()!!
                val currencyFirst = readInt() != 0
                FastFilterParcelable(
                    name = name,
                    slug = slug,
                    itemType = type,
                    choices = choices,
                    values = values,
                    verboseValues = verbose,
                    isDisplayNameForValue = dispName,
                    measureUnit = measureUnit,
                    currencyFirst = currencyFirst,
                )
            }

        override fun newArray(size: Int): Array<FastFilterParcelable?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where the Parcelable framework looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FastFilterParcelable> = Creator()
    }
}
