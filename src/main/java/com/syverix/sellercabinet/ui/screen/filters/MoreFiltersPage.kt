/*
 * Hosts the filter form. It gets a view model, sends it an Initialize event with the incoming
 * params and forwards its navigation effects to the caller. Results that picker screens leave in
 * navigation saved state are turned into events. The UI state is mapped to a screen state, and
 * each user action is sent as one MoreFiltersEvent.
 */
@file:JvmName("MoreFiltersViewModelKt")

package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.observeSavedStateNullable
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
public fun MoreFiltersPage(
    getViewModel: () -> MoreFiltersViewModel,
    navController: NavController,
    paramsJson: String,
    onNavigate: (MoreFiltersEffect) -> Unit,
) {
    // The viewModel builder calls getViewModel only when the store owner holds no instance yet, so
    // recompositions keep the same view model.
    val viewModel: MoreFiltersViewModel = viewModel { getViewModel() }
    val state by viewModel.provideUIState().collectAsState()

    // Keyed on paramsJson, so Initialize is sent again only when a different params string
    // arrives, not on every recomposition.
    LaunchedEffect(paramsJson) { viewModel.onEvent(MoreFiltersEvent.Initialize(paramsJson = paramsJson)) }
    LaunchedEffect(Unit) { viewModel.provideNavigation { onNavigate(it) } }
    LaunchedEffect(Unit) {
        // The callback reads state when a result arrives. Keys with no entry in availableLocations
        // are dropped, so ["a","x"] with only "a" available selects one location.
        viewModel.observeSavedState<ArrayList<String>>(navController, "locationResult") { keys ->
            val selectedOptions = keys.mapNotNull { selectedKey -> state.availableLocations.find { option -> option.key == selectedKey } }
            viewModel.onEvent(MoreFiltersEvent.SelectLocations(locations = selectedOptions))
        }
    }
    LaunchedEffect(Unit) {
        // Unlike the other results, the phone result goes through the nullable observer.
        viewModel.observeSavedStateNullable<String>(navController, "phoneResult") { phone ->
            viewModel.onEvent(MoreFiltersEvent.SelectPhone(phone = phone))
        }
    }
    LaunchedEffect(Unit) {
        viewModel.observeSavedState<String>(navController, "priceFromResult") { price ->
            viewModel.onEvent(MoreFiltersEvent.UpdatePriceFrom(price = price))
        }
    }
    LaunchedEffect(Unit) {
        viewModel.observeSavedState<String>(navController, "priceToResult") { price ->
            viewModel.onEvent(MoreFiltersEvent.UpdatePriceTo(price = price))
        }
    }

    MoreFiltersScreen(
        state = state.toScreenState(),
        texts = state.texts,
        onKeywordChange = { viewModel.onEvent(MoreFiltersEvent.UpdateKeyword(keyword = it)) },
        onLocationClick = { viewModel.onEvent(MoreFiltersEvent.ShowLocationPicker) },
        onLocationClear = { viewModel.onEvent(MoreFiltersEvent.ClearLocation) },
        onPhoneClick = { viewModel.onEvent(MoreFiltersEvent.ShowPhonePicker) },
        onPhoneClear = { viewModel.onEvent(MoreFiltersEvent.ClearPhone) },
        onPriceFromClick = { viewModel.onEvent(MoreFiltersEvent.ShowPriceFromPicker) },
        onPriceFromClear = { viewModel.onEvent(MoreFiltersEvent.ClearPriceFrom) },
        onPriceToClick = { viewModel.onEvent(MoreFiltersEvent.ShowPriceToPicker) },
        onPriceToClear = { viewModel.onEvent(MoreFiltersEvent.ClearPriceTo) },
        onApplyClick = { viewModel.onEvent(MoreFiltersEvent.ApplyFilters) },
        onClearClick = { viewModel.onEvent(MoreFiltersEvent.ClearFilters) },
        onBackClick = { viewModel.onEvent(MoreFiltersEvent.NavigateBack) },
    )
}

/**
 * Copies the view-state fields the screen draws, except texts, which are passed to
 * MoreFiltersScreen separately.
 */
private fun MoreFiltersViewState.toScreenState(): MoreFiltersState {
    return MoreFiltersState(
        keyword = keyword,
        selectedLocations = selectedLocations,
        selectedPhone = selectedPhone,
        priceFrom = priceFrom,
        priceTo = priceTo,
        availableLocations = availableLocations,
        availablePhones = availablePhones,
    )
}
