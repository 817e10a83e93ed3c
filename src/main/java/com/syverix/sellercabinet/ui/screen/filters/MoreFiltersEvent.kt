/*
 * Cases carrying a value each update one field. The Show objects ask for a picker and the Clear
 * objects reset one field. The last three act on the whole form.
 */
package com.syverix.sellercabinet.ui.screen.filters

import com.syverix.sellercabinet.domain.model.filters.FilterOption

/**
 * Everything the more-filters screen and its pickers send to MoreFiltersViewModel.onEvent.
 */
sealed class MoreFiltersEvent {
    /**
     * The params string is sent raw. MoreFiltersPage sends it again whenever the string changes.
     */
    data class Initialize(val paramsJson: String) : MoreFiltersEvent()

    data class UpdateKeyword(val keyword: String) : MoreFiltersEvent()
    /**
     * Prices stay strings here, matching the String results the price pickers return through saved
     * state.
     */
    data class UpdatePriceFrom(val price: String) : MoreFiltersEvent()
    data class UpdatePriceTo(val price: String) : MoreFiltersEvent()
    /**
     * This event carries whole FilterOption objects. The page maps the picker's keys back to
     * options and drops keys with no match.
     */
    data class SelectLocations(val locations: List<FilterOption>) : MoreFiltersEvent()
    /**
     * The phone may be null, and the page forwards a null phone result unchanged.
     */
    data class SelectPhone(val phone: String?) : MoreFiltersEvent()

    data object ShowLocationPicker : MoreFiltersEvent()
    data object ShowPhonePicker : MoreFiltersEvent()
    data object ShowPriceFromPicker : MoreFiltersEvent()
    data object ShowPriceToPicker : MoreFiltersEvent()

    data object ClearLocation : MoreFiltersEvent()
    data object ClearPhone : MoreFiltersEvent()
    data object ClearPriceFrom : MoreFiltersEvent()
    data object ClearPriceTo : MoreFiltersEvent()

    data object ApplyFilters : MoreFiltersEvent()
    data object ClearFilters : MoreFiltersEvent()
    data object NavigateBack : MoreFiltersEvent()
}
