/*
 * Runs the admin chat over Firebase Realtime Database. One child listener receives both the user's
 * own message list and the shared mass-message list, turns each message into an item through the
 * factory, and posts the items sorted by timestamp. Outgoing text and image messages are pushed as
 * new children of the user's list. Items are only buffered until a ProgressHided event arrives;
 * after that, every new message reposts the list. Database errors from every path go through the
 * token check, which can clear the chat token and ask the screen to close.
 */
package tj.somon.somontj.ui.chat

import androidx.core.util.ObjectsCompat
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent
import timber.log.Timber
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.helper.SimpleChildEventListener
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.chat.NewChatMessage
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.ChatImage
import tj.somon.somontj.ui.chat.adapter.BaseMessageItem
import tj.somon.somontj.ui.chat.common.ChatMessageFactory
import tj.somon.somontj.ui.chat.common.MessageModel
import tj.somon.somontj.ui.chat.translate.TranslateModel
import tj.somon.somontj.utils.AppSettings
import javax.inject.Inject

class AdminChatViewModel @Inject constructor(
        preferences: PrefManager,
        messageFactory: ChatMessageFactory,
        settingsRepository: SettingsRepository,
        schedulers: SchedulersProvider
) : BaseChatViewModel(preferences, messageFactory, settingsRepository, schedulers) {

    /**
     * Stays false until ProgressHided arrives; until then, added messages are only buffered in
     * items and nothing is posted.
     */
    private var isProgressHided = false
    private val messages = mutableListOf<FirebaseChatMessage>()
    private val closeScreenLiveData by lazy { SingleLiveEvent<Unit>() }
    private val imageSendLiveData by lazy { SingleLiveEvent<Boolean>() }
    private var adminChatMessagesRef: DatabaseReference = FirebaseDatabase.getInstance().reference
            .child("adminMessages").child(userId.toString()).child("messages")
    /**
     * One listener serves both the per-user query and the mass-message query, so messages from
     * both sources merge into one items list.
     */
    private val childEventListener = object : SimpleChildEventListener() {

        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
            val message = dataSnapshot.getValue(FirebaseChatMessage::class.java)
            if (message != null) {
                messages.add(message)
                messageAdded(dataSnapshot.key.orEmpty(), message, isProgressHided)
                // Runs for every delivered child, including the initial batch of up to 100, so
                // unread messages from others are marked read as soon as they load.
                markMessageLikeUnread(dataSnapshot, message)
            }
        }

        override fun onCancelled(error: DatabaseError) = finishIfChatTokenInvalidated(error)
    }

    private val massAdminChatMessagesRef: DatabaseReference = FirebaseDatabase.getInstance().reference
            .child("adminMassMessages").child("messages")
    private val massAdminMessagesViewRef: DatabaseReference = FirebaseDatabase.getInstance().reference
            .child("adminMassMessages").child("views")

    private fun handleSendImageMessage(image: ChatImage) {
        // push() makes a fresh unique child key, so each send creates a new node instead of
        // overwriting an existing one.
        val adminChatMessageRef = adminChatMessagesRef.push()
        val newMessage = NewChatMessage()
        newMessage.senderId = userId
        newMessage.read = false
        newMessage.type = "image"
        newMessage.image = image
        newMessage.text = image.origin
        adminChatMessageRef.setValue(newMessage) { e, _ ->
            if (e != null) {
                finishIfChatTokenInvalidated(e)
                Timber.e(e.toException(), "Failed to create chat message: %s", e.details)
            }
            // Posted once the write completes, whether or not it failed; text sends post true on
            // this same event instead.
            imageSendLiveData.postValue(false)
        }
    }

    private fun handleSendMessage(text: String) {
        val adminChatMessageRef = adminChatMessagesRef.push()
        val newMessage = NewChatMessage()
        newMessage.senderId = userId
        newMessage.read = false
        newMessage.text = text
        adminChatMessageRef.setValue(newMessage) { e, _ ->
            if (e != null) {
                finishIfChatTokenInvalidated(e)
                Timber.e(e.toException(), "Failed to create chat message: %s", e.details)
            }
            imageSendLiveData.postValue(true)
        }
    }

    fun processEvent(event: AdminChatEvent) {
        when (event) {
            AdminChatEvent.ProgressHided -> {
                isProgressHided = true
                updateMessages()
            }

            is AdminChatEvent.SendMessage -> handleSendMessage(event.text)

            is AdminChatEvent.SendImageMessage -> handleSendImageMessage(event.image)
        }
    }

    private fun messageAdded(messageId: String, message: FirebaseChatMessage, isProgressHided: Boolean) {
        items.add(createMessageItem(messageId, message))

        // Before ProgressHided, items only grow; the whole batch is then sorted and posted once
        // when that event arrives.
        if (isProgressHided) {
            updateMessages()
        }
    }

    private fun updateMessages() {
        // Sorts items in place and posts that same list instance. sortBy is stable, so equal
        // timestamps keep their arrival order. Example: timestamps 30, 10, 20 arriving in that
        // order are posted as 10, 20, 30.
        val sortedMessages = items.apply {
            if (size > 1) {
                sortBy { it.message.timestamp }
            }
        }
        itemsLiveData.postValue(sortedMessages)
    }

    private fun createMessageItem(messageKey: String, message: FirebaseChatMessage): BaseMessageItem<*> {
        // The factory receives the translate flag and openTranslateDialog as a callback, so a
        // translate tap on an item ends up in translateLiveData.
        return messageFactory.createMessageItem(userId, messageKey, message, isTranslateEnable, ::openTranslateDialog)
    }

    private fun markMessageLikeUnread(dataSnapshot: DataSnapshot, message: FirebaseChatMessage) {
            Timber.v("TAG markMessageLikeUnread %s", message.read)
        // Writes read=true only for a message that is unread and sent by someone else; own
        // messages and already-read ones cause no write.
        if (message.read) {
            return
        }
        // ObjectsCompat.equals is null-safe: a null senderId does not match userId, so such a
        // message is treated as another party's.
        if (ObjectsCompat.equals(message.senderId, userId)) {
            Timber.v("TAG Свое чат-сообщение не отмечаем прочтенным %s", message)
            return
        }

        Timber.v("TAG Отмечаем прочтенным сообщение %s", message)
        dataSnapshot.ref.child("read").setValue(true)
    }

    private fun markMassMessagesAsRead() {
        // The server fills in ServerValue.TIMESTAMP. updateChildren touches only this user's key
        // under views and leaves other users' entries as they are.
        val views = mapOf(userId.toString() to ServerValue.TIMESTAMP)
        massAdminMessagesViewRef.updateChildren(views) { e, _ ->
            if (e != null) {
                Timber.e(e.message)
                finishIfChatTokenInvalidated(e)
                return@updateChildren
            }
            Timber.v("Mass messages marked as read for userId=%d", userId)
        }
    }

    private fun openTranslateDialog(message: MessageModel) {
        translateLiveData.postValue(TranslateModel(message = message))
    }

    /**
     * A null error does nothing. Disconnects and permission denials are not reported as warnings,
     * while every other code is. Expired or invalid tokens also clear the stored chat token and
     * emit the close event. For example, EXPIRED_TOKEN is reported, logged as "expired", and
     * closes the screen.
     */
    fun finishIfChatTokenInvalidated(error: DatabaseError?) {
        error?.let {
            val errorCode = it.code
            if (errorCode != DatabaseError.DISCONNECTED && DatabaseError.PERMISSION_DENIED != errorCode) {
                ErrorHandling.handleWarningException(it.toException())
            }
            if (DatabaseError.EXPIRED_TOKEN == errorCode || DatabaseError.INVALID_TOKEN == errorCode) {
                Timber.e("Chat token is %s. Clearing it and finishing current activity %s", if (DatabaseError.EXPIRED_TOKEN == errorCode)"expired"
                        else "invalid", "Admin chat screen")
                AppSettings.setChatToken(null)
                closeScreenLiveData.postValue(Unit)
            }
        }
    }

    fun peekCloseScreenEvent(): SingleLiveEvent<Unit> = closeScreenLiveData

    fun peekImageSendLiveDataEvent(): SingleLiveEvent<Boolean> = imageSendLiveData

    /**
     * This block must follow all property initializers, because Kotlin runs initializers and init
     * blocks in textual order; placed earlier, the mass refs and the listener would still be null
     * here. limitToLast(100) delivers at most the last 100 children of each list, then any new
     * ones.
     */
    init {
        adminChatMessagesRef.limitToLast(100).addChildEventListener(childEventListener)
        massAdminChatMessagesRef.limitToLast(100).addChildEventListener(childEventListener)
        markMassMessagesAsRead()
    }

    /**
     * Detaches the shared listener from both refs, so Firebase callbacks stop reaching a cleared
     * view model.
     */
    override fun onCleared() {
        adminChatMessagesRef.removeEventListener(childEventListener)
        massAdminChatMessagesRef.removeEventListener(childEventListener)
        super.onCleared()
    }
}
