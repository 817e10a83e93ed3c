package tj.somon.somontj.ui.chat.rooms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.aldenex.ResourcesProvider
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.xwray.groupie.Group
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.domain.UserPermissionType
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.PermissionsRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.ui.base.BaseViewModel
import tj.somon.somontj.ui.chat.adapter.RoomListener
import tj.somon.somontj.ui.chat.common.RoomItemFactory
import tj.somon.somontj.utils.AppSettings

/**
 * The chat list of the signed-in user. The rooms are read from chats/{userId}; each room's
 * messages at messages/{advertId}/{customerId}/{sellerId} give its last message and the count of
 * messages from the other side not read yet. The administration room comes first, with its
 * personal messages (adminMessages/{userId}/messages) and the mass messages newer than the user's
 * last view (adminMassMessages). The other rooms follow, the latest conversation first; hidden
 * rooms are left out.
 */
class RoomViewModel(
    private val roomItemFactory: RoomItemFactory,
    private val commonRepository: CommonRepository,
    private val permissionsRepository: PermissionsRepository,
    private val profileInteractor: ProfileInteractor,
    private val resources: ResourcesProvider,
    private val schedulers: SchedulersProvider,
    private val settingsRepository: SettingsRepository,
) : BaseViewModel(), RoomListener {

    private val itemsLiveData = MutableLiveData<List<Group>>(listOf(roomItemFactory.createLoadingRoom()))
    private val loginRequiredLiveData = MutableLiveData(false)
    private val emptyLiveData = MutableLiveData(false)
    private val openChatEvent = SingleLiveEvent<RoomInfo>()
    private val openAdminChatEvent = SingleLiveEvent<Unit>()
    private val longClickEvent = SingleLiveEvent<ChatRoom>()

    private val database: DatabaseReference get() = FirebaseDatabase.getInstance().reference

    private var userId = 0
    private var adminName: String = resources.getString(R.string.admin_name)
    private var started = false

    private var rooms: List<ChatRoom> = emptyList()
    private var roomsLoaded = false
    private val lastMessages = mutableMapOf<String, FirebaseChatMessage?>()
    private val unreadCounts = mutableMapOf<String, Int>()
    private val messageListeners = mutableMapOf<String, Pair<Query, ValueEventListener>>()

    private var adminLastMessage: FirebaseChatMessage? = null
    private var adminUnreadCount = 0
    private var massMessages: List<FirebaseChatMessage> = emptyList()
    private var massViewTimestamp = 0L

    private val attached = mutableListOf<Pair<Query, ValueEventListener>>()

    fun peekItems(): LiveData<List<Group>> = itemsLiveData
    fun peekLoginRequired(): LiveData<Boolean> = loginRequiredLiveData
    fun peekEmpty(): LiveData<Boolean> = emptyLiveData
    fun peekOpenChat(): SingleLiveEvent<RoomInfo> = openChatEvent
    fun peekOpenAdminChat(): SingleLiveEvent<Unit> = openAdminChatEvent
    fun peekLongClick(): SingleLiveEvent<ChatRoom> = longClickEvent

    fun userId(): Int = userId

    /**
     * Starts once per view model: a user who is not logged in, or who may not chat, is asked to
     * log in. Otherwise the profile is loaded, the chat session is opened with the chat token from
     * the server, and the rooms are followed.
     */
    fun start() {
        if (started) return
        if (!AppSettings.isLogged) {
            loginRequiredLiveData.value = true
            return
        }
        started = true
        loginRequiredLiveData.value = false
        settingsRepository.settings()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = Timber::e,
                onSuccess = { settings ->
                    settings.adminChatName?.takeIf { it.isNotEmpty() }?.let {
                        adminName = it
                        publish()
                    }
                }
            ).connect()
        permissionsRepository.getChatPermissions()
            .flatMap { permissions ->
                if (UserPermissionType.getPermission(permissions.userChat) != UserPermissionType.SHOW_DATA) {
                    Single.just(-1)
                } else {
                    profileInteractor.getProfile().map { it.id }
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { error ->
                    Timber.e(error)
                    started = false
                    emptyLiveData.value = true
                    itemsLiveData.value = emptyList()
                },
                onSuccess = { id ->
                    if (id < 0) {
                        started = false
                        loginRequiredLiveData.value = true
                    } else {
                        userId = id
                        signIn()
                    }
                }
            ).connect()
    }

    /**
     * A chat session of this user is used as it is; any other is replaced by signing in with a
     * fresh chat token.
     */
    private fun signIn() {
        val current = FirebaseAuth.getInstance().currentUser
        if (current != null && !current.isAnonymous && current.uid == userId.toString()) {
            subscribe()
            return
        }
        Single.fromCallable {
            val response = commonRepository.chatToken().execute()
            response.body()?.token?.takeIf { response.isSuccessful && it.isNotEmpty() }
                ?: throw IllegalStateException("No chat token: HTTP ${response.code()}")
        }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { error ->
                    Timber.e(error, "Chat token request failed")
                    started = false
                    emptyLiveData.value = true
                    itemsLiveData.value = emptyList()
                },
                onSuccess = { token ->
                    AppSettings.setChatToken(token)
                    FirebaseAuth.getInstance().signInWithCustomToken(token)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                subscribe()
                            } else {
                                Timber.e(task.exception, "Firebase auth failed")
                                started = false
                                emptyLiveData.value = true
                                itemsLiveData.value = emptyList()
                            }
                        }
                }
            ).connect()
    }

    private fun subscribe() {
        detach()
        val user = userId.toString()
        listen(database.child("chats").child(user)) { snapshot ->
            rooms = snapshot.children.mapNotNull { child ->
                runCatching { child.getValue(ChatRoom::class.java) }.getOrNull()
                    ?.copy(id = child.key.orEmpty())
            }
            roomsLoaded = true
            followRoomMessages()
            publish()
        }
        listen(database.child("adminMessages").child(user).child("messages")) { snapshot ->
            val messages = snapshot.messages()
            adminLastMessage = messages.maxByOrNull { it.timestamp }
            adminUnreadCount = messages.count { !it.read && it.senderId != userId }
            publish()
        }
        listen(database.child("adminMassMessages").child("messages")) { snapshot ->
            massMessages = snapshot.messages()
            publish()
        }
        listen(database.child("adminMassMessages").child("views").child(user)) { snapshot ->
            massViewTimestamp = (snapshot.value as? Number)?.toLong() ?: 0L
            publish()
        }
    }

    /**
     * Follows the messages of every shown room; rooms that are gone are no longer followed.
     */
    private fun followRoomMessages() {
        val visible = rooms.filterNot { it.hidden }.associateBy { it.id }
        messageListeners.keys.filterNot { it in visible }.forEach { id ->
            messageListeners.remove(id)?.let { (query, listener) -> query.removeEventListener(listener) }
            lastMessages.remove(id)
            unreadCounts.remove(id)
        }
        visible.values.filterNot { it.id in messageListeners }.forEach { room ->
            val query = messagesRef(room)
            val listener = valueListener { snapshot ->
                val messages = snapshot.messages()
                lastMessages[room.id] = messages.maxByOrNull { it.timestamp }
                unreadCounts[room.id] = messages.count { !it.read && it.senderId != userId }
                publish()
            }
            query.addValueEventListener(listener)
            messageListeners[room.id] = query to listener
        }
    }

    private fun publish() {
        if (!roomsLoaded) return
        val massUnread = massMessages.count { it.timestamp > massViewTimestamp && it.senderId != userId }
        val adminMessage = (massMessages + listOfNotNull(adminLastMessage)).maxByOrNull { it.timestamp }
        val admin = roomItemFactory.createAdminRoom(
            adminName = adminName,
            unreadMessageCount = adminUnreadCount,
            unreadMassMessageCount = massUnread,
            message = adminMessage,
            onClickAction = { openAdminChatEvent.value = Unit }
        )
        val shown = rooms.filterNot { it.hidden }
            .sortedByDescending { lastMessages[it.id]?.timestamp ?: 0L }
            .map { room ->
                roomItemFactory.createRoom(
                    room = room,
                    unreadMessageCount = unreadCounts[room.id] ?: 0,
                    message = lastMessages[room.id],
                    listener = this
                )
            }
        emptyLiveData.value = shown.isEmpty()
        itemsLiveData.value = listOf(admin) + shown
    }

    /**
     * Marks every message of the other side in this room as read, in one write: the row then gets
     * one change, as its counter takes the first payload of the changes pending for it.
     */
    fun markAsRead(room: ChatRoom) {
        messagesRef(room).addListenerForSingleValueEvent(valueListener { snapshot ->
            val unread = snapshot.children.filter { child ->
                val message = runCatching { child.getValue(FirebaseChatMessage::class.java) }.getOrNull()
                message != null && !message.read && message.senderId != userId
            }
            if (unread.isNotEmpty()) snapshot.ref.updateChildren(unread.associate { "${it.key}/read" to true })
        })
    }

    /**
     * The room of the current user holds the other side: the seller when the user is the
     * customer, the customer when the user is the seller.
     */
    private fun messagesRef(room: ChatRoom): DatabaseReference {
        val customerId = room.customer?.id ?: userId
        val sellerId = room.seller?.id ?: userId
        return database.child("messages")
            .child(room.advert.id.toString())
            .child(customerId.toString())
            .child(sellerId.toString())
    }

    override fun onItemClick(room: ChatRoom) {
        openChatEvent.value = RoomInfo(
            advertId = room.advert.id,
            title = room.advert.title,
            chatId = room.id,
            customerId = room.customer?.id,
            customerName = room.customer?.name,
            sellerId = room.seller?.id,
            sellerName = room.seller?.name,
            image = room.advert.image,
        )
    }

    override fun onLongClick(room: ChatRoom) {
        longClickEvent.value = room
    }

    private fun listen(query: Query, onData: (DataSnapshot) -> Unit) {
        val listener = valueListener(onData)
        query.addValueEventListener(listener)
        attached += query to listener
    }

    private fun valueListener(onData: (DataSnapshot) -> Unit) = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) = onData(snapshot)

        override fun onCancelled(error: DatabaseError) {
            Timber.w(error.toException(), "Chat list read failed: %s", error.details)
            // An expired or invalid chat session is dropped; the next start signs in again.
            if (error.code == DatabaseError.EXPIRED_TOKEN || error.code == DatabaseError.INVALID_TOKEN) {
                AppSettings.setChatToken(null)
                FirebaseAuth.getInstance().signOut()
                started = false
            }
        }
    }

    private fun DataSnapshot.messages(): List<FirebaseChatMessage> =
        children.mapNotNull { runCatching { it.getValue(FirebaseChatMessage::class.java) }.getOrNull() }

    private fun detach() {
        attached.forEach { (query, listener) -> query.removeEventListener(listener) }
        attached.clear()
        messageListeners.values.forEach { (query, listener) -> query.removeEventListener(listener) }
        messageListeners.clear()
        lastMessages.clear()
        unreadCounts.clear()
    }

    override fun onCleared() {
        detach()
        super.onCleared()
    }

    interface Factory {
        fun create(): RoomViewModel
    }
}
