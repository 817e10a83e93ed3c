/*
 * Holds an optional listing callback and exposes the favourite checkbox of its layout binding,
 * read through the binding on each access.
 */
package tj.somon.somontj.view

import android.widget.CheckBox
import android.widget.FrameLayout
import tj.somon.somontj.databinding.LayoutAdBinding
import tj.somon.somontj.ui.listing.ListingUICallback

class ListingAdView : FrameLayout {

    private lateinit var binding: LayoutAdBinding

    var listingUICallback: ListingUICallback? = null

    protected constructor() : super(null)

    val favoriteCheckBox: CheckBox
        get() = binding.cbFavorite

}
