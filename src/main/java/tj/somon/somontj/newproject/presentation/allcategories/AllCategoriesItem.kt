/*
 * Groupie row that shows one category's image and name and reports clicks by category id. The
 * image is loaded from the URL if it is non-empty, otherwise from the drawable resource. For
 * diffing, identity is the id and content compares only the URL and the name.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemAllCategoriesBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener

data class AllCategoriesItem(
    private val categoryId: Int,
    private val categoryImageUrl: String,
    private val categoryImageRes: Int?,
    private val categoryName: String,
    private val onCategoryClick: (Int) -> Unit,
) : BindableItem<ItemAllCategoriesBinding>() {

    override fun bind(binding: ItemAllCategoriesBinding, position: Int) {
        // The callback receives only the id, not the item.
        binding.containerAllCategories.setSingleOnClickListener {
            onCategoryClick(categoryId)
        }

        when {
            categoryImageUrl.isNotEmpty() -> GlideSyverix.with(binding.imageCategory.context)
                .load(categoryImageUrl)
                .into(binding.imageCategory)

            categoryImageRes != null -> GlideSyverix.with(binding.imageCategory.context)
                .load(categoryImageRes)
                .into(binding.imageCategory)
        }
        binding.textCategory.text = categoryName
    }

    override fun initializeViewBinding(view: View): ItemAllCategoriesBinding {
        return ItemAllCategoriesBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_all_categories

    /**
     * Rows with equal ids count as the same row even when their text differs.
     */
    override fun isSameAs(other: Item<*>) = other is AllCategoriesItem && other.categoryId == categoryId

    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as AllCategoriesItem
        // The image resource and the callback are not compared, so a change to only those does not
        // count as changed content.
        return other.categoryImageUrl == categoryImageUrl && other.categoryName == categoryName
    }
}
