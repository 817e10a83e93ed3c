/*
 * FrameLayout that holds only a nullable listing callback and has a protected constructor.
 */
package tj.somon.somontj.view

import android.widget.FrameLayout

import tj.somon.somontj.ui.listing.ListingUICallback

class TopAdView protected constructor() : FrameLayout(null) {

    var listingUICallback: ListingUICallback? = null
}
