/*
 * A Groupie item that passes a list of child categories and an optional click listener to the
 * rvCategoryCounters view. It also passes a title with an ads count, except when the new
 * real-estate navigation design applies. All values come from the constructor and are pushed into
 * the view on each bind.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.CategoryListingItemBinding
import tj.somon.somontj.model.ChildCategory
import tj.somon.somontj.ui.listing.CategoriesViewItemClickListener
import tj.somon.somontj.ui.listing.isNewNavigationDesignInRealEstate

/**
 * Returned by getViewType, so every CategoriesItem reports this same view type instead of one
 * derived from its layout.
 */
private const val VIEW_TYPE_CATEGORY = 121

class CategoriesItem(
        private val title: String,
        private val adsCount: Int,
        private val isRealEstate: Boolean,
        private val categories: List<ChildCategory>,
        private val clickListener: CategoriesViewItemClickListener?,
) : BindableItem<CategoryListingItemBinding>() {

    override fun bind(binding: CategoryListingItemBinding, position: Int) {
        // The title is set only when the extension returns false for isRealEstate. The categories
        // and the listener below are set in every case.
        if (!isRealEstate.isNewNavigationDesignInRealEstate()) {
            binding.rvCategoryCounters
                    .setTitle(title, adsCount)
        }

        binding.rvCategoryCounters
                .setCategories(categories)

        binding.rvCategoryCounters
                .clickListener = clickListener
    }

    override fun getLayout() = R.layout.category_listing_item

    override fun getViewType() = VIEW_TYPE_CATEGORY

    override fun initializeViewBinding(view: View) = CategoryListingItemBinding.bind(view)
}
