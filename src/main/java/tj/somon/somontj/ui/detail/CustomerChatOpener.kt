/*
 * Opens the chat screen for an advert, reusing the user's existing room for that advert when one
 * is found. Each constructor copies advert and user data into a ChatInfo, points at the user's
 * node under "chats" in Firebase Realtime Database and holds the activity only weakly. start
 * registers a one-time read. onDataChange scans the rooms for a matching advert id and then,
 * unless cancel was called, starts ChatMessagesActivity with that room's id or a null id. Opening
 * a chat on the user's own advert is refused.
 */
package tj.somon.somontj.ui.detail

import android.app.Activity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import timber.log.Timber
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.ui.advertdetailredesign.model.ChatAdvertData
import tj.somon.somontj.ui.chat.rooms.RoomInfo
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity.Companion.MetaData
import java.lang.ref.WeakReference

class CustomerChatOpener : ValueEventListener {
    private val chatInfo: ChatInfo
    /**
     * Set by cancel and read only in onDataChange, after the room scan has already run.
     */
    private var mCanceled: Boolean = false
    /**
     * Stays null when no room matches, which makes chatId null in the RoomInfo.
     */
    private var mChat: ChatRoom? = null
    private var mChatsRef: DatabaseReference? = null
    private var mActivityRef: WeakReference<Activity>? = null
    /**
     * Set only by the second constructor and passed to the chat screen as-is.
     */
    private var initialMessage: String? = null

    /**
     * The image is the first advert image's url, or null when the image list is null or empty.
     */
    constructor(user: Profile, adItem: AdItem, activity: Activity) {
        init(activity, user.id)
        chatInfo = ChatInfo(
            advertId = adItem.id,
            advertTitle = adItem.title,
            category = adItem.category,
            userId = user.id,
            userName = user.name,
            authorId = adItem.authorId,
            authorName = adItem.author.name,
            image = adItem.images?.firstOrNull()?.url,
        )
    }

    constructor(
        activity: Activity,
        user: Profile,
        advertData: ChatAdvertData,
        suggestedMessage: String?,
    ) {
        init(activity, user.id)
        chatInfo = ChatInfo(
            advertId = advertData.advertId,
            advertTitle = advertData.advertTitle,
            category = advertData.category,
            userId = user.id,
            userName = user.name,
            authorId = advertData.authorId,
            authorName = advertData.authorName,
            image = advertData.image,
        )
        initialMessage = suggestedMessage
    }

    private fun init(activity: Activity, userId: Int) {
        // A user id of 42 gives the path chats/42, so only that user's rooms are read.
        mChatsRef = FirebaseDatabase.getInstance()
            .reference
            .child("chats")
            .child(userId.toString())
        // A weak reference, so a pending database callback does not keep a closed activity alive.
        // showChatMessages returns if it has been collected.
        mActivityRef = WeakReference<Activity>(activity)
    }

    /**
     * Scans first and then removes the listener, and only after that checks the cancel flag. A
     * cancelled opener still records a found room but starts nothing.
     */
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        Timber.v("%s", dataSnapshot)
        findExistingChat(dataSnapshot)
        mChatsRef!!.removeEventListener(this)
        if (mCanceled) {
            Timber.v("CustomerChatOpener chat opening canceled")
            return
        }

        Timber.v("CustomerChatOpener showChatMessages")
        showChatMessages()
    }

    /**
     * A read error is only logged, and no chat screen is opened.
     */
    override fun onCancelled(aDatabaseError: DatabaseError) {
        Timber.v(aDatabaseError.toException(), "onCanceled")
        mChatsRef!!.removeEventListener(this)
    }

    /**
     * Can be called before or after the data arrives, and once the flag is set onDataChange
     * returns before opening the screen.
     */
    fun cancel() {
        Timber.v("%s cancel", this)
        mChatsRef!!.removeEventListener(this)
        mCanceled = true
    }

    fun start() {
        Timber.v("%s start", this)
        // Each call registers one more single-value read, so onDataChange runs once per call.
        mChatsRef!!.addListenerForSingleValueEvent(this)
    }

    private fun findExistingChat(dataSnapshot: DataSnapshot) {
        Timber.v("%s findExistingChat", this)
        // A missing node leaves mChat null, and a new chat is opened without an id.
        if (!dataSnapshot.exists()) {
            return
        }

        // Children that fail to deserialize are skipped by the catch, and rooms without an advert
        // are ignored. The first room whose advert id matches wins.
        for (roomSnapshot in dataSnapshot.children) {
            try {
                val room: ChatRoom? = roomSnapshot.getValue(ChatRoom::class.java)
                if (room != null && room.advert != null) {
                    // The room id comes from the snapshot key and becomes an empty string if the
                    // key is null.
                    val roomWithId = room.copy(id = roomSnapshot.key ?: "")
                    if (roomWithId.advert?.id == chatInfo.advertId) {
                        mChat = roomWithId
                        Timber.v(
                            "Customer chat for advertId=%d found",
                            chatInfo.advertId,
                        )
                        return
                    }
                }
            } catch (ignore: Exception) {
            }
        }
    }

    private fun showChatMessages() {
        Timber.v("%s showChatMessages", this)
        val activity = mActivityRef?.get() ?: return
        val authorId = chatInfo.authorId
        val userId = chatInfo.userId
        val advertId = chatInfo.advertId
        // The user is the advert's author here, so the method only logs a warning and starts
        // nothing.
        if (authorId == userId) {
            Timber.w(
                "Запрещено открывать чат по своему объявлению (ad=%d, user=%d)",
                advertId,
                userId,
            )
            return
        }

        // The advert author is the seller and the current user the customer.
        val roomInfo = RoomInfo(
            advertId = advertId,
            title = chatInfo.advertTitle,
            category = chatInfo.category,
            chatId = mChat?.id,
            customerId = userId,
            customerName = chatInfo.userName,
            sellerId = authorId,
            sellerName = chatInfo.authorName,
            image = chatInfo.image,
        )

        // Tags the chat with the advert page, category and advert id for analytics, and passes the
        // optional suggested message.
        val intent = ChatMessagesActivity.getOpenChatRoomIntent(
            activity,
            roomInfo,
            MetaData(Analytics.Page.ADVERT, chatInfo.category, chatInfo.advertId),
            initialMessage,
        )
        activity.startActivity(intent)
    }
}
