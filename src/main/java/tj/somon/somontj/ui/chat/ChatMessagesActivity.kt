/*
 * Runs one chat about an advert between a customer and a seller, stored in Firebase Realtime
 * Database under messages/{ad}/{customer}/{seller}. onCreate reads the ids from the intent, builds
 * the read-marking listener and, for the seller only, a counter of their own messages, then checks
 * globalBannedUsers and bannedUsers for the other party. For an existing chat, startWorking
 * attaches the list adapter and listeners only after both ban checks find nothing. Without a chat
 * id the chat is new: the first send fetches the advert and profile, creates the room through
 * ChatCreator, stores its id in the intent and then calls startWorking. onStart and onStop attach
 * and detach the same listeners, and every successful push of a text or image clears the chat's
 * hidden flag under chats/{me}/{chatId}.
 */
package tj.somon.somontj.ui.chat

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.util.ObjectsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.regex.Pattern

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import tj.somon.somontj.Application
import tj.somon.somontj.Environment
import tj.somon.somontj.R
import tj.somon.somontj.databinding.ActivityChatMessagesBinding
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.extension.requestNotificationPermissions
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.helper.SimpleChildEventListener
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.chat.ChatMessage
import tj.somon.somontj.model.chat.NewChatMessage
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presence.UserPresence
import tj.somon.somontj.presence.UserPresenceViewModel
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceItem
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.presentation.global.MediaPermissionCallback
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.retrofit.response.ChatImage
import tj.somon.somontj.retrofit.response.UploadedImage
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.chat.adapter.ChatAdapter
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.login.ChangeNameDialogFragment
import tj.somon.somontj.ui.login.SaveNameDialogListener
import tj.somon.somontj.utils.Networks
import tj.somon.somontj.utils.Strings

/**
 * Also receives callbacks from the name dialog (SaveNameDialogListener) and from the photo source
 * picker (PhotoChooseSourceListener).
 */
