/*
 * Runs a "more filters" screen. It decodes a JSON-encoded MoreFiltersParams once into screen
 * state, then records each user edit by pushing a modified copy of that state. Picker requests and
 * the final apply are sent out as navigation effects. Initialize has to come first, because the
 * other handlers read the options, texts and current filters it fills in. Apply turns the edited
 * strings back into the filter model, saves it through the repository and then emits it.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.lifecycle.ViewModel

import co.touchlab.kermit.Logger

import com.syverix.sellercabinet.domain.model.FilterMoreTexts
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.MoreFiltersParams
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger

import kotlinx.serialization.json.Json

class MoreFiltersViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: MoreFiltersStateManager,
    override val navManager: MoreFiltersNavigationManager
) : ViewModel(), WithUIStateManger<MoreFiltersViewState>, WithNavigationManager<MoreFiltersEffect> {

    private val logger = Logger.withTag("MoreFiltersViewModel")

    /**
     * The four single-field Clear events reset one field inline, while ClearFilters resets all of
     * them together. Both price-picker events open the same range sheet.
     */
    fun onEvent(event: MoreFiltersEvent) {
        when (event) {
            is MoreFiltersEvent.Initialize -> initialize(event.paramsJson)
            is MoreFiltersEvent.UpdateKeyword -> updateKeyword(event.keyword)
            is MoreFiltersEvent.UpdatePriceFrom -> updatePriceFrom(event.price)
            is MoreFiltersEvent.UpdatePriceTo -> updatePriceTo(event.price)
            is MoreFiltersEvent.SelectLocations -> selectLocations(event.locations)
            is MoreFiltersEvent.SelectPhone -> selectPhone(event.phone)
            is MoreFiltersEvent.ShowLocationPicker -> showLocationPicker()
            is MoreFiltersEvent.ShowPhonePicker -> showPhonePicker()
            is MoreFiltersEvent.ShowPriceFromPicker -> showPriceRange()
            is MoreFiltersEvent.ShowPriceToPicker -> showPriceRange()
            is MoreFiltersEvent.ClearLocation -> {
                push(uiState.copy(selectedLocations = emptyList()))
            }
            is MoreFiltersEvent.ClearPhone -> {
                push(uiState.copy(selectedPhone = null))
            }
            is MoreFiltersEvent.ClearPriceFrom -> {
                push(uiState.copy(priceFrom = null))
            }
            is MoreFiltersEvent.ClearPriceTo -> {
                push(uiState.copy(priceTo = null))
            }
            is MoreFiltersEvent.ApplyFilters -> applyFilters()
            is MoreFiltersEvent.ClearFilters -> clearFilters()
            is MoreFiltersEvent.NavigateBack -> navigate(MoreFiltersEffect.NavigateBack)
        }
    }

    private fun initialize(paramsJson: String) {
        // Once the state is initialized, a repeated Initialize event does nothing, so it cannot
        // overwrite the user's edits with the original active filters.
        if (uiState.isInitialized) return

        // decodeFromString throws on malformed JSON or on JSON that does not fit
        // MoreFiltersParams, and nothing in this method catches that.
        val params = Json.decodeFromString<MoreFiltersParams>(paramsJson)
        val filters = params.filters
        val activeFilters = params.activeFilters

        // Получаем тексты из параметров или используем пустые значения
        val screenTexts = params.screenTexts
        // Any missing label, placeholder or button text becomes an empty string, so every field of
        // the texts object is filled.
        val texts = FilterMoreTexts(
            title = screenTexts?.title ?: "",
            buttonClear = screenTexts?.buttonReset ?: "",
            buttonApply = screenTexts?.buttonApply ?: "",
            keywordLabel = filters.keyword?.label ?: "",
            keywordPlaceholder = filters.keyword?.placeholder ?: "",
            locationLabel = filters.location?.label ?: "",
            locationPlaceholder = filters.location?.placeholder ?: "",
            phoneLabel = filters.phone?.label ?: "",
            phonePlaceholder = filters.phone?.placeholder ?: "",
            priceLabel = filters.price?.label ?: "",
            priceFromPlaceholder = filters.price?.labelFrom ?: "",
            priceToPlaceholder = filters.price?.labelTo ?: ""
        )

        push(
            uiState.copy(
                isInitialized = true,
                isLoading = false,
                currentFilters = activeFilters,
                keyword = activeFilters.keyword ?: "",
                selectedLocations = activeFilters.locations,
                selectedPhone = activeFilters.phone,
                priceFrom = activeFilters.priceMin?.toLong()?.toString() ?: "",
                priceTo = activeFilters.priceMax?.toLong()?.toString() ?: "",
                availableLocations = filters.location?.options ?: emptyList(),
                availablePhones = filters.phone?.options ?: emptyList(),
                currencySymbol = filters.price?.currencySymbol ?: "",
                texts = texts,
                bottomSheetTexts = params.bottomSheetTexts
            )
        )
    }

    private fun updateKeyword(keyword: String) {
        push(uiState.copy(keyword = keyword))
    }

    private fun updatePriceFrom(price: String) {
        push(uiState.copy(priceFrom = price))
    }

    private fun updatePriceTo(price: String) {
        push(uiState.copy(priceTo = price))
    }

    private fun selectLocations(locations: List<FilterOption>) {
        push(uiState.copy(selectedLocations = locations))
    }

    private fun selectPhone(phone: String?) {
        // The picker reports the label; store the matching option key when one exists
        val phoneKey = if (phone != null) {
            // The stored key is looked up by label. For example, with an option whose key is "k1"
            // and label is "Main", picking "Main" stores "k1". A label that matches no option is
            // stored as it is, and showPhonePicker reverses this lookup.
            uiState.availablePhones.find { it.label == phone }?.key ?: phone
        } else null
        push(uiState.copy(selectedPhone = phoneKey))
    }

    private fun applyFilters() {
        // Copying currentFilters keeps any fields this screen does not edit. A blank keyword
        // becomes null. Price strings become doubles, so "1500" becomes 1500.0, while "", null or
        // text that does not parse becomes null and removes that bound.
        val updatedFilters = uiState.currentFilters.copy(
            keyword = uiState.keyword?.takeIf { it.isNotBlank() },
            locations = uiState.selectedLocations,
            phone = uiState.selectedPhone,
            priceMin = uiState.priceFrom?.toDoubleOrNull(),
            priceMax = uiState.priceTo?.toDoubleOrNull()
        )

        // saveFilter is called before the ApplyFilters effect is sent, and that effect carries the
        // same updated filters.
        repository.saveFilter(updatedFilters)
        navigate(MoreFiltersEffect.ApplyFilters(updatedFilters))
    }

    private fun clearFilters() {
        // This changes only the screen state; nothing is saved or emitted until ApplyFilters.
        // Keyword and prices are set to null here rather than the "" that initialize uses, and
        // applyFilters treats both as no value.
        push(
            uiState.copy(
                keyword = null,
                selectedLocations = emptyList(),
                selectedPhone = null,
                priceFrom = null,
                priceTo = null
            )
        )
    }

    private fun showLocationPicker() {
        val availableLocations = uiState.availableLocations
        // The picker gets the full option list to display, but only the keys of the current
        // selection.
        val selectedLocations = uiState.selectedLocations.map { it.key }
        navigate(
            MoreFiltersEffect.ShowLocationPicker(
                locations = availableLocations,
                selectedLocations = selectedLocations,
                title = uiState.texts.locationLabel,
                applyText = uiState.bottomSheetTexts?.multiSelect?.buttonApply ?: "",
                resetText = uiState.bottomSheetTexts?.multiSelect?.buttonReset ?: ""
            )
        )
    }

    private fun showPhonePicker() {
        // The picker works with labels, so the stored key is turned back into its label. If no
        // option has that key, the raw stored value is passed instead.
        val selectedPhone = uiState.selectedPhone?.let { phoneKey ->
            uiState.availablePhones.find { it.key == phoneKey }?.label ?: phoneKey
        }
        // The phone picker gets labels only, which is why selectPhone has to map the label it
        // returns back to a key.
        val availablePhones = uiState.availablePhones.map { it.label }

        navigate(
            MoreFiltersEffect.ShowPhonePicker(
                phones = availablePhones,
                selectedPhone = selectedPhone,
                title = uiState.texts.phoneLabel,
                resetText = uiState.bottomSheetTexts?.singleSelect?.buttonReset ?: ""
            )
        )
    }

    private fun showPriceRange() {
        // Both price entry points send both bounds to this one sheet, so either one edits the full
        // range. The apply text comes from priceApply, not from the singleSelect texts the reset
        // button uses.
        navigate(
            MoreFiltersEffect.ShowPriceRange(
                priceFrom = uiState.priceFrom,
                priceTo = uiState.priceTo,
                title = uiState.texts.priceLabel,
                currencySymbol = uiState.currencySymbol,
                fromPlaceholder = uiState.texts.priceFromPlaceholder,
                toPlaceholder = uiState.texts.priceToPlaceholder,
                resetText = uiState.bottomSheetTexts?.singleSelect?.buttonReset ?: "",
                applyText = uiState.bottomSheetTexts?.priceApply ?: ""
            )
        )
    }
}
