/*
 * Defines the map screen's states, passed to the `BaseState` constructor. `UiState` is a
 * persistent snapshot of the map, created with `false`. The classes under `Effect` are one-off
 * events that keep the default `true`. Only `UiState` carries data the view model stores and
 * replays.
 */
package tj.somon.somontj.ui.listing.map

import com.google.android.gms.maps.model.LatLngBounds
import com.mapbox.common.location.Location
import com.aldenex.base.BaseState
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.fastfilter.FastFilterItem

/**
 * The constructor flag defaults to `true`, so every subclass that does not pass a value is created
 * as a single action.
 */
sealed class ListingMapboxState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    data class UiState(
        val ads: List<LiteAd> = emptyList(),
        val selectedItemId: Long? = null,
        val isNeedZoom: Boolean = true,
        private val isRefreshing: Boolean = false,
        private val placesTitle: String? = null,
        private val fastFilterItems: List<FastFilterItem> = listOf(),
        val location: Location? = null,
        val mapStyle: String = "mapbox://styles/mapbox/streets-v12",
        val zoom: Double? = null,
        val isAdsLoaded: Boolean = false,
    ) : ListingMapboxState(false)

    /**
     * Groups the one-off effects by name only: each nested class extends `ListingMapboxState`, not
     * `Effect`.
     */
    sealed interface Effect {
        data class OnCameraIdle(
            val bound: LatLngBounds,
        ) : ListingMapboxState()

        data class OnItemClickAction(
            val ad: LiteAd,
        ) : ListingMapboxState()

        data class OnFavoriteClickAction(
            val ad: LiteAd,
            val isChecked: Boolean,
        ) : ListingMapboxState()
    }
}
