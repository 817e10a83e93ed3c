/*
 * A picker item holding the chosen area: a location name, plus either a radius or a polygon flag.
 * It can be parcelled, cleared back to its defaults, and always reports itself valid. getCaption
 * picks the label shown for the current state.
 */
package tj.somon.somontj.ui.filter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import net.syverix.jacars.R
import tj.somon.somontj.view.PickerComponent

class FilterArea() : PickerComponent.EditableItem {

    var locationName: String = ""
    var radius: Int = 0
    var polygon: Boolean = false

    /**
     * Fields are read in the same order writeToParcel writes them: name, then polygon as 0/1, then
     * radius.
     */
    constructor(parcel: Parcel) : this() {
        locationName = parcel.readString() ?: ""
        polygon = parcel.readInt() != 0
        radius = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationName)
        parcel.writeInt(if (polygon) 1 else 0)
        parcel.writeInt(radius)
    }

    override fun describeContents(): Int = 0

    override val isValid: Boolean get() = true

    override fun clear() {
        locationName = ""
        polygon = false
        radius = 0
    }

    override fun getCaption(aContext: Context): String {
        return when {
            // radius is checked before polygon. Integer division turns, for example, 2500 into
            // "(+2 km)", and 999 into "(+0 km)".
            radius > 0 -> "$locationName (+${radius / 1000} km)"
            polygon -> locationName
            else -> aContext.getString(R.string.all_cities)
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterArea> {

        override fun createFromParcel(parcel: Parcel): FilterArea {
            return FilterArea(parcel)
        }

        override fun newArray(size: Int): Array<FilterArea?> {
            return arrayOfNulls(size)
        }
    }
}
