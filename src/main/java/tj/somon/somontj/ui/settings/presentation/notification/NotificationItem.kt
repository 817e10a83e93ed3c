/*
 * Binds one notification setting to a row with a title and a switch, and passes the user's toggles
 * to a callback with the setting's id.
 */
package tj.somon.somontj.ui.settings.presentation.notification

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNotificationBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

data class NotificationItem(
    val id: Int,
    val title: String,
    val isDisabled: Boolean,
    val onCheckedStateChanged: (Int, Boolean) -> Unit
) : BindableItem<ItemNotificationBinding>() {
    override fun getLayout(): Int = R.layout.item_notification

    override fun bind(viewBinding: ItemNotificationBinding, position: Int) {
        viewBinding.textName.text = title
        // The model stores a disabled flag, so the switch shows its opposite.
        viewBinding.switchIsEnable.isChecked = isDisabled.not()

        viewBinding.switchIsEnable.setSingleOnClickListener {
            // By the time the click arrives, the switch has already flipped, so it passes its new
            // value.
            onCheckedStateChanged(id, viewBinding.switchIsEnable.isChecked)
        }
    }

    override fun initializeViewBinding(view: View) = ItemNotificationBinding.bind(view)

    /**
     * Rows count as the same item when both id and title match. Content then differs only by the
     * disabled flag.
     */
    override fun isSameAs(other: Item<*>) = other is NotificationItem &&
            other.id == id && other.title == title

    /**
     * The cast assumes other is a NotificationItem, which holds when this is only called after
     * isSameAs has matched.
     */
    override fun hasSameContentAs(other: Item<*>) = (other as NotificationItem).isDisabled == isDisabled
}
