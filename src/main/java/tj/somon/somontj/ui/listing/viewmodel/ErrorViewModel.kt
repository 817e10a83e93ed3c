/*
 * Groupie list row that inflates the error_listing_item layout; its bind does nothing, so the row
 * has no data and no click handling of its own.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ErrorListingItemBinding

class ErrorViewModel : BindableItem<ErrorListingItemBinding>() {
	protected override fun initializeViewBinding(view: View): ErrorListingItemBinding {
		return ErrorListingItemBinding.bind(view)
	}

	override fun getLayout(): Int {
		return R.layout.error_listing_item
	}

	override fun bind(viewBinding: ErrorListingItemBinding, position: Int) {}
}
