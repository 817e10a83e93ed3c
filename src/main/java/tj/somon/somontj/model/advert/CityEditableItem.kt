/*
 * Parcelable picker value that stores a location choice either as a LocationFilter or as a map
 * from City to its districts. isValid and getCaption check the filter first and fall back to the
 * map, and clear empties both. writeToParcel writes the map and then the filter, and the private
 * constructor reads them back in the same order.
 */
package tj.somon.somontj.model.advert

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.syverix.domain.LocationFilter
import kotlin.jvm.JvmField
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.view.PickerComponent

class CityEditableItem : PickerComponent.EditableItem {

    var cities: MutableMap<City, List<District>> = mutableMapOf()
        private set
    private var locationFilter: LocationFilter? = null

    fun setLocationFilter(locationFilter: LocationFilter?) {
        this.locationFilter = locationFilter
    }

    override val isValid: Boolean
        get() {
            val city = cities.keys
            // Valid when a filter is set or the map has exactly one city; an empty map, or two
            // cities with no filter, is invalid.
            return if (locationFilter != null ||
                (cities.values.size == 1) ||
                (city.size == 1)
            ) {
                true
            } else false
        }

    override fun getCaption(aContext: Context) = fillCityData()

    override fun clear() {
        // A fresh map replaces the old one, so a reference obtained earlier through cities keeps
        // its contents.
        cities = mutableMapOf()
        locationFilter = null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeMap(cities)
        dest.writeParcelable(locationFilter, flags)
    }

    constructor()

    private constructor(parcel: Parcel) : this() {
        parcel.readMap(cities, City::class.java.classLoader)
        locationFilter = parcel.readParcelable(LocationFilter::class.java.classLoader)
    }

    private fun fillCityData(): String? {
        val districts = cities.values.firstOrNull() ?: listOf()

        return when {
            locationFilter != null -> locationFilter?.name
            // Only the first map entry is used: a city A with districts B and C gives "A, B, C",
            // and a city with no districts gives just its name.
            districts.isNotEmpty() ->
                cities.keys.firstOrNull()?.name + ", " +
                    TextUtils.join(", ", districts.map { it.name })
            else ->
                cities.keys.firstOrNull()?.name
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityEditableItem> = object : Parcelable.Creator<CityEditableItem> {
            override fun createFromParcel(source: Parcel): CityEditableItem = CityEditableItem(source)
            override fun newArray(size: Int): Array<CityEditableItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
