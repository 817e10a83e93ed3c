/*
 * A plain progress-indicator row with nothing to bind; all ProgressItem instances are treated as
 * the same row, so diffing keeps a single one in place.
 */
package tj.somon.somontj.ui.personal.list.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemProgressBinding

class ProgressItem : BindableItem<ItemProgressBinding>() {

    override fun bind(viewBinding: ItemProgressBinding, position: Int) {}

    override fun getLayout() = R.layout.item_progress

    override fun initializeViewBinding(view: View) = ItemProgressBinding.bind(view)

    override fun isSameAs(other: Item<*>) = other is ProgressItem
}
