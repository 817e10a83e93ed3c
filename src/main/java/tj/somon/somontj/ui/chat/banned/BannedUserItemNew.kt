/*
 * Groupie list row that shows one banned user's name. Any two rows of this type count as the same
 * item, and differences in name or user id show up as content changes.
 */
package tj.somon.somontj.ui.chat.banned

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemBannedUserBinding
import tj.somon.somontj.model.advert.StringValue

class BannedUserItemNew(
    private val name: String? = null,
    val userId: String? = null,
): BindableItem<ItemBannedUserBinding>() {

    override fun initializeViewBinding(view: View): ItemBannedUserBinding {
        return ItemBannedUserBinding.bind(view)
    }

    override fun bind(viewBinding: ItemBannedUserBinding, position: Int) {
        viewBinding.pnlBlockedChatUsers.setValue(StringValue(name.orEmpty()))
    }

    /**
     * Always true for another BannedUserItemNew, whatever its userId, so the list matches rows
     * only by type and leaves the real comparison to hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is BannedUserItemNew
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is BannedUserItemNew) {
            other.name == name && other.userId == userId
        } else {
            false
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_banned_user
    }
}
