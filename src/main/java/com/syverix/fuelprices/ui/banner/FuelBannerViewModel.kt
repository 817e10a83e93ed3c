/*
 * Turns banner events into state updates and one-shot effects. LoadBannerData runs the use case in
 * viewModelScope, maps each price to a FuelPriceItemUi and publishes the list through the state
 * flow, then queues an impression event when prices exist. BannerClicked queues a tap analytics
 * event followed by navigation. Effects go through a channel, so each one reaches a single
 * collector, in the order it was sent.
 */
package com.syverix.fuelprices.ui.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.fuelprices.domain.usecase.GetFuelBannerDataUseCase

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FuelBannerViewModel(
    private val getFuelBannerDataUseCase: GetFuelBannerDataUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(FuelBannerState())
    val state = _state.asStateFlow()

    /**
     * A default rendezvous channel, so send suspends until a collector receives. With no
     * collector, effects wait in their launched coroutine instead of being dropped.
     */
    private val _effect = Channel<FuelBannerEffect>()
    val effect = _effect.receiveAsFlow()

    fun onEvent(event: FuelBannerEvent) {
        when (event) {
            is FuelBannerEvent.LoadBannerData -> loadBannerData()
            is FuelBannerEvent.BannerClicked -> onBannerClicked()
        }
    }

    private fun loadBannerData() {
        viewModelScope.launch {
            // Set on every reload, while the previous prices and visibility stay in place until
            // the result replaces them.
            _state.value = _state.value.copy(isLoading = true)
            getFuelBannerDataUseCase()
                .onSuccess { data ->
                    val items = data.prices.map { price ->
                        FuelPriceItemUi(label = price.label, formattedPrice = price.formattedMinPrice)
                    }.toImmutableList()
                    _state.value = _state.value.copy(
                        isLoading = false,
                        isVisible = data.prices.isNotEmpty(),
                        prices = items
                    )
                    // The impression is sent only when the banner is shown. For example, three
                    // prices send fuel_type_count "3".
                    if (data.prices.isNotEmpty()) {
                        _effect.send(
                            FuelBannerEffect.TrackAnalytics(
                                eventName = "fuel_banner_impression",
                                params = mapOf(
                                    "fuel_type_count" to data.prices.size.toString(),
                                    "source" to "home"
                                )
                            )
                        )
                    }
                }
                .onFailure { error ->
                    println("FuelBanner: Failed to load banner data: ${error.message}")
                    // A failure hides the banner but leaves the last mapped prices in state.
                    _state.value = _state.value.copy(isLoading = false, isVisible = false)
                }
        }
    }

    private fun onBannerClicked() {
        viewModelScope.launch {
            _effect.send(
                FuelBannerEffect.TrackAnalytics(
                    eventName = "fuel_banner_tap",
                    params = mapOf("source" to "home")
                )
            )
            // Sent after the tap event in the same coroutine, so a collector receives the
            // analytics before the navigation.
            _effect.send(FuelBannerEffect.NavigateToFuelMap)
        }
    }
}
