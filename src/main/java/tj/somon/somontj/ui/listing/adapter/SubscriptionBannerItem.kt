/*
 * Draws a full-width subscription banner whose button runs the callback passed in by the caller.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemSubscriptionBannerBinding

class SubscriptionBannerItem(
    private val onSubscribeClick: () -> Unit
) : BindableItem<ItemSubscriptionBannerBinding>() {

    override fun initializeViewBinding(view: View) = ItemSubscriptionBannerBinding.bind(view)

    override fun bind(viewBinding: ItemSubscriptionBannerBinding, position: Int) {
        // The listener is reassigned on each bind, so a recycled view always calls this item's
        // callback.
        viewBinding.btnSubscribe.setOnClickListener { onSubscribeClick() }
    }

    override fun getLayout() = R.layout.item_subscription_banner

    /**
     * Returning spanCount fills the whole row. With spanCount 3, the banner takes all 3 spans.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount
}
