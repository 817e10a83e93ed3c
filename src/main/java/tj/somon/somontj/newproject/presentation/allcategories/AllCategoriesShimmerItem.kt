/*
 * A placeholder list row that inflates the shimmer layout and binds no data; the view model shows
 * ten of these while categories load.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.random.Random
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemAllCategoriesShimmerBinding

class AllCategoriesShimmerItem : BindableItem<ItemAllCategoriesShimmerBinding>() {

    override fun initializeViewBinding(view: View): ItemAllCategoriesShimmerBinding =
        ItemAllCategoriesShimmerBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_all_categories_shimmer

    /**
     * Each call returns a new random id, so placeholder rows are not treated as the same stable
     * item.
     */
    override fun getId(): Long {
        return Random.nextLong()
    }

    override fun bind(binding: ItemAllCategoriesShimmerBinding, position: Int) {}
}