class ChatMessagesActivity :
    BaseActivity(),
    SaveNameDialogListener,
    PhotoChooseSourceListener {

    /**
     * The injected fields are filled by the inject call in onCreate, so nothing may read them
     * before that call.
     */
    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    lateinit var binding: ActivityChatMessagesBinding

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var commonRepository: CommonRepository

    /**
     * Held only so onDestroy can remove them. Both are registered as single-value listeners.
     */
    private var mBannedUsersListener: ValueEventListener? = null
    private var mGlobalBannedUsersListener: ValueEventListener? = null
    /**
     * True when the signed-in profile id equals the seller id from the intent. It decides whether
     * the message counter exists and which party the ban and presence checks look at.
     */
    private var mUserIsSeller = false
    private var mUserId = 0
    /**
     * Guard flag that stops enableChatListeners from adding the same listeners twice when onStart
     * runs again after onStop.
     */
    private var mListenersEnabled = false
    /**
     * Set by startWorking once the chat exists and the ban checks passed. Until then onStart
     * attaches nothing and, for a new chat, the hide and ban menu items stay hidden.
     */
    private var mAllowChatListeners = false
    private var mAdapter: FirebaseRecyclerAdapter<ChatMessage, ChatMessageHolder>? = null
    private var mBannedUsersRef: DatabaseReference? = null
    private var mGlobalBannedUsersRef: DatabaseReference? = null
    /**
     * Marks incoming messages read as their child-added events arrive.
     */
    private var mReadMaker: ChildEventListener? = null
    /**
     * Non-null only for the seller. It keeps mUserMessagesCount in step with the seller's own
     * messages.
     */
    private var mSenderMessagesCounter: ChildEventListener? = null
    /**
     * Count of the current user's messages, used in onSendClicked to pick the analytics event and
     * to decide whether the chat must be created first. Only the seller's counter changes it, so
     * for a customer it stays 0.
     */
    private var mUserMessagesCount = 0
    /**
     * Points at messages/{adId}/{customerId}/{sellerId}. The message list, both child listeners
     * and every sent message use this one node.
     */
    private var mMyChatMessagesRef: DatabaseReference? = null
    /**
     * The advert request started by a title tap, kept so onStop can cancel it while it is still
     * running.
     */
    private var mAdItemCall: Call<ResponseBody>? = null
    /**
     * Used after trimming, so a match means the text had no visible characters.
     */
    private val mWhitespacePattern = Pattern.compile("\\s*")
    /**
     * Set in onCreate. The permission launchers call it only when the permission was granted.
     */
    var imageHelper: GetImageHelper? = null

    /**
     * Each launcher asks for the permissions of one source and starts that source only if the
     * callback reports true.
     */
    private val cameraPermissionLauncher = registerForActivityResult(MediaPermissionCallback()) {
        if (it) {
            imageHelper?.launch(SourceItem.CAMERA)
        }
    }

    private val galleryPermissionLauncher = registerForActivityResult(MediaPermissionCallback()) {
        if (it) {
            imageHelper?.launch(SourceItem.GALLERY)
        }
    }

    private val imagePermissionLauncher = registerForActivityResult(MediaPermissionCallback()) {
        if (it) {
            imageHelper?.launch(SourceItem.FROM_DEVICE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatMessagesBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Injection must come before the intent is read below, because the default customer and
        // seller ids come from prefManager.
        Application.instance.componentHolder.appComponent.inject(this)
        enableToolbarWithHomeAsUp()
        // adId defaults to 0. Customer and seller ids default to the current profile id, so a
        // missing extra counts as "me".
        val adId: Int = intent.getIntExtra(EXTRA_AD_ID, 0)
        var customerId: Int = intent.getIntExtra(
            EXTRA_CUSTOMER_ID,
            prefManager.profileId
        )
        val sellerId: Int = intent.getIntExtra(
            EXTRA_SELLER_ID,
            prefManager.profileId
        )
        // A new chat with a negative ad id cannot be created, so the screen closes. An existing
        // chat instead shows the spinner until the adapter reports data.
        if (isNewChat) {
            if (adId < 0) {
                Toast.makeText(this, R.string.ad_not_found, Toast.LENGTH_LONG)
                    .show()
                finish()
                return
            }
        } else {
            binding!!.pbLoading.visibility = View.VISIBLE
        }
        // The toolbar shows the seller's name and falls back to the customer's name when the
        // seller name is null or empty.
        var toolbarTitleId: String? = intent.getStringExtra(EXTRA_SELLER_NAME)
        if (TextUtils.isEmpty(toolbarTitleId)) {
            toolbarTitleId = intent.getStringExtra(EXTRA_CUSTOMER_NAME)
        }
        title = toolbarTitleId
        binding.tvTitle.text = intent.getStringExtra(EXTRA_AD_TITLE)
        mUserId = prefManager.profileId
        // Example: profile 9, seller 9, customer 5 gives mUserIsSeller = true. The other party,
        // used for the ban and presence checks, is then 5.
        mUserIsSeller = mUserId == sellerId
        val db = FirebaseDatabase.getInstance().reference
        mMyChatMessagesRef = db.child("messages").child(adId.toString())
            .child(customerId.toString()).child(sellerId.toString())
        Timber.v(
            "Opening chat: messages/{ad=%d}/{customer=%d}/{seller=%d}",
            adId, customerId, sellerId
        )
        // A ChildEventListener gets onChildAdded once for each existing child when attached and
        // again for each new one. So opening the chat marks all loaded unread messages from the
        // other party as read, and later ones as they arrive.
        mReadMaker = object : SimpleChildEventListener() {
            override fun onChildAdded(aDataSnapshot: DataSnapshot, aS: String?) {
                val value = aDataSnapshot.getValue(ChatMessage::class.java)
                if (value == null) {
                    return
                }
                // Skips messages that are already read and the user's own messages, so only the
                // other party's unread messages are written back.
                if (value.read) {
                    Timber.v("Чат-сообщение уже отмечено прочтенным %s", value)
                    return
                }
                if (ObjectsCompat.equals(value.senderId, mUserId)) {
                    Timber.v("Свое чат-сообщение не отмечаем прочтенным %s", value)
                    return
                }
                Timber.v("Отмечаем прочтенным сообщение %s", value)
                aDataSnapshot.ref.child("read").setValue(true)
            }

            override fun onCancelled(aDatabaseError: DatabaseError) {
                // The same database error handler appears in every listener and write callback
                // below.
                Networks.finishIfChatTokenInvalidated(aDatabaseError, this@ChatMessagesActivity)
            }
        }
        if (mUserIsSeller) {
            // Only the seller counts their own messages. The count is rebuilt from the initial
            // child-added events each time the listener is attached (see enableChatListeners).
            mSenderMessagesCounter = object : SimpleChildEventListener() {
                override fun onChildAdded(aDataSnapshot: DataSnapshot, aS: String?) {
                    val value = aDataSnapshot.getValue(ChatMessage::class.java)
                    if (value != null && mUserId == value.senderId) {
                        mUserMessagesCount++
                    }
                }

                override fun onChildRemoved(aDataSnapshot: DataSnapshot) {
                    val value = aDataSnapshot.getValue(ChatMessage::class.java)
                    if (value != null && mUserId == value.senderId) {
                        mUserMessagesCount--
                    }
                }

                override fun onCancelled(aDatabaseError: DatabaseError) {
                    Networks.finishIfChatTokenInvalidated(aDatabaseError, this@ChatMessagesActivity)
                }
            }
        }
        val layoutManager = WrapContentLinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        // stackFromEnd makes the list fill from the bottom, so the newest messages are visible
        // first.
        layoutManager.stackFromEnd = true
        binding!!.rvItems.layoutManager = layoutManager
        binding!!.rvItems.setHasFixedSize(true)
        // Stays false until the ban checks pass or a new chat is created. onStart relies on this
        // flag.
        mAllowChatListeners = false
        val verifyBanUserId = if (mUserIsSeller) customerId else sellerId
        // Starts the chain: global ban check, then per-user ban check, then startWorking for an
        // existing chat.
        checkGlobalBanList(db, verifyBanUserId)
        // The toolbar online marker follows the presence of the other party, not of the current
        // user.
        val userId = if (mUserIsSeller) customerId else sellerId
        ViewModelProvider(
            this,
            UserPresenceViewModel.Factory(userId)
        )
            .get(
                UserPresenceViewModel::class.java
            )
            .presence
            .observe(
                this
            ) { presence: UserPresence? ->
                val onlineVisible: Boolean
                // A null presence is treated as offline, so the marker is cleared.
                if (presence != null) {
                    Timber.v("Presence:  ChatMessagesActivity got presence=%s", presence)
                    onlineVisible = presence.presence
                } else {
                    Timber.wtf("Got null presence for user %s", userId)
                    onlineVisible = false
                }
                if (onlineVisible) {
                    // The online drawable goes in the end (right) slot of the title. The offline
                    // branch removes every compound drawable.
                    binding!!.tvToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable
                            .presence_online, 0
                    )
                } else {
                    binding!!.tvToolbarTitle.setCompoundDrawables(null, null, null, null)
                }
            }
        binding.llTitle.setSingleOnClickListener { onChatTitleClicked() }
        binding!!.fabScrollBottom.hide()
        binding!!.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // When scrolling stops, the button hides only if the list cannot scroll further down
            // (it is at the bottom). Otherwise it shows so the user can jump back to the newest
            // message.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!recyclerView.canScrollVertically(1) &&
                    newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    binding!!.fabScrollBottom.hide()
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding!!.fabScrollBottom.show()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Scrolls to position itemCount, the end of the list. This needs mAdapter to be set, which
        // happens in startWorking.
        binding.fabScrollBottom.setOnClickListener {
            val lm = binding.rvItems.layoutManager
            if (lm != null) {
                lm.smoothScrollToPosition(
                    binding.rvItems,
                    RecyclerView.State(),
                    mAdapter!!.itemCount
                )
            }
        }

        binding.addImage.setOnClickListener {
            SourceChooserFragment
                .newInstance()
                .show(supportFragmentManager)
        }

        // The listener reads the chat id from the intent when an upload finishes. For a chat
        // created during this session, onSendClicked has already written that id into the intent.
        imageHelper = GetImageHelper(
            this,
            this,
            intent.getStringExtra(EXTRA_CHAT_ID),
            commonRepository
        ).also {
            it.setListener { uploadedImage ->
                sendImage(
                    uploadedImage,
                    intent.getStringExtra(EXTRA_CHAT_ID)!!
                )
            }
        }


        binding.btnSend.setOnClickListener { view: View -> onSendClicked(view) }
        requestNotificationPermissions(binding.mainArea)
    }

    /**
     * Maps the chosen source to its permission request. The matching launcher then starts the
     * helper. Any other source does nothing.
     */
    override fun photoSourceSelected(type: SourceType, source: SourceItem) {
        when (source) {
            SourceItem.CAMERA -> {
                cameraPermissionLauncher.launch(Environment.getCameraPermissions(false))
            }

            SourceItem.GALLERY -> {
                galleryPermissionLauncher.launch(Environment.getReadPermissions())
            }

            SourceItem.FROM_DEVICE -> {
                imagePermissionLauncher.launch(Environment.getReadPermissions())
            }

            else -> {

            }
        }
    }

    /**
     * Listeners are reattached here only after startWorking has run once. The first attach happens
     * inside startWorking itself.
     */
    override fun onStart() {
        if (mAllowChatListeners) {
            enableChatListeners()
        }
        eventTracker.logEvent(Event.ShowChat)
        super.onStart()
        // On each start the profile name is validated, and the change-name dialog opens when it
        // fails. The subscription is disposed in onStop.
        val subscribe = profileInteractor
            .getProfile()
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({ aProfile: Profile ->
                if (!Strings.validateUserName(
                        aProfile
                    )
                ) {
                    ChangeNameDialogFragment.start(supportFragmentManager)
                }
            }) { aThrowable: Throwable ->
                Timber.e(aThrowable)
            }
        disposeOnStop(subscribe)
    }

    /**
     * Cancels a pending advert request, detaches every chat listener so no read marks or counts
     * change while stopped, and hides the spinner.
     */
    override fun onStop() {
        if (mAdItemCall != null) {
            mAdItemCall!!.cancel()
            mAdItemCall = null
        }
        disableChatListeners()
        binding!!.pbLoading.visibility = View.GONE
        super.onStop()
    }

    /**
     * Removes the ban-check listeners registered in onCreate, if they were created.
     */
    override fun onDestroy() {
        if (mGlobalBannedUsersListener != null && mGlobalBannedUsersRef != null) {
            mGlobalBannedUsersRef!!.removeEventListener(mGlobalBannedUsersListener!!)
        }
        if (mBannedUsersListener != null && mBannedUsersRef != null) {
            mBannedUsersRef!!.removeEventListener(mBannedUsersListener!!)
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(aItem: MenuItem): Boolean {
        val itemId = aItem.itemId
        return when (itemId) {
            // After confirmation, sets hidden = true on this chat. On success changeChatVisibility
            // finishes the activity. A missing chat id is passed as an empty string.
            R.id.actionHideChat -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.chat_menu_action_hide_chat)
                    .setMessage(
                        R.string.chat_menu_action_hide_chat_description
                    )
                    .setPositiveButton(
                        android.R.string.ok
                    ) { aDialog: DialogInterface?, aInt: Int ->
                        try {
                            aDialog!!.dismiss()
                        } catch (e: Exception) {
                        }
                        changeChatVisibility(
                            true,
                            intent.getStringExtra(EXTRA_CHAT_ID)
                                ?: ""
                        )
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                true
            }

            // After confirmation, banUser records the other party under the current user's ban
            // list and closes the screen on success.
            R.id.actionBanUser -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.chat_menu_action_ban_user)
                    .setMessage(R.string.chat_menu_action_ban_user_description)
                    .setPositiveButton(
                        android.R.string.ok
                    ) { aDialog: DialogInterface?, aInt: Int ->
                        try {
                            aDialog!!.dismiss()
                        } catch (e: Exception) {
                        }
                        banUser()
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                true
            }

            else -> super.onOptionsItemSelected(aItem)
        }
    }

    override fun onCreateOptionsMenu(aMenu: Menu): Boolean {
        super.onCreateOptionsMenu(aMenu)
        menuInflater.inflate(
            R.menu.activity_chat_messages,
            aMenu
        )
        return true
    }

    /**
     * For a new chat both actions appear only once the chat has been created
     * (mAllowChatListeners). For an existing chat only the ban action is switched, and canBanUser
     * decides it.
     */
    override fun onPrepareOptionsMenu(aMenu: Menu): Boolean {
        super.onPrepareOptionsMenu(aMenu)
        if (isNewChat) {
            aMenu.findItem(R.id.actionHideChat).isVisible = mAllowChatListeners
            aMenu.findItem(R.id.actionBanUser).isVisible = mAllowChatListeners
        } else {
            aMenu.findItem(R.id.actionBanUser).isVisible = canBanUser()
        }
        return true
    }

    override fun onError() {}
    override fun onNameChangeSuccessful() {}
    /**
     * Reloads the advert by id, stores it through Advertises.createOrUpdateAd, then opens
     * AdActivity for that id. Responses that arrive when mStarted is false are dropped, and
     * failures show a toast only in that started state.
     */
    private fun onChatTitleClicked() {
        val adId = intent.getIntExtra(EXTRA_AD_ID, 0)
        mAdItemCall = commonRepository.getAdvert(adId)
        mAdItemCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (!mStarted) {
                    return
                }
                if (response.isSuccessful) {
                    try {
                        response.body()?.let {
                            Advertises.createOrUpdateAd(it.string())
                        }
                        val intent = Intent(
                            this@ChatMessagesActivity,
                            AdActivity::class.java
                        )
                            .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", adId)
                        startActivity(intent)
                    } catch (e: IOException) {
                        Timber.e(e)
                    }
                } else {
                    ErrorHandling.handleResponseProcessingError(call, response)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.e(t, "Error loading ad %d", adId)
                if (mStarted) {
                    Toast.makeText(
                        this@ChatMessagesActivity,
                        R.string.server_error,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        })
    }

    /**
     * Blank input is only cleared. Otherwise the message is sent at once, or for a new chat with
     * no counted messages the chat is created first.
     */
    fun onSendClicked(view: View) {
        val message =
            binding!!.etMessage.text.toString().trim { it <= ' ' }
        val isSpaceOrEmpty =
            TextUtils.isEmpty(message) || mWhitespacePattern.matcher(message)
                .matches()
        if (isSpaceOrEmpty) {
            binding!!.etMessage.setText(null)
        } else {
            // Picks the analytics event when no own message has been counted yet: ChatSellerReply
            // for the seller, FirstChatMessage otherwise.
            if (mUserIsSeller && mUserMessagesCount == 0) {
                eventTracker.logEvent(
                    Event.ChatSellerReply
                )
            } else if (mUserMessagesCount == 0) {
                eventTracker.logEvent(
                    Event.FirstChatMessage
                )
            }
            // Create-chat path: fetch and store the advert, pair it with the profile, create the
            // room, then send. The button is disabled and the spinner shown while the request
            // runs.
            if (isNewChat && mUserMessagesCount == 0) { // Create chat
                val adId = intent.getIntExtra(EXTRA_AD_ID, 0)
                val disposable = commonRepository.getAdvertRx(adId)
                    .map { aResponse: ResponseBody -> aResponse.string() }
                    .map { aJson: String ->
                        Advertises.createOrUpdateAd(aJson)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { aDisposable: Disposable? ->
                        view.isEnabled = false
                        binding!!.pbLoading.visibility = View.VISIBLE
                    }
                    .doFinally { view.isEnabled = true; binding!!.pbLoading.visibility = View.GONE }
                    .zipWith(
                        profileInteractor.getProfile()
                    ) { adItem: AdItem, profile: Profile ->
                        Pair(adItem, profile)
                    }
                    .subscribe({ aProfilePair: Pair<AdItem, Profile> ->
                        val room = ChatCreator.createChat(
                            aProfilePair.second,
                            aProfilePair.first
                        )
                        // Writing the room id into the intent makes isNewChat false from here on.
                        // So later sends, the image listener and the menu logic all use the
                        // existing-chat path.
                        val thisIntent = intent
                        thisIntent.putExtra(EXTRA_CHAT_ID, room.id)
                        setIntent(thisIntent)
                        startWorking()
                        sendMessage(message, room.id)
                    }
                    ) { aThrowable: Throwable? ->
                        Timber.e(aThrowable)
                        if (mStarted) {
                            Toast.makeText(
                                this@ChatMessagesActivity,
                                R.string.server_error, Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                // Tied to onStop, so stopping mid-request drops the result and the message is not
                // sent.
                disposeOnStop(disposable)
            } else {
                sendMessage(
                    message,
                    intent.getStringExtra(EXTRA_CHAT_ID)!!
                )
            }
        }
    }

    /**
     * Builds a new ChatAdapter on each read, over the last LIMIT_MESSAGE_COUNT messages ordered by
     * timestamp. It is read only once, in startWorking. Its data-changed callback hides the
     * spinner shown in onCreate.
     */
    private val adapter: ChatAdapter
        get() {
            val query =
                mMyChatMessagesRef!!.orderByChild("timestamp").limitToLast(
                    LIMIT_MESSAGE_COUNT
                )
            val options = FirebaseRecyclerOptions.Builder<ChatMessage>()
                .setQuery(
                    query,
                    ChatMessage::class.java
                )
                .build()
            val adapter = ChatAdapter(mUserId, options)
            adapter.setDataChangedListener {
                binding.pbLoading.visibility =
                    View.GONE
            }
            return adapter
        }

    /**
     * Checks globalBannedUsers/{other} once. Any value shows the global-ban alert. An empty node
     * moves on to the per-user ban check, so that check only runs when there is no global ban.
     */
    private fun checkGlobalBanList(aDb: DatabaseReference, aVerifyBanUserId: Int) {
        mGlobalBannedUsersRef =
            aDb.child("globalBannedUsers").child(aVerifyBanUserId.toString())
        mGlobalBannedUsersListener = object : ValueEventListener {
            override fun onDataChange(aDataSnapshot: DataSnapshot) {
                if (aDataSnapshot.value != null) {
                    showBannedAlert(
                        R.string.chat_messages_user_globally_banned_title,
                        R.string.chat_messages_user_globally_banned_description
                    )
                } else {
                    checkUserBanList(aDb, aVerifyBanUserId)
                }
            }

            override fun onCancelled(aDatabaseError: DatabaseError) {
                Networks.finishIfChatTokenInvalidated(aDatabaseError, this@ChatMessagesActivity)
            }
        }
        if (mGlobalBannedUsersRef != null) {
            mGlobalBannedUsersRef!!.addListenerForSingleValueEvent(
                mGlobalBannedUsersListener!!
            )
        }
    }

    /**
     * Checks bannedUsers/{me}/{other}, the same path banUser writes. A value means the current
     * user banned this party. Otherwise an existing chat starts working, while a new chat waits
     * for its first send.
     */
    private fun checkUserBanList(aDb: DatabaseReference, aVerifyBanUserId: Int) {
        mBannedUsersRef = aDb.child("bannedUsers")
            .child(mUserId.toString()).child(aVerifyBanUserId.toString())
        mBannedUsersListener = object : ValueEventListener {
            override fun onDataChange(aDataSnapshot: DataSnapshot) {
                if (aDataSnapshot.value != null) {
                    showBannedAlert(
                        R.string.chat_messages_user_banned_title,
                        R.string.chat_messages_user_banned_description
                    )
                } else if (!isNewChat) {
                    startWorking()
                }
            }

            override fun onCancelled(aDatabaseError: DatabaseError) {
                Networks.finishIfChatTokenInvalidated(aDatabaseError, this@ChatMessagesActivity)
            }
        }
        if (mBannedUsersRef != null) {
            mBannedUsersRef!!.addListenerForSingleValueEvent(mBannedUsersListener!!)
        }
    }

    /**
     * A chat counts as new exactly when the intent has no chat id. onSendClicked changes this by
     * adding the id.
     */
    private val isNewChat: Boolean
        get() = intent.getStringExtra(EXTRA_CHAT_ID) == null

    /**
     * Pushes the text under a generated key with read = false and the sender id. Success clears
     * the chat's hidden flag. The input is cleared at once, without waiting for the write result.
     */
    private fun sendMessage(aText: String, aChatId: String) {
        if (mMyChatMessagesRef != null) {
            val child = mMyChatMessagesRef!!.push()
            if (child != null) {
                val chatMessage = NewChatMessage()
                chatMessage.senderId = mUserId
                chatMessage.read = false
                chatMessage.text = aText
                child.setValue(
                    chatMessage
                ) { e: DatabaseError?, ref: DatabaseReference? ->
                    if (e != null) {
                        Networks.finishIfChatTokenInvalidated(
                            e, this@ChatMessagesActivity
                        )
                        Timber.e(
                            e.toException(),
                            "Failed to create chat message: %s",
                            e.details
                        )
                    } else {
                        changeChatVisibility(false, aChatId)
                    }
                }
            }
        }
        binding.etMessage.setText("")
        eventTracker.logEvent(
            Event.SendChatImage
        )
    }

    /**
     * Same as sending text, but the message has type "image", an image with full and preview URLs,
     * and the full URL as its text.
     */
    private fun sendImage(image : UploadedImage, aChatId: String) {
        if (mMyChatMessagesRef != null) {
            val child = mMyChatMessagesRef!!.push()
            if (child != null) {
                val chatMessage = NewChatMessage()
                chatMessage.senderId = mUserId
                chatMessage.read = false
                chatMessage.type = "image"
                chatMessage.image = ChatImage(image.fullImageUrl, image.previewImageUrl)
                chatMessage.text = image.fullImageUrl
                child.setValue(
                    chatMessage
                ) { e: DatabaseError?, ref: DatabaseReference? ->
                    if (e != null) {
                        Networks.finishIfChatTokenInvalidated(
                            e, this@ChatMessagesActivity
                        )
                        Timber.e(
                            e.toException(),
                            "Failed to create chat message: %s",
                            e.details
                        )
                    } else {
                        changeChatVisibility(false, aChatId)
                    }
                }
            }
        }
        binding.etMessage.setText("")
        eventTracker.logEvent(
            Event.SendChatMessage
        )
    }

    /**
     * Sets the permission flag, installs the adapter, and auto-scrolls to the end whenever
     * messages are inserted. Listeners are attached at once if the activity is at least CREATED,
     * and later restarts go through onStart.
     */
    private fun startWorking() {
        mAllowChatListeners = true
        mAdapter = adapter
        binding!!.rvItems.adapter = mAdapter
        mAdapter?.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(
                    positionStart: Int,
                    itemCount: Int
                ) {
                    val lm = binding!!.rvItems.layoutManager
                    if (lm != null) {
                        lm.smoothScrollToPosition(
                            binding.rvItems,
                            null,
                            mAdapter!!.itemCount
                        )
                    }
                }
            })
        if (lifecycle.currentState.isAtLeast(
                androidx.lifecycle.Lifecycle.State.CREATED
            )
        ) {
            enableChatListeners()
        }
    }

    /**
     * The alert is shown only while the activity is at least STARTED. Its OK button closes the
     * chat, so a banned party cannot be messaged.
     */
    private fun showBannedAlert(aTitle: Int, aMessage: Int) {
        if (lifecycle.currentState.isAtLeast(
                androidx.lifecycle.Lifecycle.State.STARTED
            )
        ) {
            AlertDialog
                .Builder(this)
                .setTitle(aTitle)
                .setMessage(aMessage)
                .setPositiveButton(android.R.string.ok) { aDialog: DialogInterface?, aInt: Int ->
                    try {
                        aDialog!!.dismiss()
                    } catch (e: Exception) {
                    }
                    finish()
                }
                .show()
        }
    }

    /**
     * The seller's count is reset before attaching, because attaching replays every existing
     * message as child-added. Without the reset, each restart would add the full history again.
     * Example: 3 own messages, stop and start, count stays 3 instead of 6.
     */
    private fun enableChatListeners() {
        if (!mListenersEnabled) {
            if (mSenderMessagesCounter != null) {
                mUserMessagesCount = 0
                mMyChatMessagesRef?.addChildEventListener(
                    mSenderMessagesCounter!!
                )
            }
            mMyChatMessagesRef?.addChildEventListener(mReadMaker!!)
            mAdapter?.startListening()
            mListenersEnabled = true
        }
        // Always refreshes the menu, since item visibility depends on mAllowChatListeners.
        invalidateOptionsMenu()
    }

    /**
     * Undoes exactly what enableChatListeners added, and does nothing if it was never enabled.
     */
    private fun disableChatListeners() {
        if (mListenersEnabled) {
            mAdapter?.stopListening()
            mMyChatMessagesRef?.removeEventListener(
                mReadMaker!!
            )
            if (mSenderMessagesCounter != null) {
                mMyChatMessagesRef?.removeEventListener(
                    mSenderMessagesCounter!!
                )
            }
            mListenersEnabled = false
        }
        invalidateOptionsMenu()
    }

    /**
     * Writes only the hidden key of chats/{me}/{chatId}, leaving the chat's other fields as they
     * are. Only a successful hide logs the event and closes the screen. Unhiding after a send has
     * no visible effect.
     */
    private fun changeChatVisibility(aHidden: Boolean, aChatId: String) {
        FirebaseDatabase
            .getInstance().reference.child("chats")
            .child(mUserId.toString()).child(aChatId)
            .updateChildren(
                mapOf(
                    "hidden" to aHidden
                )
            ) { aDatabaseError, aDatabaseReference ->
                if (aDatabaseError != null) {
                    Networks.finishIfChatTokenInvalidated(
                        aDatabaseError, this@ChatMessagesActivity
                    )
                    Timber.e(
                        aDatabaseError.toException(),
                        "Failed to hide chat: %s", aDatabaseError.details
                    )
                } else if (aHidden) {
                    eventTracker.logEvent(Event.HideChat)
                    Timber.i("Chat %s hidden", aChatId)
                    finish()
                }
            }
    }

    /**
     * The other party is the seller when the current user is the customer, and the customer
     * otherwise. Banning is offered only when that id is non-zero. Example: me 5, customer 5,
     * seller 9 gives 9, so the action shows.
     */
    private fun canBanUser(): Boolean {
        val i = intent
        val customerId = i.getIntExtra(EXTRA_CUSTOMER_ID, mUserId)
        val sellerId = i.getIntExtra(EXTRA_SELLER_ID, mUserId)
        return (if (customerId == mUserId) sellerId else customerId) != 0
    }

    /**
     * Example: me 5, customer 5, seller 9 writes bannedUsers/5/9 = {name: seller name, timestamp:
     * server time}. updateChildren merges this key, so earlier bans under bannedUsers/5 stay.
     */
    private fun banUser() {
        val i = intent
        val customerId = i.getIntExtra(EXTRA_CUSTOMER_ID, mUserId)
        val sellerId = i.getIntExtra(EXTRA_SELLER_ID, mUserId)
        val userId = if (customerId == mUserId) sellerId else customerId
        val userName = i.getStringExtra(
            if (customerId == mUserId) EXTRA_SELLER_NAME else EXTRA_CUSTOMER_NAME
        )
        FirebaseDatabase
            .getInstance().reference.child("bannedUsers")
            .child(mUserId.toString())
            .updateChildren(
                mapOf(
                    userId.toString() to mapOf(
                        "name" to userName,
                        "timestamp" to ServerValue.TIMESTAMP
                    )
                )
            ) { aDatabaseError, aDatabaseReference ->
                if (aDatabaseError == null) {
                    eventTracker.logEvent(Event.BlockChatUser)
                    Timber.i("User id=%d name=%s banned", userId, userName)
                    finish()
                } else {
                    Networks.finishIfChatTokenInvalidated(
                        aDatabaseError, this@ChatMessagesActivity
                    )
                    Timber.e(
                        aDatabaseError.toException(),
                        "Failed to ban user:  %s", aDatabaseError.details
                    )
                }
            }
    }

    /**
     * Forwards every activity result to the image helper, which decides whether the request was
     * its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageHelper?.handleResult(requestCode, resultCode, data)
    }

    companion object {
        private const val EXTRA_AD_ID = "tj.somon.somontj.ui.chat.AD_ID"
        private const val EXTRA_AD_TITLE = "tj.somon.somontj.ui.chat.AD_TITLE"
        private const val EXTRA_SELLER_ID = "tj.somon.somontj.ui.chat.SELLER_ID"
        private const val EXTRA_SELLER_NAME = "tj.somon.somontj.ui.chat.SELLER_NAME"
        private const val EXTRA_CUSTOMER_ID = "tj.somon.somontj.ui.chat.CUSTOMER_ID"
        private const val EXTRA_CUSTOMER_NAME =
            "tj.somon.somontj.ui.chat.CUSTOMER_NAME"
        private const val EXTRA_CHAT_ID = "tj.somon.somontj.ui.chat.CHAT_ID"
        /**
         * Upper bound on how many of the newest messages the list query loads.
         */
        private const val LIMIT_MESSAGE_COUNT = 200

        /**
         * Builds the chat screen intent. Leaving chatId null opens the screen as a new chat that
         * is created on the first send.
         */
        @JvmStatic
        fun getOpenChatRoomIntent(
            aContext: Context?,
            adId: Int, adTitle: String,
            sellerId: Int?, sellerName: String?,
            customerId: Int?, customerName: String?,
            chatId: String? = null
        ): Intent {
            val intent = Intent(aContext, ChatMessagesActivity::class.java)
            intent.putExtra(EXTRA_AD_ID, adId)
            intent.putExtra(EXTRA_AD_TITLE, adTitle)
            intent.putExtra(EXTRA_SELLER_ID, sellerId)
            intent.putExtra(EXTRA_SELLER_NAME, sellerName)
            intent.putExtra(EXTRA_CUSTOMER_ID, customerId)
            intent.putExtra(EXTRA_CUSTOMER_NAME, customerName)
            chatId?.let {
                intent.putExtra(EXTRA_CHAT_ID, it)
            }
            return intent
        }
    }
}
