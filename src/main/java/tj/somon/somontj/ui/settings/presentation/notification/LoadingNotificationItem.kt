/*
 * Shows a shimmering placeholder row in a Groupie list while notification settings load. Binding
 * applies the default shimmer settings, then starts the animation.
 */
package tj.somon.somontj.ui.settings.presentation.notification

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNotificationShimmerBinding
import tj.somon.somontj.extension.initDefaultSettings

internal data object LoadingNotificationItem : BindableItem<ItemNotificationShimmerBinding>() {

    override fun bind(binding: ItemNotificationShimmerBinding, position: Int) {
        with(binding) {
            shimmerNotification.initDefaultSettings()
            shimmerNotification.startShimmer()
        }
    }

    /**
     * Every loading row counts as the same item, so list diffing keeps it in place instead of
     * replacing it.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is LoadingNotificationItem

    override fun getLayout(): Int = R.layout.item_notification_shimmer

    override fun initializeViewBinding(view: View): ItemNotificationShimmerBinding {
        return ItemNotificationShimmerBinding.bind(view)
    }
}
