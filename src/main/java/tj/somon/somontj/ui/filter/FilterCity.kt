/*
 * A picker item holding the selected cities, each with its chosen districts, in insertion order.
 * It can be parcelled as a map. It is valid when at least one city is present, and its caption
 * falls back to all_cities when empty. The private parcel constructor is reached only through
 * CREATOR.
 */
package tj.somon.somontj.ui.filter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap
import net.syverix.jacars.R
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.realm.Cities
import tj.somon.somontj.view.PickerComponent

class FilterCity() : PickerComponent.EditableItem {

    var cities: Map<City, List<District>> = LinkedHashMap()

    private constructor(parcel: Parcel) : this() {
        cities = LinkedHashMap()
        // The map is filled in place, using City's class loader so that City and District entries
        // can be read back.
        parcel.readMap(cities as LinkedHashMap<City, List<District>>,
            City::class.java.classLoader)
    }

    /**
     * It is true when the map has at least one entry.
     */
    override val isValid: Boolean
        get() {
            val citiesList = cities.keys
            return cities.values.isNotEmpty() || citiesList.isNotEmpty()
        }

    override fun getCaption(context: Context): String {
        return fillCityData(context)
    }

    override fun clear() {
        cities = LinkedHashMap()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeMap(cities)
    }

    private fun fillCityData(context: Context): String {
        if (cities.isEmpty()) {
            return context.getString(R.string.all_cities)
        }
        return Cities.toWordy(cities)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterCity> = object : Parcelable.Creator<FilterCity> {
            override fun createFromParcel(source: Parcel): FilterCity = FilterCity(source)
            override fun newArray(size: Int): Array<FilterCity?> = arrayOfNulls(size)
        }
    }
}
