/*
 * Defines every action the filter screen can report: text, price, sort and exchange edits,
 * location and category picking, edits to single attributes keyed by attribute key, and apply or
 * clear-all requests. Object events carry no data, while data classes carry the new value.
 */
package tj.somon.somontj.ui.filter.filterredesign

import com.syverix.presentation.locationfilter.LocationFilterTable
import tj.somon.somontj.ui.filter.AdFilter

sealed class FiltersEvent {
    data class SearchChanged(val value: String) : FiltersEvent()
    data class PriceFromChanged(val value: String) : FiltersEvent()
    data class PriceToChanged(val value: String) : FiltersEvent()
    data class OrderChanged(val orderKey: String) : FiltersEvent()
    data class ExchangeChanged(val isChecked: Boolean) : FiltersEvent()

    data class LocationUpdated(val filter: AdFilter) : FiltersEvent()
    data class LocationListUpdated(val locationFilter: LocationFilterTable) : FiltersEvent()
    object LocationSelectClicked : FiltersEvent()
    object LocationClearClicked : FiltersEvent()

    data class CategorySelected(val categoryId: Int) : FiltersEvent()
    object CategorySelectClicked : FiltersEvent()
    object CategoryClearClicked : FiltersEvent()

    data class AttributeInputChanged(val attributeKey: String, val value: String) : FiltersEvent()
    /**
     * Either bound key may be null.
     */
    data class AttributeRangeChanged(
        val attributeKey: String,
        val minKey: String?,
        val maxKey: String?,
    ) : FiltersEvent()
    /**
     * A null valueKey is allowed here, unlike the non-null set in AttributeMultiChoice.
     */
    data class AttributeSingleChoice(val attributeKey: String, val valueKey: String?) : FiltersEvent()
    /**
     * Carries the whole selected set, so a key cannot appear twice.
     */
    data class AttributeMultiChoice(val attributeKey: String, val valueKeys: Set<String>) : FiltersEvent()

    object ApplyClicked : FiltersEvent()
    object ClearAllClicked : FiltersEvent()
}
