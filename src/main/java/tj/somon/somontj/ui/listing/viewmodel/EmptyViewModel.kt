/*
 * Groupie list row that inflates the empty_listing_item layout; its bind does nothing, so every
 * instance shows the layout exactly as inflated.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.EmptyListingItemBinding

class EmptyViewModel : BindableItem<EmptyListingItemBinding>() {
	protected override fun initializeViewBinding(view: View): EmptyListingItemBinding {
		return EmptyListingItemBinding.bind(view)
	}

	override fun getLayout(): Int {
		return R.layout.empty_listing_item
	}

	override fun bind(viewBinding: EmptyListingItemBinding, position: Int) {}
}
