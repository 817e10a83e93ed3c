/*
 * Shows one chat about an advert between a customer and a seller, stored in the Firebase Realtime
 * Database under messages/advertId/customerId/sellerId. onCreate reads the RoomInfo extra, works
 * out whether the current profile is the seller, builds that path and prepares the listener
 * objects, then runs a ban check: the global list first, then the per-user list. When neither list
 * holds an entry and the chat already exists, startWorking attaches the message, read-marker and
 * seller-counter listeners. A chat without a chatId is created on the first outgoing text or image
 * by applyFirstMessagePreloadingAction, which then starts listening. Incoming messages go to
 * ChatViewModel as events, and its LiveData drives the list, suggestions and sheets.
 */
package tj.somon.somontj.ui.chat.user

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.mutableIntStateOf
import androidx.core.util.ObjectsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.advert.review.presentation.navigation.ReviewStartScreen
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerScreen
import com.syverix.core.network.providers.ServerTimeProvider
import com.aldenex.MediaPermissionCallback
import com.aldenex.picker.SourceItem
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.ActivityChatMessagesBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.extension.lazyViewModel
import tj.somon.somontj.extension.requestNotificationPermissions
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.helper.SimpleChildEventListener
import tj.somon.somontj.model.chat.ChatSuggest
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.chat.NewChatMessage
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presence.UserPresenceViewModel
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.retrofit.response.ChatImage
import tj.somon.somontj.retrofit.response.UploadedImage
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.chat.GetImageHelper
import tj.somon.somontj.ui.chat.WrapContentLinearLayoutManager
import tj.somon.somontj.ui.chat.adapter.SuggestedItem
import tj.somon.somontj.ui.chat.common.ChatActionFactory
import tj.somon.somontj.ui.chat.common.ChatCreator
import tj.somon.somontj.ui.chat.common.MessageType
import tj.somon.somontj.ui.chat.rooms.RoomInfo
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.login.ChangeNameDialogFragment
import tj.somon.somontj.ui.login.SaveNameDialogListener
import tj.somon.somontj.utils.Networks
import tj.somon.somontj.utils.Strings

/**
 * Key of the MetaData extra, written by getOpenChatRoomIntent and read in onStart; the constant is
 * not empty, so the ifEmpty fallback used beside it in onStart does not apply.
 */
private const val EXTRA_AD_META = "net.syverix.jacars.EXTRA_AD_META"
/**
 * Key under which getOpenChatRoomIntent stores the optional initial message text.
 */
private const val EXTRA_INITIAL_MESSAGE = "INITIAL_MESSAGE"

@AndroidEntryPoint
class ChatMessagesActivity : Hilt_ChatMessagesActivity(), SaveNameDialogListener, PhotoChooseSourceListener {


    /**
     * Built lazily on first access by ChatMessagesViewModelFactory, given this activity; in
     * onCreate the first access comes only after the RoomInfo extra has been read.
     */
    val viewModel: ChatViewModel by lazyViewModel { ChatMessagesViewModelFactory(this).create(ChatViewModel::class.java) }
    /**
     * The three launchers are registered while the activity is constructed, since
     * registerForActivityResult must be called before the activity starts; each opens imageHelper
     * for its own source only when the permission result is true, and a refusal does nothing.
     */
    private val cameraPermissionLauncher = registerForActivityResult(MediaPermissionCallback()) { v ->
        if (v) {
            imageHelper?.launch(SourceItem.CAMERA)
        }
    }

    private val galleryPermissionLauncher = registerForActivityResult(MediaPermissionCallback()) { v ->
        if (v) {
            imageHelper?.launch(SourceItem.GALLERY)
        }
    }

    private val imagePermissionLauncher = registerForActivityResult(MediaPermissionCallback()) { v ->
        if (v) {
            imageHelper?.launch(SourceItem.FROM_DEVICE)
        }
    }

    /**
     * Inflated in onCreate; every view access in this class goes through it, so none may run
     * before onCreate.
     */
    lateinit var binding: ActivityChatMessagesBinding

    @Inject
    lateinit var chatActionFactory: ChatActionFactory

    @Inject
    lateinit var factory: ChatViewModel.Factory

