/*
 * Drives a single user chat screen. On construction it loads translation settings, puts a
 * correspondence-rules item at the head of the message list and may emit an initial message. The
 * screen then feeds it ChatEvent values through processEvent, which appends message items, drops
 * the rules item once progress hides, loads suggestions, logs analytics or builds a complaint.
 * Message items and their translate callback come from messageFactory. The items list and
 * itemsLiveData are shared with the base class, and this class publishes items either when a
 * message arrives with progress hidden or when progress hides.
 */
package tj.somon.somontj.ui.chat.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent
import com.syverix.repository.emongolia.EmongoliaRepository
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.extensions.launch
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.chat.ChatSuggest
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.repository.chat.ChatRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.chat.BaseChatViewModel
import tj.somon.somontj.ui.chat.adapter.CorrespondenceRulesItem
import tj.somon.somontj.ui.chat.common.ChatInfo
import tj.somon.somontj.ui.chat.common.ChatMessageFactory
import tj.somon.somontj.ui.chat.common.MessageModel
import tj.somon.somontj.ui.chat.translate.TranslateModel

class ChatViewModel(
    preferences: PrefManager,
    messageFactory: ChatMessageFactory,
    private val chatRepository: ChatRepository,
    private val categoryRepository: CategoryRepository,
    private val emongoliaRepository: EmongoliaRepository,
    settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker,
    schedulers: SchedulersProvider,
    private val info: ChatInfo
) : BaseChatViewModel(preferences, messageFactory, settingsRepository, schedulers) {
    private val suggestedLiveData: MutableLiveData<List<ChatSuggest>> by lazy { MutableLiveData() }
    private val complainLiveData: SingleLiveEvent<ChatScam> by lazy { SingleLiveEvent() }
    val emongoliaLiveData = MutableLiveData(false)
    private val initialMessage: SingleLiveEvent<String> by lazy { SingleLiveEvent() }

    /**
     * Settings load asynchronously and errors are ignored, so translates simply stays unchanged on
     * failure. The rules item is added first so it sits at index 0 until ProgressHided removes it.
     */
    init {
        settingsRepository.settings()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                },
                onSuccess = {
                    translates.addAll(it.translates ?: emptyList())
                }
            ).connect()
        items.add(CorrespondenceRulesItem())
        maybeSendInitialMessage(info.initialMessage)
    }

    private fun maybeSendInitialMessage(message: String?) {
        // Null, empty or whitespace-only messages post nothing, so observers of initialMessage get
        // no event for them.
        if (message.isNullOrBlank().not()) initialMessage.postValue(message)
    }

    fun peekSuggested(): LiveData<List<ChatSuggest>> = suggestedLiveData

    fun peekComplain(): SingleLiveEvent<ChatScam> = complainLiveData

    fun peekInitialMessage(): SingleLiveEvent<String> = initialMessage

    fun processEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.ProgressHided -> {
                // The head is removed only when it is the rules item, so a repeated ProgressHided
                // never removes a real message.
                when (items.firstOrNull()) {
                    is CorrespondenceRulesItem -> items.removeAt(0)
                }

                itemsLiveData.postValue(items)
            }

            is ChatEvent.LoadSuggested -> loadSuggested(info.advertId)

            is ChatEvent.MessageAdded -> messageAdded(event.messageId, event.message, event.isProgressVisible)

            is ChatEvent.SendChatCreatedAnalyticsEvent -> handleSendChatCreatedAnalyticsEvent(event.userId)

            is ChatEvent.ComplainClicked -> {
                // Report the other side of the conversation
                val reportedId = info.customerId.takeIf { preferences.getProfileId() != info.customerId }
                    ?: info.sellerId
                // With customerId 5 and sellerId 9, a viewer whose profile id is 5 reports 9,
                // while any other profile id, the seller's included, reports 5.
                complainLiveData.postValue(
                    ChatScam(
                        customerId = info.customerId,
                        sellerId = info.sellerId,
                        advertId = info.advertId,
                        scammerId = reportedId
                    )
                )
            }
        }
    }

    private fun handleSendChatCreatedAnalyticsEvent(userId: Int) {
        // Each call logs two events: an inner open event and a chat-created event whose price and
        // currency are sent as empty strings.
        eventTracker.logEvent(Event.OpenChatAd(info.advertId), AnalyticsType.INNER)
        eventTracker.logEvent(
            Event.ChatCreatedEvent(
                advertId = info.advertId,
                priceAd = "",
                currency = "",
                adCategory = info.category,
                user_id = userId,
                ),
            AnalyticsType.ANALYTICS)
    }



    private fun messageAdded(messageId: String, message: FirebaseChatMessage, isProgressVisible: Boolean) {
        items.add(
            messageFactory.createMessageItem(userId, messageId, message, isTranslateEnable, ::openTranslateDialog)
        )
        // While progress is visible, items accumulate without being posted, and the ProgressHided
        // branch later posts the whole list at once.
        if (!isProgressVisible) itemsLiveData.postValue(items)
    }

    private fun openTranslateDialog(message: MessageModel) {
        // Passed as a callback into each message item, so a translate request carries this chat's
        // advert, seller and customer along with the tapped message.
        translateLiveData.postValue(TranslateModel(info.advertId, info.sellerId, info.customerId, message))
    }

    private fun loadSuggested(adId: Int) {
        // Unlike the settings call in init, no schedulers are applied here. A failure posts an
        // empty list, so observers still receive a value.
        chatRepository.getSuggestedList(adId)
            .subscribeBy(
                onError = { suggestedLiveData.postValue(emptyList()) },
                onSuccess = { suggestedLiveData.postValue(it) }
            ).connect()
    }

    fun checkEmongolia(userId: Int) {
        launch {
            val list = emongoliaRepository.emongoliaStatus(listOf(userId))
            // Posts true only when a first status exists and is verified, and an empty result
            // posts false.
            emongoliaLiveData.postValue(list.firstOrNull()?.isEmongoliaVerify == true)
        }
    }

    /**
     * The factory takes a ChatInfo, so each instance is built for one chat's advert, seller and
     * customer.
     */
    interface Factory : BaseViewModelFactory<ChatInfo, ChatViewModel>
}
