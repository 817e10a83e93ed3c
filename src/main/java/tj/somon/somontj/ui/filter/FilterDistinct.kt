/*
 * Keeps the cities and location filter chosen for a picker item and turns them into its caption
 * text. The caption prefers the location filter, falls back to the city names, and is empty when
 * neither has content. Parcelling writes the city list, and CREATOR reads it back through the
 * secondary constructor, so a restored instance keeps its cities alongside a freshly built
 * LocationFilterTable.
 */
package tj.somon.somontj.ui.filter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.syverix.presentation.locationfilter.LocationFilterTable
import net.syverix.jacars.R
import tj.somon.somontj.model.City
import tj.somon.somontj.view.PickerComponent

class FilterDistinct() : PickerComponent.EditableItem {

    var city: MutableList<City> = mutableListOf()

    var locationFilter = LocationFilterTable()


    /**
     * Fills the already empty city list in place, in the same order that writeToParcel wrote it.
     */
    constructor(parcel: Parcel) : this() {
        with(parcel) {
            readList(city, City::class.java.classLoader)
        }
    }

    /**
     * The JVM name stops this from clashing with the setter Kotlin generates for the city
     * property; the list is stored by reference, not copied.
     */
    @JvmName("assignCity")
    fun setCity(city: MutableList<City>) {
        this.city = city
    }

    @JvmName("assignLocationFilter")
    fun setLocationFilter(locationFilter: LocationFilterTable) {
        this.locationFilter = locationFilter
    }

    override fun getCaption(context: Context) = fillCityData(context)

    /**
     * Empties the list in place, so a list handed in through setCity is also cleared for whoever
     * else holds it.
     */
    override fun clear() {
        city.clear()
        locationFilter = LocationFilterTable()
    }

    // Only the selected cities are parcelled; the location filter is not.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(city)
    }

    override fun describeContents() = 0

    private fun fillCityData(context: Context): String {
        when {
            locationFilter.isNotEmpty() -> {
                val string = locationFilter.selectedLocationFilters
                    .joinToString(transform = { it.name })
                // A non-empty table whose selected filters give no names yields an empty join,
                // which is shown as the custom location text instead.
                return string.ifEmpty { context.getString(R.string.custom_location) }
            }

            city.isNotEmpty() -> {
                return city.joinToString(transform = { it.name })
            }

            else -> return ""
        }
    }

    /**
     * Nothing is checked here, so every state counts as valid.
     */
    override val isValid: Boolean get() = true

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterDistinct> = object : Parcelable.Creator<FilterDistinct> {
            override fun createFromParcel(source: Parcel) = FilterDistinct(source)

            override fun newArray(size: Int) = arrayOfNulls<FilterDistinct>(size)
        }
    }
}