    /**
     * Compose state read inside ChatBannerScreen's composition; incrementing it when the review
     * flow is dismissed recomposes the banner with a new refreshKey, e.g. 0 becomes 1.
     */
    private val chatBannerRefreshKey = mutableIntStateOf(0)

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var serverTimeProvider: ServerTimeProvider

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    /**
     * Filled from peekSuggested in onCreate, with one SuggestedItem per ChatSuggest.
     */
    private val suggestedAdapter = GroupieAdapter()
    /**
     * Filled from peekItems in onCreate; its itemCount is the scroll target for the
     * scroll-to-bottom button.
     */
    private val messagesAdapter = GroupieAdapter()
    /**
     * Path messages/advertId/customerId/sellerId, set once in onCreate; every listener and every
     * push in this class goes through it, and the null-safe calls turn them into no-ops while it
     * is unset.
     */
    private var chatMessagesRef: DatabaseReference? = null
    private var mGlobalBannedUsersListener: ValueEventListener? = null
    private var mBannedUsersListener: ValueEventListener? = null
    /**
     * Read from the intent in onCreate and replaced with a copy carrying the chatId once
     * applyFirstMessagePreloadingAction creates the chat; isNewChat reads its chatId.
     */
    private lateinit var roomInfo: RoomInfo
    /**
     * Profile id of the current user from prefManager; messages whose senderId matches it count as
     * own.
     */
    private var mUserId = 0
    private var readMakerEventListener: ChildEventListener? = null
    private var mBannedUsersRef: DatabaseReference? = null
    private var mGlobalBannedUsersRef: DatabaseReference? = null
    /**
     * True while the message, read-marker and seller-counter listeners are attached; it keeps
     * enableChatListeners from attaching them twice.
     */
    private var mListenersEnabled = false
    /**
     * Set only by startWorking; for a new chat, prepareMenu shows the hide and ban items only once
     * it is true.
     */
    private var mAllowChatListeners = false
    /**
     * True when the current profile equals the seller id; a missing sellerId falls back to the
     * profile id, so the user then counts as the seller.
     */
    private var mUserIsSeller = false
    /**
     * Matches a string of whitespace only, the empty string included, because of the star
     * quantifier.
     */
    private val mWhitespacePattern = java.util.regex.Pattern.compile("\\s*")
    private var sellerMessagesCounter: ChildEventListener? = null
    /**
     * Own messages counted while the user is the seller; zero means the seller has not written
     * yet, which picks the reply analytics event and the chat-creation path in onSendClicked.
     */
    private var sellerMessagesCount = 0
    /**
     * Own messages in the whole chat for either role; once it reaches 3, suggestions are hidden
     * and onResume stops requesting them.
     */
    private var senderMessagesCount = 0
    private var userMessagesCounter: ChildEventListener? = null
    /**
     * Main-looper handler, so the delayed suggestion request in onResume runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created in onCreate with the chatId known at that moment, which is null for a new chat; its
     * callbacks route uploads into sendImage or into chat creation.
     */
    private var imageHelper: GetImageHelper? = null

    /**
     * Posted by enableChatListeners one second after the listeners attach; it hides the loading
     * overlay and sends ProgressHided to the ViewModel, and does nothing while the activity is
     * finishing.
     */
    private val progressDismissRunnable = Runnable {
        if (!isFinishing) {
            viewModel.processEvent(ChatEvent.ProgressHided)
            binding.progress.root.isVisible = false
        }
    }

    /**
     * Attached to the last 200 messages ordered by timestamp; a snapshot that cannot be read as
     * FirebaseChatMessage is dropped, a null key becomes an empty messageId, and the overlay's
     * visibility goes along so the ViewModel knows whether loading is still shown.
     */
    private val messagesEventListener = object : SimpleChildEventListener() {
        override fun onChildAdded(dataSnapshot: DataSnapshot, s: String?) {
            val chatMessage = dataSnapshot.getValue(FirebaseChatMessage::class.java)
            if (chatMessage != null) {
                viewModel.processEvent(
                    ChatEvent.MessageAdded(
                        messageId = dataSnapshot.key.orEmpty(),
                        message = chatMessage,
                        isProgressVisible = binding.progress.root.isVisible
                    )
                )
            }
        }
    }

