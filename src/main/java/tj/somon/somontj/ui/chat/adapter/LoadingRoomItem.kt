/*
 * One shared object serves every loading row in the chat list.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LoadingChatRoomItemBinding

/**
 * The shimmering placeholder row shown while the chat list loads.
 */
object LoadingRoomItem : BindableItem<LoadingChatRoomItemBinding>() {

    override fun bind(binding: LoadingChatRoomItemBinding, position: Int) {
        // Starts the shimmer on every bind, since a recycled view may have stopped it.
        binding.containerShimmer.startShimmer()
    }

    override fun initializeViewBinding(view: View) = LoadingChatRoomItemBinding.bind(view)
    override fun getLayout() = R.layout.loading_chat_room_item

    /**
     * Identity comparison is enough, because the object is the only instance.
     */
    override fun isSameAs(other: Item<*>): Boolean = other === this
    override fun hasSameContentAs(other: Item<*>): Boolean = other === this
}
