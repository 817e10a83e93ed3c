/*
 * Renders one chat room in the room list and supports partial redraws. A full bind loads the
 * advert picture and shows the seller's name or, failing that, the customer's. It also shows the
 * advert title, an unread counter, a subtitle style taken from the unread count and the date, and
 * sets click and long-click callbacks. When Groupie finds the same room with changed content,
 * getChangePayload packs the new unread count and message into a RoomPayload. Bind then refreshes
 * only the counter, the subtitle style and the date.
 */
package tj.somon.somontj.ui.chat.adapter

import com.bumptech.glide.request.RequestOptions
import com.syverix.core.network.VigoCategory
import com.xwray.groupie.Item
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ChatRoomItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class RoomItem(
    room: ChatRoom,
    unreadMessagesCount: Int,
    message: FirebaseChatMessage?,
    private val listener: RoomListener?
) : BaseRoomItem(room, unreadMessagesCount, message) {

    override fun bind(binding: ChatRoomItemBinding, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // Partial update: only the unread counter, subtitle style and date are refreshed, from
            // the newest of the payloads that piled up since the last bind
            (payloads.lastOrNull() as RoomPayload?)?.let { payload ->
                binding.textLastMessage.setTextAppearance(getSubtitleStyle(payload.unreadCount))
                binding.textCounter.applyCounter(payload.unreadCount)
                applyDate(binding.root.context, binding.textDate)
            }
        } else {
            bindRoomIcon(binding)
            binding.textTitle.text = room.seller?.name ?: room.customer?.name
            binding.textLastMessage.setTextAppearance(getSubtitleStyle(unreadMessagesCount))
            binding.textLastMessage.text = room.advert.title
            binding.textCounter.applyCounter(unreadMessagesCount)
            applyDate(binding.root.context, binding.textDate)
            binding.root.setSingleOnClickListener { listener?.onItemClick(room) }
            // Returning true consumes the long press, so the single-click listener does not also
            // fire.
            binding.root.setOnLongClickListener {
                listener?.onLongClick(room)
                return@setOnLongClickListener true
            }
        }
    }

    /**
     * Takes its values from the new item, because the payload describes the state the row is
     * moving to.
     */
    override fun getChangePayload(newItem: Item<*>): Any {
        return (newItem as BaseRoomItem).let { RoomPayload(it.unreadMessagesCount, it.message) }
    }

    private fun bindRoomIcon(binding: ChatRoomItemBinding) {
        GlideSyverix.with(binding.root)
            .load(room.advert.image, VigoCategory.IMAGE)
            .thumbnail(.25f)
            .error(R.drawable.chat_photo_placeholder)
            .apply(RequestOptions.centerCropTransform())
            .into(binding.iconImage)
    }
}
