/*
 * A placeholder Groupie item that shows layout_empty and binds nothing. Its id is the hash of a
 * fixed string, so every EmptyItem shares one id. hasSameContentAs always returns true, so diffing
 * treats one instance replacing another as the same, unchanged item.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutEmptyBinding

class EmptyItem : BindableItem<LayoutEmptyBinding>() {

    private var id: String = "EmptyItem"

    override fun getLayout(): Int = R.layout.layout_empty

    override fun getId(): Long {
        return id.hashCode().toLong()
    }

    override fun bind(viewBinding: LayoutEmptyBinding, position: Int) {
    }

    override fun initializeViewBinding(view: View): LayoutEmptyBinding {
        return LayoutEmptyBinding.bind(view)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return true
    }
}
