/*
 * A list item that shows one title string in the title layout. Identity and content both compare
 * only the title, so the diff treats a changed title as a removed row plus a new one.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutTitleItemBinding

class TitleViewModel constructor(private val title: String) :
    BindableItem<LayoutTitleItemBinding>() {

    override fun bind(viewBinding: LayoutTitleItemBinding, position: Int) {
        viewBinding.title.text = title
    }

    override fun initializeViewBinding(view: View) = LayoutTitleItemBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is TitleViewModel) {
            return false
        }
        return title == other.title
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The cast assumes that other is a TitleViewModel, which holds once isSameAs has matched
        // it.
        val another = other as TitleViewModel
        return (another.title == title)
    }

    override fun getLayout(): Int {
        return R.layout.layout_title_item
    }

}
