/*
 * Holds one composable sample lambda that builds a fixed FiltersState.UiState with blank prices,
 * no attributes and a zero ad count, then passes it to FilterScreen with two no-op callbacks.
 */
package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.runtime.Composable

internal object ComposableSingletonsFiltersScreen {
    // Renders the filter screen with a sample, empty real estate state.
    val emptyFilterScreenSample: @Composable () -> Unit = {
        val state = FiltersState.UiState(
            -1,
            "Real estate",
            locationDisplay = null,
            priceFrom = "",
            priceTo = "",
            orderKey = "newest",
            isExchange = false,
            searchString = "",
            attributes = emptyList(),
            attributeSelections = emptyMap(),
            adsCount = 0,
            isLoadingCount = false,
        )
        FilterScreen(state, {}, {})
    }
}
