/*
 * Groupie list row that inflates the item_category_counter_shimmer layout and binds nothing, so
 * the row looks the same in every position it is shown.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemCategoryCounterShimmerBinding

class CategoryCounterLoadingItem : BindableItem<ItemCategoryCounterShimmerBinding>() {
	override fun bind(viewBinding: ItemCategoryCounterShimmerBinding, position: Int) {}

	override fun getLayout() = R.layout.item_category_counter_shimmer

	override fun initializeViewBinding(view: View) = ItemCategoryCounterShimmerBinding.bind(view)
}
