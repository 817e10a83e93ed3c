/*
 * A shimmer placeholder row that is shown while content loads; bind sets nothing. Its fixed id and
 * its always-equal checks make every instance look like one unchanged row to the list diff.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutPremiumAdItemShimmerBinding

class LoadingViewItem : BindableItem<LayoutPremiumAdItemShimmerBinding>() {
    override fun initializeViewBinding(view: View) = LayoutPremiumAdItemShimmerBinding.bind(view)

    override fun bind(viewBinding: LayoutPremiumAdItemShimmerBinding, position: Int) {}

    /**
     * Every instance shares this constant id, so the adapter sees each loading item as the same
     * stable row.
     */
    override fun getId(): Long {
        return -111587180
    }

    override fun getLayout(): Int {
        return R.layout.layout_premium_ad_item_shimmer
    }

    /**
     * True for any other LoadingViewItem, false for items of other types.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is LoadingViewItem
    }

    /**
     * Always true, because the item carries no data to compare.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return true
    }

}
