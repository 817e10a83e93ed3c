/*
 * Builds one RecyclerView row for the banned chat users list, showing the user's name in the row's
 * panel. The withUserName and withUserId builders fill the item before it is added to the adapter;
 * bindView then shows the stored name.
 */
package tj.somon.somontj.ui.chat.banned

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemBannedUserBinding
import tj.somon.somontj.model.advert.StringValue

class BannedUserItem : AbstractItem<BannedUserItem.ViewHolder>() {

    private var mName: String? = null
    /**
     * Set only through withUserId, which also sets the item's identifier.
     */
    var userId: String? = null
        private set

    override val layoutRes: Int get() = R.layout.item_banned_user

    override val type: Int get() = R.id.banned_user_item_id

    override fun bindView(aHolder: ViewHolder, aPayloads: List<Any>) {
        super.bindView(aHolder, aPayloads)
        // If withUserName was never called, the StringValue gets a null name.
        aHolder.binding.pnlBlockedChatUsers.setValue(StringValue(mName))
    }

    override fun unbindView(aHolder: ViewHolder) {
        super.unbindView(aHolder)
    }

    override fun getViewHolder(aView: View): ViewHolder = ViewHolder(aView)

    fun withUserName(aName: String): BannedUserItem {
        mName = aName
        return this
    }

    fun withUserId(aUserId: String): BannedUserItem {
        userId = aUserId
        // Equal id strings give equal identifiers, so a rebuilt item matches the old row.
        withIdentifier(aUserId.hashCode().toLong())
        return this
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemBannedUserBinding = ItemBannedUserBinding.bind(itemView).apply {
            // Runs once per created holder, so the ten-line limit stays when the holder is reused
            // for other items.
            pnlBlockedChatUsers.setMaxLines(10)
        }

    }

}