    /**
     * Order matters below: roomInfo and mUserIsSeller must be set before the counters are built,
     * and the listener objects must exist before the ban check can call startWorking.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // RoomInfo is required: API 33 and up uses the typed getter, older versions the deprecated
        // one with a safe cast, and a missing or mistyped extra throws IllegalArgumentException at
        // launch.
        roomInfo =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(RoomInfo::class.java.name, RoomInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(RoomInfo::class.java.name) as? RoomInfo
            }
                ?: throw IllegalArgumentException("Required value was null."))
        // A new chat is created later from the advert, so a negative advertId ends the screen with
        // a toast; an existing chat shows the overlay until progressDismissRunnable hides it.
        if (isNewChat()) {
            if (roomInfo.advertId < 0) {
                Toast.makeText(this, R.string.ad_not_found, Toast.LENGTH_LONG).show()
                finish()
                return
            }
        } else {
            binding.progress.root.isVisible = true
        }
        // The title prefers the seller's name and falls back to the customer's name when
        // sellerName is null.
        binding.textTitle.text = roomInfo.sellerName ?: roomInfo.customerName
        binding.textSubTitle.text = roomInfo.title
        GlideSyverix.with(this).load(roomInfo.image)
            .error(R.drawable.chat_photo_placeholder)
            .transform(CenterCrop())
            .into(binding.iconAdvertPreview)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemSelected)

        binding.rvItems.adapter = messagesAdapter
        // A missing side is the current user: with customerId 42, sellerId null and profile 7, the
        // path is messages/ad/42/7 and mUserIsSeller is true.
        val aCustomerId = roomInfo.customerId ?: prefManager.getProfileId()
        val aSellerId = roomInfo.sellerId ?: prefManager.getProfileId()
        mUserId = prefManager.getProfileId()
        mUserIsSeller = mUserId == aSellerId
        // Both the online icon and the emongolia indicator follow the other party: the customer
        // when the current user is the seller, otherwise the seller.
        bindOnlineIcon(if (mUserIsSeller) aCustomerId else aSellerId)
        bindEmongolia(if (mUserIsSeller) aCustomerId else aSellerId)
        val db = FirebaseDatabase.getInstance().reference
        chatMessagesRef = db.child("messages")
            .child(roomInfo.advertId.toString())
            .child(aCustomerId.toString())
            .child(aSellerId.toString())

        Timber.v("Opening chat: messages/{ad=%d}/{customer=%d}/{seller=%d}", roomInfo.advertId, aCustomerId, aSellerId)
        // The read-marker listener is only created here; enableChatListeners attaches it after the
        // ban check passes.
        initReadMarkerEventListener()

        // This reads mUserIsSeller, so it must follow the line that sets it; the sender counter is
        // attached at once, so own messages are counted whatever the ban check finds.
        initSellerMessageCountListener()
        initSenderMessageCountListener()

        // Configure list display
        val manager: LinearLayoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Stacking from the end keeps the newest messages at the bottom, next to the input.
        manager.stackFromEnd = true
        binding.rvItems.layoutManager = manager
        binding.rvItems.setHasFixedSize(true)

        // Stays false until startWorking runs, which only happens after the ban check below finds
        // no entry or after a new chat is created.
        mAllowChatListeners = false

        // Start chat creation routine
        checkGlobalBanList(db, if (!mUserIsSeller) aSellerId else aCustomerId)
        // The button starts hidden; when scrolling stops at the bottom (canScrollVertically(1) is
        // false) it is hidden, and when scrolling stops anywhere else it is shown.
        binding.fabScrollBottom.hide()
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.fabScrollBottom.hide()
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.fabScrollBottom.show()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        binding.fabScrollBottom.setOnClickListener {
            // Smooth-scrolls to the position equal to itemCount, the end of the list, using a
            // fresh RecyclerView.State.
            binding.rvItems.layoutManager?.smoothScrollToPosition(binding.rvItems, RecyclerView.State(), messagesAdapter.itemCount)
        }
        binding.addImage.setOnClickListener {
            // The chooser offers camera, gallery and device files; the choice comes back through
            // photoSourceSelected, which asks for permission first.
            SourceChooserFragment.newInstance(items = listOf(SourceItem.CAMERA, SourceItem.GALLERY, SourceItem.FROM_DEVICE)).show(supportFragmentManager)
        }
        imageHelper = GetImageHelper(this, this, roomInfo.chatId, commonRepository)
        imageHelper?.imageLoadingErrorListener = {
            AlertDialogFactory.createDialog(
                this, getString(R.string.imageUploadError), getString(R.string.close), null
            )
        }
        imageHelper?.imageLoadingStateListener = { isLoading -> binding.progress.root.isVisible = isLoading }
        // When a file is picked before the chat exists, the chat is created first and the file is
        // then uploaded under the new chatId.
        imageHelper?.notCreatedChatImageLoadingListener = { file ->
            applyFirstMessagePreloadingAction(
                loadingState = { isLoading -> binding.progress.root.isVisible = isLoading },
                sendMessageAction = { chatId -> imageHelper?.loadImage(chatId, file) },
            )
        }
        // An uploaded image goes out as an image message right away when a chatId exists;
        // otherwise the chat is created and the image sent under its new id.
        imageHelper?.listener = { image ->
            roomInfo.chatId?.let { sendImage(image, it) } ?: applyFirstMessagePreloadingAction(
                loadingState = { isLoading -> binding.progress.root.isVisible = isLoading },
                sendMessageAction = { chatId -> sendImage(image, chatId) },
            )
        }
        binding.btnSend.setOnClickListener(this::onSendClicked)
        // The review flow posts this result when closed; bumping the key makes the banner reload.
        supportFragmentManager.setFragmentResultListener("review_flow_dismissed", this) { _, _ ->
            chatBannerRefreshKey.intValue++
        }
        setupChatBanner()
        requestNotificationPermissions(binding.mainArea)
        with(binding.rvSuggested) {
            val bottomIndent = resources.getDimensionPixelSize(R.dimen.size_2x)
            val hIndent = resources.getDimensionPixelSize(R.dimen.size_3x)
            addItemDecoration(SpaceItemDecoration(bottom = bottomIndent, horizontal = hIndent))
            adapter = suggestedAdapter
        }
        // Each list update replaces the items without diff animation and jumps to the last
        // position, so new messages are in view.
        viewModel.peekItems().observe(this) {
            messagesAdapter.update(it, false)
            binding.rvItems.scrollToPosition(messagesAdapter.itemCount - 1)
        }
        // The suggestion group is visible only for a non-empty list; tapping a suggestion puts its
        // phrase into the input through handSuggested.
        viewModel.peekSuggested().observe(this) { list ->
            binding.suggestedGroup.isVisible = list.isNotEmpty()
            suggestedAdapter.update(list.map { SuggestedItem(it, this::handSuggested) })
        }
        // A null value means there is nothing to show; banning from the complaint sheet runs the
        // same banUser as the menu action.
        viewModel.peekComplain().observe(this) { scam ->
            scam ?: return@observe
            ComplainBottomSheetDialogFragment.newInstance(scam).apply {
                userBanListener = { banUser() }
            }.show(supportFragmentManager)
        }
        viewModel.peekTranslateEvent().observe(this) { model ->
            model ?: return@observe
            TranslateBottomSheetFragment.newInstance(model).show(supportFragmentManager)
        }
        // The initial message is sent automatically only for a new chat in which the seller count
        // is zero; send stays disabled while the chat is created.
        viewModel.peekInitialMessage().observe(this) { message ->
            if (this.isNewChat() && sellerMessagesCount == 0 && message != null) {
                applyFirstMessagePreloadingAction(
                    loadingState = { isLoading ->
                        binding.btnSend.isEnabled = !isLoading
                        binding.progress.root.isVisible = isLoading
                    },
                    sendMessageAction = { chatId -> sendMessage(message, chatId) },
                )
            }
        }
    }

    /**
     * Every start logs ShowChat; when MetaData says the chat was opened from an advert page, a
     * StartChatEvent is also logged for the messenger page with the advert and category ids.
     */
    @Suppress("DEPRECATION")
    override fun onStart() {
        eventTracker.logEvent(Event.ShowChat, AnalyticsType.DEFAULT)
        val metaData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(
                EXTRA_AD_META.ifEmpty { MetaData::class.java.name },
                MetaData::class.java
            )
        } else {
            intent?.getParcelableExtra<MetaData>(EXTRA_AD_META.ifEmpty { MetaData::class.java.name })
        })
        if (metaData?.page == Analytics.Page.ADVERT) {
            eventTracker.logEvent(
                Event.StartChatEvent(
                    page = Analytics.Page.MESSENGER,
                    advertId = metaData.advertId,
                    adCategory = metaData.categoryId,
                ),
                type = AnalyticsType.ANALYTICS3
            )
        }
        super.onStart()
        // Fetches the profile on each start and opens the change-name dialog when
        // Strings.validateUserName rejects it; the subscription is disposed on stop, and errors
        // are only logged.
        profileInteractor.getProfile()
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ profile ->
                if (!Strings.validateUserName(profile)) {
                    ChangeNameDialogFragment.start(supportFragmentManager)
                }
            }, Timber::e)
            .disposeOnStop()
    }

    /**
     * Gets a UserPresenceViewModel from this activity's store, built by a factory for userId; a
     * null presence is logged and treated as offline, which hides the icon.
     */
    private fun bindOnlineIcon(userId: Int) {
        ViewModelProvider(
            store = viewModelStore,
            factory = UserPresenceViewModel.Factory(userId, serverTimeProvider),
        )[UserPresenceViewModel::class.java]
            .presence.observe(this) { presence ->
                val isOnline = presence?.let {
                    Timber.v("Presence:  ChatMessagesActivity got presence=%s", presence)
                    it.presence
                } ?: false.also { Timber.wtf("Got null presence for user %s", userId) }
                binding.iconOnline.isVisible = isOnline
            }
    }

    @Suppress("KDocMissingDocumentation")
    private fun onSendClicked(view: View) {
        // Characters up to a space are trimmed; an empty or whitespace-only result clears the
        // input and sends nothing.
        val message = binding.etMessage.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(message) || mWhitespacePattern.matcher(message).matches()) {
            binding.etMessage.setText(null)
            return
        }
        // For a seller with no own messages yet the seller-reply event is logged; for a customer
        // with none yet the first-message event is logged.
        if (mUserIsSeller && sellerMessagesCount == 0) {
            eventTracker.logEvent(Event.ChatSellerReply, AnalyticsType.DEFAULT)
        } else if (!mUserIsSeller && senderMessagesCount == 0) {
            eventTracker.logEvent(Event.FirstChatMessage, AnalyticsType.DEFAULT)
        }
        // For a new chat the chat is created first and the text sent under the returned id, with
        // the send button disabled meanwhile; otherwise the text goes out under the current
        // chatId, and a null chatId sends nothing.
        if (isNewChat() && sellerMessagesCount == 0) {
            applyFirstMessagePreloadingAction(
                loadingState = { isLoading ->
                    view.isEnabled = !isLoading
                    binding.progress.root.isVisible = isLoading
                },
                sendMessageAction = { chatId -> sendMessage(message, chatId) },
            )
        } else {
            roomInfo.chatId?.let { sendMessage(message, it) }
        }
    }

    /**
     * Fades out the suggestion header and list once the user has sent 3 or more messages and the
     * group is still visible; the group itself is hidden when a fade ends.
     */
    private fun hideSuggestedIfNeed() {
        if (senderMessagesCount >= 3 && binding.suggestedGroup.isVisible) {
            fadeOut(binding.textSuggestedHeader)
            fadeOut(binding.rvSuggested)
        }
    }


    override fun onStop() {
        // Drops the pending dismiss so it cannot fire after stop, and hides the overlay right
        // away; the messages held back while it showed are posted then.
        binding.progress.root.removeCallbacks(progressDismissRunnable)
        if (binding.progress.root.isVisible) viewModel.processEvent(ChatEvent.ProgressHided)
        binding.progress.root.isVisible = false
        super.onStop()
    }

    /**
     * Reading chatBannerRefreshKey.intValue inside the composition makes the banner recompose when
     * the key changes; both rating callbacks open the review dialog with the given ratings and
     * channel, starting at the rating or the negative-reason screen.
     */
    private fun setupChatBanner() {
        binding.chatBannerView.setContent {
            SyverixAppTheme {
                ChatBannerScreen(
                    advertId = roomInfo.advertId,
                    refreshKey = chatBannerRefreshKey.intValue,
                    onNavigateToRating = { rating, qualityRating, channel ->
                        ReviewFlowFragment.showReviewDialog(
                            supportFragmentManager,
                            rating,
                            qualityRating,
                            channel,
                            ReviewStartScreen.RATING,
                        )
                    },
                    onNavigateToNegativeReason = { rating, qualityRating, channel ->
                        ReviewFlowFragment.showReviewDialog(
                            supportFragmentManager,
                            rating,
                            qualityRating,
                            channel,
                            ReviewStartScreen.NEGATIVE_REASON,
                        )
                    },
                    onClose = {
                        binding.chatBannerView.visibility = View.GONE
                    },
                    onVisibilityChanged = { visible ->
                        binding.chatBannerView.visibility = if (visible) View.VISIBLE else View.GONE
                    },
                )
            }
        }
    }

    /**
     * Does nothing unless the preference is on; the observer is registered before checkEmongolia
     * so the result for userId reaches the icon.
     */
    private fun bindEmongolia(userId: Int) {
        if (prefManager.isEmongoliaEnabled()) {
            viewModel.emongoliaLiveData.observe(this) { enable ->
                binding.emongoliaIcon.isVisible = enable
            }

            viewModel.checkEmongolia(userId)
        }
    }

    /**
     * Counts own messages over the whole chat path with no limit; Firebase replays existing
     * children as onChildAdded, so the count starts from the history and then follows additions
     * and removals.
     */
    private fun initSenderMessageCountListener() {
        userMessagesCounter = object : SimpleChildEventListener() {
            override fun onChildAdded(dataSnapshot: DataSnapshot, aS: String?) {
                val message = dataSnapshot.getValue(FirebaseChatMessage::class.java)
                if (message != null && message.senderId == mUserId) {
                    senderMessagesCount++
                    hideSuggestedIfNeed()
                }
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                val message = dataSnapshot.getValue(FirebaseChatMessage::class.java)
                if (message != null && message.senderId == mUserId) {
                    senderMessagesCount--
                    hideSuggestedIfNeed()
                }
            }

            // Errors go to Networks.finishIfChatTokenInvalidated, as in the other listeners here.
            override fun onCancelled(error: DatabaseError) {
                Networks.finishIfChatTokenInvalidated(error, this@ChatMessagesActivity)
            }
        }
        chatMessagesRef?.addChildEventListener(userMessagesCounter!!)
    }

    /**
     * Created only for the seller, and only attached by enableChatListeners, which resets the
     * count to zero before attaching so the replayed history is counted once.
     */
    private fun initSellerMessageCountListener() {
        if (mUserIsSeller) {
            sellerMessagesCounter = object : SimpleChildEventListener() {
                override fun onChildAdded(aDataSnapshot: DataSnapshot, aS: String?) {
                    val message = aDataSnapshot.getValue(FirebaseChatMessage::class.java)
                    if (message != null && message.senderId == mUserId) {
                        sellerMessagesCount++
                    }
                }

                override fun onChildRemoved(aDataSnapshot: DataSnapshot) {
                    val message = aDataSnapshot.getValue(FirebaseChatMessage::class.java)
                    if (message != null && message.senderId == mUserId) {
                        sellerMessagesCount--
                    }
                }

                override fun onCancelled(aDatabaseError: DatabaseError) {
                    Networks.finishIfChatTokenInvalidated(aDatabaseError, this@ChatMessagesActivity)
                }
            }
        }

    }

    /**
     * Marks each message from the other party as read by writing true to its read child; messages
     * already read and the user's own messages are left unchanged.
     */
    private fun initReadMarkerEventListener() {
        readMakerEventListener = object : SimpleChildEventListener() {
            override fun onChildAdded(aDataSnapshot: DataSnapshot, aS: String?) {
                val msg = aDataSnapshot.getValue(FirebaseChatMessage::class.java) ?: return
                if (msg.read) {
                    Timber.v("Чат-сообщение уже отмечено прочтенным %s", msg)
                } else if (ObjectsCompat.equals(msg.senderId, mUserId)) {
                    Timber.v("Свое чат-сообщение не отмечаем прочтенным %s", msg)
                } else {
                    Timber.v("Отмечаем прочтенным сообщение %s", msg)
                    aDataSnapshot.ref.child("read").setValue(true)
                }
            }

            override fun onCancelled(aDatabaseError: DatabaseError) {
                Networks.finishIfChatTokenInvalidated(aDatabaseError, this@ChatMessagesActivity)
            }
        }
    }

    /**
     * Replaces the whole input text with the suggestion's phrase and does not send it.
     */
    private fun handSuggested(suggest: ChatSuggest) {
        binding.etMessage.setText(suggest.phrase)
    }

    /**
     * Camera asks for the camera permission set and both gallery and device files ask for the read
     * permissions; the matching launcher opens the source once permission is granted, and other
     * source values are ignored.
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

            else -> {}
        }
    }

    /**
     * Rebuilds the toolbar menu state on each resume, and a second later asks the ViewModel for
     * suggestions unless the user has already sent 3 or more messages.
     */
    override fun onResume() {
        super.onResume()
        val menu = binding.toolbar.menu
        prepareMenu(menu)
        handler.postDelayed({
            if (senderMessagesCount < 3) {
                viewModel.processEvent(ChatEvent.LoadSuggested)
            }
        }, TimeUnit.SECONDS.toMillis(1))
    }

    /**
     * Detaches the chat listeners and the sender counter, then removes any ban-check listener that
     * was set, so a pending single read no longer calls back into this activity.
     */
    override fun onDestroy() {
        disableChatListeners()
        if (mGlobalBannedUsersListener != null && mGlobalBannedUsersRef != null) {
            mGlobalBannedUsersRef!!.removeEventListener(mGlobalBannedUsersListener!!)
        }
        if (mBannedUsersListener != null && mBannedUsersRef != null) {
            mBannedUsersRef!!.removeEventListener(mBannedUsersListener!!)
        }
        super.onDestroy()
    }


    /**
     * Handles the toolbar items and returns true for each handled one; the profile item needs a
     * sellerId and shows a toast without one, and the complain item only sends an event whose
     * result arrives through peekComplain.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionBanUser -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.chat_menu_action_ban_user)
                    .setMessage(R.string.chat_menu_action_ban_user_description)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        try {
                            // The dismiss is wrapped so an exception from it cannot keep banUser
                            // from running.
                            dialog.dismiss()
                        } catch (ignored: Exception) {
                            // ignore
                        }

                        banUser()
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                true
            }

            R.id.actionUserProfile -> {
                roomInfo.sellerId?.let {
                    startActivity(
                        authorNavigator.getStartIntent(
                            this,
                            it,
                            roomInfo.sellerName.orEmpty()
                        )
                    )
                } ?: Toast.makeText(this, getString(R.string.profile_not_found), Toast.LENGTH_LONG).show()
                true
            }

            R.id.actionComplain -> {
                viewModel.processEvent(ChatEvent.ComplainClicked)
                true
            }

            R.id.actionHideChat -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.chat_menu_action_hide_chat)
                    .setMessage(R.string.chat_menu_action_hide_chat_description)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        try {
                            dialog.dismiss()
                        } catch (ignored: Exception) {
                            // ignore
                        }

                        // A null chatId is passed as an empty string.
                        changeChatVisibility(true, roomInfo.chatId.orEmpty())
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                true
            }

            R.id.actionOpenAds -> {
                openAdDetailScreen()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * For a new chat, hide and ban appear only after startWorking has set mAllowChatListeners; for
     * an existing chat, ban follows canBanUser; the profile item is always hidden.
     */
    private fun prepareMenu(aMenu: Menu) {
        if (isNewChat()) {
            aMenu.findItem(R.id.actionHideChat).isVisible = mAllowChatListeners
            aMenu.findItem(R.id.actionBanUser).isVisible = mAllowChatListeners
        } else {
            aMenu.findItem(R.id.actionBanUser).isVisible = canBanUser()
        }
        aMenu.findItem(R.id.actionUserProfile).isVisible = false
    }

    private fun openAdDetailScreen() {
        AdActivity.openAdvertDetail(
            context = this,
            advertId = roomInfo.advertId,
        )
    }

    /**
     * Creates the chat for a first message: it logs the chat-created event, loads the advert on
     * the io scheduler, turns the response body into an ad through Advertises.createOrUpdateAd and
     * zips it with the profile. loadingState is true on subscribe and false when the chain ends;
     * on success the new chatId is written into roomInfo and the intent, startWorking attaches the
     * listeners, and only then is sendMessageAction called with the id.
     */
    private fun applyFirstMessagePreloadingAction(
        loadingState: (Boolean) -> Unit,
        sendMessageAction: (String) -> Unit,
    ) {
        viewModel.processEvent(ChatEvent.SendChatCreatedAnalyticsEvent(userId = mUserId))
        commonRepository.getAdvertRx(roomInfo.advertId)
            .map { response -> response.string() }
            .map { responseString -> Advertises.createOrUpdateAd(responseString) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState(true) }
            .doFinally { loadingState(false) }
            .zipWith(profileInteractor.getProfile()) { adItem, profile -> adItem to profile }
            .subscribeBy(
                onError = { error ->
                    Timber.e(error)
                    if (mStarted) {
                        Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show()
                    }
                },
                onSuccess = { (adItem, profile) ->
                    val chat = ChatCreator.createChat(profile, adItem)
                    val intent = intent
                    roomInfo = roomInfo.copy(
                        chatId = chat.id,
                    )
                    intent.putExtra(RoomInfo::class.java.name, roomInfo)
                    setIntent(intent)
                    startWorking()
                    sendMessageAction(chat.id)
                }
            )
            .disposeOnStop()
    }

    /**
     * Reads globalBannedUsers for the other party once; any value there shows the global-ban
     * alert, and an empty result moves on to the per-user list.
     */
    private fun checkGlobalBanList(aDb: DatabaseReference, aVerifyBanUserId: Int) {
        mGlobalBannedUsersRef = aDb.child("globalBannedUsers").child(aVerifyBanUserId.toString())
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
        mGlobalBannedUsersRef!!.addListenerForSingleValueEvent(mGlobalBannedUsersListener!!)
    }

    /**
     * Reads bannedUsers under the current user for the other party once; an entry shows the ban
     * alert, and an empty result starts an existing chat.
     */
    private fun checkUserBanList(aDb: DatabaseReference, aVerifyBanUserId: Int) {
        mBannedUsersRef = aDb.child("bannedUsers").child(mUserId.toString()).child(aVerifyBanUserId.toString())
        mBannedUsersListener = object : ValueEventListener {
            override fun onDataChange(aDataSnapshot: DataSnapshot) {
                if (aDataSnapshot.value != null) {
                    showBannedAlert(
                        R.string.chat_messages_user_banned_title,
                        R.string.chat_messages_user_banned_description
                    )
                } else if (!isNewChat()) {
                    // If it's not a new chat that was just created, then we haven't started
                    // so start now
                    startWorking()
                }
            }

            override fun onCancelled(aDatabaseError: DatabaseError) {
                Networks.finishIfChatTokenInvalidated(aDatabaseError, this@ChatMessagesActivity)
            }
        }
        mBannedUsersRef!!.addListenerForSingleValueEvent(mBannedUsersListener!!)
    }

    /**
     * A chat counts as new until it has a chatId, which applyFirstMessagePreloadingAction assigns.
     */
    private fun isNewChat(): Boolean = roomInfo.chatId == null

    /**
     * Both name-dialog callbacks are deliberately empty, since this screen needs no follow-up.
     */
    override fun onNameChangeSuccessful() = Unit
    override fun onError() = Unit

    /**
     * Pushes a new child with a unique key under the chat path, sent by the current user and
     * unread; a successful write marks the chat visible again for the user, and a failed one goes
     * to the token check and the log.
     */
    private fun sendMessage(text: String, aChatId: String) {
        val chatMessageRef = chatMessagesRef?.push()
        if (chatMessageRef != null) {
            val chatMessage = NewChatMessage()
            chatMessage.senderId = mUserId
            chatMessage.read = false
            chatMessage.text = text
            chatMessageRef.setValue(chatMessage) { err, _ ->
                if (err != null) {
                    Networks.finishIfChatTokenInvalidated(err, this)
                    Timber.e(err.toException(), "Failed to create chat message: %s", err.details)
                } else {
                    changeChatVisibility(false, aChatId)
                }
            }
        }
        // The input is cleared and the events logged at once, whatever the write's outcome and
        // even when no path is set.
        binding.etMessage.setText("")
        eventTracker.logEvent(Event.Write(), AnalyticsType.MINDBOX)
        eventTracker.logEvent(Event.SendChatMessage, AnalyticsType.DEFAULT)
    }

    /**
     * Fades the view to transparent over 800 ms; when it ends, the whole suggestion group is
     * hidden.
     */
    private fun fadeOut(view: View) {
        view.animate()
            .alpha(0f)
            .setDuration(800)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.suggestedGroup.isVisible = false
                }
            })
    }

    /**
     * Same flow as sendMessage, but the message has the image type, both image URLs, and the full
     * URL as its text.
     */
    private fun sendImage(image: UploadedImage, aChatId: String) {
        val chatMessageRef = chatMessagesRef?.push()
        if (chatMessageRef != null) {
            val chatMessage = NewChatMessage()
            chatMessage.senderId = mUserId
            chatMessage.read = false
            chatMessage.type = MessageType.IMAGE.type
            chatMessage.image = ChatImage(image.fullImageUrl, image.previewImageUrl)
            chatMessage.text = image.fullImageUrl
            chatMessageRef.setValue(chatMessage) { err, _ ->
                if (err != null) {
                    Networks.finishIfChatTokenInvalidated(err, this)
                    Timber.e(err.toException(), "Failed to create chat message: %s", err.details)
                } else {
                    changeChatVisibility(false, aChatId)
                }
            }
        }
        binding.etMessage.setText("")
        eventTracker.logEvent(Event.SendChatImage, AnalyticsType.DEFAULT)
    }

    /**
     * Allows the chat listeners and attaches them when the lifecycle is at least CREATED; a
     * ban-check callback that arrives after onDestroy finds the state DESTROYED and attaches
     * nothing.
     */
    private fun startWorking() {
        mAllowChatListeners = true
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            enableChatListeners()
        }
    }

    /**
     * The dialog is shown only while the activity is at least STARTED, and its button finishes the
     * screen; otherwise no dialog appears and the chat listeners stay detached.
     */
    private fun showBannedAlert(aTitle: Int, aMessage: Int) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AlertDialog.Builder(this)
                .setTitle(aTitle)
                .setMessage(aMessage)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    try {
                        dialog.dismiss()
                    } catch (ignored: Exception) {
                        // ignore
                    }

                    finish()
                }
                .show()
        }
    }

    /**
     * On the first call it attaches the seller counter (after resetting its count), the read
     * marker and the last 200 messages by timestamp, then schedules the overlay to hide one second
     * later; the menu is rebuilt on every call.
     */
    private fun enableChatListeners() {
        if (!mListenersEnabled) {
            if (sellerMessagesCounter != null) {
                sellerMessagesCount = 0
                chatMessagesRef?.addChildEventListener(sellerMessagesCounter!!)
            }

            if (readMakerEventListener != null) {
                chatMessagesRef?.addChildEventListener(readMakerEventListener!!)
            }

            mListenersEnabled = true
            chatMessagesRef
                ?.orderByChild("timestamp")
                ?.limitToLast(200)
                ?.addChildEventListener(messagesEventListener)
            binding.progress.root.postDelayed(progressDismissRunnable, TimeUnit.SECONDS.toMillis(1))
        }

        invalidateToolbarMenu()
    }

    private fun disableChatListeners() {
        // Listeners attached while enabled are removed, and the flag is cleared so a later
        // enable attaches them again. The sender counter, attached in onCreate, is always removed.
        if (mListenersEnabled) {
            if (readMakerEventListener != null) {
                chatMessagesRef?.removeEventListener(readMakerEventListener!!)
            }

            if (sellerMessagesCounter != null) {
                chatMessagesRef?.removeEventListener(sellerMessagesCounter!!)
            }

            // The query is built with the same ordering and limit as in enableChatListeners, so it
            // names the query the listener was attached to.
            chatMessagesRef
                ?.orderByChild("timestamp")
                ?.limitToLast(200)
                ?.removeEventListener(messagesEventListener)

            mListenersEnabled = false
        }

        if (userMessagesCounter != null) {
            chatMessagesRef?.removeEventListener(userMessagesCounter!!)
        }

        invalidateToolbarMenu()
    }

    /**
     * The screen's menu is its toolbar's own, which invalidateOptionsMenu() does not reach: it is
     * made anew and prepared, as Android remakes an invalidated options menu.
     */
    private fun invalidateToolbarMenu() = with(binding.toolbar) {
        menu.clear()
        inflateMenu(R.menu.activity_chat_messages)
        prepareMenu(menu)
    }

    /**
     * Changes the chat's visibility for the current user; a successful hide logs the event and
     * closes the screen, while a successful unhide after sending changes nothing on screen.
     */
    private fun changeChatVisibility(needHide: Boolean, chatId: String) {
        chatActionFactory.changeRoomVisibility(
            mUserId,
            chatId,
            needHide
        ) { err ->
            if (err != null) {
                Networks.finishIfChatTokenInvalidated(err, this)
                Timber.e(err.toException(), "Failed to hide chat: %s", err.details)
            } else if (needHide) {
                eventTracker.logEvent(Event.HideChat, AnalyticsType.DEFAULT)
                Timber.i("Chat %s hidden", chatId)
                finish()
            }
        }
    }

    /**
     * Resolves the other party as in banUser; with customerId 42, sellerId null and profile 7, the
     * result is 42 and banning is allowed, while a result of 0 disables it.
     */
    private fun canBanUser(): Boolean {
        val userOne = roomInfo.customerId ?: mUserId
        val userTwo = roomInfo.sellerId ?: mUserId
        val verifyBanUserId = if (userOne != mUserId) userOne else userTwo
        return verifyBanUserId != 0
    }

    /**
     * The banned user's name comes from the same side as the id; on success the ban is logged and
     * the screen closes, and on failure the token check runs and the error is logged.
     */
    private fun banUser() {
        val userOne = roomInfo.customerId ?: mUserId
        val userTwo = roomInfo.sellerId ?: mUserId
        val verifyBanUserId = if (userOne != mUserId) userOne else userTwo
        val verifyBanUserName = if (userOne != mUserId) roomInfo.customerName else roomInfo.sellerName

        chatActionFactory.banUserInFirebase(
            userId = mUserId,
            bannedUserId = verifyBanUserId,
            bannedUserName = verifyBanUserName,
            completeAction = { err ->
                if (err != null) {
                    Networks.finishIfChatTokenInvalidated(err, this)
                    Timber.e(err.toException(), "Failed to ban user:  %s", err.details)
                } else {
                    eventTracker.logEvent(Event.BlockChatUser, AnalyticsType.DEFAULT)
                    Timber.i("User id=%d name=%s banned", verifyBanUserId, verifyBanUserName)
                    finish()
                }
            }
        )
    }

    /**
     * Lets chains end with .disposeOnStop(); the JvmName keeps this extension's JVM signature
     * apart from the disposeOnStop(Disposable) it calls.
     */
    @JvmName("disposeThisOnStop")
    private fun Disposable.disposeOnStop() = disposeOnStop(this)

    /**
     * Passes every result on to imageHelper after the base class has handled it.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageHelper?.handleResult(requestCode, resultCode, data)
    }

    /**
     * The RoomInfo extra is keyed by its class name, the key onCreate reads; metadata and the
     * initial message are added only when not null.
     */
    companion object {
        @JvmStatic
        fun getOpenChatRoomIntent(
            context: Context,
            roomInfo: RoomInfo,
            metaData: MetaData? = null,
            initialMessage: String? = null,
        ): Intent {
            return Intent(context, ChatMessagesActivity::class.java)
                .putExtra(roomInfo.javaClass.name, roomInfo)
                .apply {
                    metaData?.let { putExtra(EXTRA_AD_META, metaData) }
                    initialMessage?.let { putExtra(EXTRA_INITIAL_MESSAGE, initialMessage) }
                }
        }

        /**
         * Parcelable analytics context of where the chat was opened; onStart reads page, advertId
         * and categoryId from it.
         */
        @Parcelize
        data class MetaData(
            val page: Analytics.Page,
            val categoryId: Int,
            val advertId: Int,
        ) : Parcelable
    }
}
