package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.runtime.Composable

/**
 * Holds one composable that draws FilterScreen with a fixed empty state. Both callbacks are empty
 * lambdas, so interactions in it change nothing.
 */
internal object ComposableSingletonsFiltersScreen {
    // Renders the filter screen with a sample, empty real estate state.
    val lambda18269607: @Composable () -> Unit = {
        val state = FiltersState.UiState(
            -1,
            "Real estate",
            location = null,
            priceFrom = "",
            priceTo = "",
            orderKey = "newest",
            isExchange = false,
            searchQuery = "",
            attributes = emptyList(),
            attributeValues = emptyMap(),
            selectedCount = 0,
            isLoading = false,
        )
        FilterScreen(state, {}, {})
    }
}
