package tj.somon.somontj.ui.chat.rooms

import android.os.Build
import android.os.Bundle
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentRoomLongClickActionBinding
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.ui.chat.rooms.adapter.RoomLongClickActionItem

/**
 * Bottom sheet with three actions for one room. Each action passes the room to the listener, then
 * closes the sheet.
 */
class RoomLongClickActionBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentRoomLongClickActionBinding>(FragmentRoomLongClickActionBinding::inflate) {
    private lateinit var room: ChatRoom
    private val adapter = GroupieAdapter()

    /**
     * Not kept in arguments, so it is null after the system recreates the fragment until set
     * again. Actions then only dismiss.
     */
    private var listener: RoomLongClickActionListener? = null

    fun setListener(listener: RoomLongClickActionListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must hold a ChatRoom under its class-name key. requireNotNull throws at
        // creation if it is missing.
        room = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireNotNull(
                    arguments?.getParcelable(ChatRoom::class.java.name, ChatRoom::class.java),
                )
            } else {
                @Suppress("DEPRECATION")
                requireNotNull(arguments?.getParcelable(ChatRoom::class.java.name))
            }
            )
    }

    override fun initWidget(binding: FragmentRoomLongClickActionBinding) {
        binding.rvLongAction.adapter = adapter
        // List order is display order.
        adapter.update(
            listOf(
                RoomLongClickActionItem(
                    iconRes = R.drawable.ic_room_unread,
                    title = R.string.chat_room_long_click_read,
                    clickAction = ::handleUnreadMessages,
                ),
                RoomLongClickActionItem(
                    iconRes = R.drawable.ic_room_block_user,
                    title = R.string.chat_room_long_click_block,
                    clickAction = ::handleBlockUser,
                ),
                RoomLongClickActionItem(
                    iconRes = R.drawable.ic_delete_fill,
                    title = R.string.chat_room_long_click_hide,
                    clickAction = ::handleHideRoom,
                ),
            ),
        )
    }

    private fun handleHideRoom() {
        listener?.hideRoomActionClicked(room)
        // Plain dismiss would throw once state is saved.
        dismissAllowingStateLoss()
    }

    private fun handleBlockUser() {
        listener?.blockUserActionClicked(room)
        dismissAllowingStateLoss()
    }

    private fun handleUnreadMessages() {
        listener?.unreadMessagesActionClicked(room)
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(room: ChatRoom): RoomLongClickActionBottomSheetFragment {
            return RoomLongClickActionBottomSheetFragment().apply {
                arguments = room.toBundle()
            }
        }
    }
}
