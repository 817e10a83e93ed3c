/*
 * A Groupie list row holding a single add button that runs the supplied action when clicked.
 */
package tj.somon.somontj.ui.personal.list.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemMyAdsAddItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class AddAdItem(private val onAddClickAction: () -> Unit) : BindableItem<ItemMyAdsAddItemBinding>() {

    override fun bind(viewBinding: ItemMyAdsAddItemBinding, position: Int) {
        viewBinding.btnAdAdd.setSingleOnClickListener {
            onAddClickAction()
        }
    }

    override fun getLayout() = R.layout.item_my_ads_add_item

    override fun initializeViewBinding(view: View) = ItemMyAdsAddItemBinding.bind(view)

    /**
     * Any two AddAdItem instances count as the same row, so diffing keeps one add button in place
     * rather than removing and re-inserting it.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is AddAdItem
    }
}
