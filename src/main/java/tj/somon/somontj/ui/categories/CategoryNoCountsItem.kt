/*
 * Binds a category row with a name and an optional logo, without counts. Rows are matched by
 * category id, and their content is compared by logo and name.
 */
package tj.somon.somontj.ui.categories

import android.view.View
import androidx.core.view.isGone
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdCategoryNoCountsItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.Category

class CategoryNoCountsItem(
    private val category: Category,
    private val onItemClickAction: () -> Unit,
) : BindableItem<AdCategoryNoCountsItemBinding>() {

    override fun initializeViewBinding(view: View): AdCategoryNoCountsItemBinding =
        AdCategoryNoCountsItemBinding.bind(view)

    override fun bind(viewBinding: AdCategoryNoCountsItemBinding, position: Int) {
        viewBinding.root.setSingleOnClickListener { onItemClickAction() }
        viewBinding.rubricTitle.text = category.name

        viewBinding.categoryIcon.apply {
            // A null or blank logo hides the icon entirely, freeing its space.
            isGone =
                category.logo.isNullOrBlank()

            setImageURI(category.logo)
        }
    }

    override fun isSameAs(
        other: Item<*>,
    ): Boolean =
        if (other is CategoryNoCountsItem) category.id == other.category.id else false

    /**
     * Only logo and name are compared, so a renamed category with the same id is updated in place.
     */
    override fun hasSameContentAs(
        other: Item<*>,
    ): Boolean =
        if (other is CategoryNoCountsItem) {
            category.logo == other.category.logo && category.name == other.category.name
        } else false

    override fun getLayout(): Int =
        R.layout.ad_category_no_counts_item
}
