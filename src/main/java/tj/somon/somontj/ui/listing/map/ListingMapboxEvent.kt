/*
 * Lists the events the map listing screen can emit: ad clicks, style, ad and viewport changes, and
 * navigation and permission signals.
 */
package tj.somon.somontj.ui.listing.map

import com.mapbox.maps.CoordinateBounds
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.base.AdChanges

/**
 * A sealed type, so a when over events can cover every case without an else branch.
 */
sealed class ListingMapboxEvent {
    data class OnAdClickAction(val ad: LiteAd): ListingMapboxEvent()
    data class MapTypeChanged(val mapStyle : String) : ListingMapboxEvent()
    data class UpdateAds(val adChanges: AdChanges) : ListingMapboxEvent()
    data class BoundingBoxChanged(val bounds: CoordinateBounds) : ListingMapboxEvent()
    data object OnSwitchViewClick : ListingMapboxEvent()
    data object MyLocationPermissionGranted : ListingMapboxEvent()
    data object Back : ListingMapboxEvent()
    data object ChangeIsNeedZoomInDefaultState : ListingMapboxEvent()

}
