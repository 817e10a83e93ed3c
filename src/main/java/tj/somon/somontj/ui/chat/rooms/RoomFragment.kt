/*
 * Shows the chats tab. The fragment observes the RoomViewModel's LiveData for room items, the
 * login and empty states, and the open and long-press events. It turns them into adapter updates,
 * visibility changes and activity starts. Both onStart and a return from login call
 * viewModel.start to load again. Long-press actions come back through RoomLongClickActionListener:
 * blocking and hiding go to ChatActionFactory and log an analytics event on success, while marking
 * as read goes to the view model.
 */
package tj.somon.somontj.ui.chat.rooms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.aldenex.extensions.lazyViewModel
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.databinding.FragmentRoomBinding
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.chat.AdminMessagesActivity
import tj.somon.somontj.ui.chat.common.ChatActionFactory
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity
import tj.somon.somontj.ui.login.LogInActivity

/**
 * The chats tab: the administration room and the user's chats about adverts. A tap opens the
 * chat, a long press offers to mark it read, to block the other user or to hide the chat.
 */
@AndroidEntryPoint
class RoomFragment : Hilt_RoomFragment(), RoomLongClickActionListener {

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var chatActionFactory: ChatActionFactory

    @Inject
    lateinit var factory: RoomViewModel.Factory

    /**
     * Lazy, so the factory is first used after onAttach has injected it. Touching the view model
     * before attach would fail on the lateinit factory.
     */
    private val viewModel: RoomViewModel by lazyViewModel { factory.create() }

    /**
     * Lives with the fragment, not the view, and is attached again to each new RecyclerView.
     */
    private val adapter = GroupieAdapter()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: FragmentRoomBinding? = null

    /**
     * Registered at construction, before the fragment is created, as the result API requires. Any
     * result, even a cancelled login, reloads the rooms.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.start() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentRoomBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.rvRooms.adapter = adapter
        binding.btnLogin.setOnClickListener {
            loginLauncher.launch(LogInActivity.getStartIntent(requireContext()))
        }
        // Groupie diffs the new list against the old one by isSameAs and hasSameContentAs, so only
        // changed rows are redrawn.
        viewModel.peekItems().observe(viewLifecycleOwner) { adapter.update(it) }
        viewModel.peekLoginRequired().observe(viewLifecycleOwner) { loginRequired ->
            binding.groupLogin.isVisible = loginRequired
            binding.rvRooms.isVisible = !loginRequired
            // The login prompt takes the whole screen, so the empty text is hidden while it shows.
            if (loginRequired) binding.textEmpty.isVisible = false
        }
        viewModel.peekEmpty().observe(viewLifecycleOwner) { empty ->
            binding.textEmpty.isVisible = empty && viewModel.peekLoginRequired().value != true
        }
        viewModel.peekOpenChat().observe(viewLifecycleOwner) { roomInfo ->
            roomInfo ?: return@observe
            startActivity(ChatMessagesActivity.getOpenChatRoomIntent(requireContext(), roomInfo))
        }
        viewModel.peekOpenAdminChat().observe(viewLifecycleOwner) {
            startActivity(AdminMessagesActivity.getStartIntent(requireContext()))
        }
        viewModel.peekLongClick().observe(viewLifecycleOwner) { room ->
            room ?: return@observe
            // Registers this fragment as the listener, so the sheet's actions arrive in the three
            // methods below.
            RoomLongClickActionBottomSheetFragment.newInstance(room)
                .apply { setListener(this@RoomFragment) }
                .show(childFragmentManager)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the screen, so the room list is loaded again each time.
        viewModel.start()
    }

    override fun onDestroyView() {
        // Dropped before the base call, so no binding outlives its view.
        binding = null
        super.onDestroyView()
    }

    /**
     * The other side of the room is its seller when the user is the customer, else its customer.
     */
    override fun blockUserActionClicked(room: ChatRoom) {
        // With neither a seller nor a customer set, the action returns without doing anything.
        val other = room.seller ?: room.customer ?: return
        // A failed ban is only logged, and the analytics event is sent only on success.
        chatActionFactory.banUserInFirebase(viewModel.userId(), other.id, other.name) { error ->
            if (error != null) {
                Timber.e(error.toException(), "Failed to ban user: %s", error.details)
            } else {
                eventTracker.logEvent(Event.BlockChatUser, AnalyticsType.DEFAULT)
            }
        }
    }

    override fun hideRoomActionClicked(room: ChatRoom) {
        // Hides the room for the current user. A failure is logged and no event is sent.
        chatActionFactory.changeRoomVisibility(viewModel.userId(), room.id) { error ->
            if (error != null) {
                Timber.e(error.toException(), "Failed to hide chat: %s", error.details)
            } else {
                eventTracker.logEvent(Event.HideChat, AnalyticsType.DEFAULT)
            }
        }
    }

    override fun unreadMessagesActionClicked(room: ChatRoom) {
        // Unlike block and hide, this goes through the view model and not through
        // ChatActionFactory.
        viewModel.markAsRead(room)
    }
}
