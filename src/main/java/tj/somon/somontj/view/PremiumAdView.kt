/*
 * Holds the premium ad's binding, image adapter, listing callback and snap helper, which the click
 * and snap listener classes read through this view.
 */
package tj.somon.somontj.view

import android.widget.FrameLayout
import androidx.recyclerview.widget.PagerSnapHelper
import tj.somon.somontj.databinding.LayoutPremiumAdBinding
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.adapter.ImageAdapter

class PremiumAdView protected constructor() : FrameLayout(null) {

    internal lateinit var binding: LayoutPremiumAdBinding

    internal lateinit var imageAdapter: ImageAdapter

    /**
     * While this is null, the click listeners drop taps.
     */
    var listingUICallback: ListingUICallback? = null

    lateinit var helper: PagerSnapHelper
        private set
}
