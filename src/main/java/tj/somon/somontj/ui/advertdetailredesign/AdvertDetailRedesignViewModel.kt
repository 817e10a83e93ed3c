/*
 * Drives the advert detail screen. It loads an advert in one of two ways: from the server, as JSON
 * that Gson parses into view blocks, or, in preview mode, from the local Realm copy with blocks
 * built by hand. Either way the result is published as a single UiState. User actions arrive
 * through processUIEvent, which logs analytics, edits the cached state and emits one-off effects
 * for the screen to act on. Every state change goes through updateUiState, which stores the copy
 * in uiState and then sends it, so handlers build on the value the screen last received. After the
 * main load, follow-up jobs refresh the review lead, hide the ask-seller block once a chat exists
 * and fetch recommendations; contact actions pass through a user check, a permission gate and
 * sign-in checks before any chat, call or messenger effect.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import android.util.DisplayMetrics
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.syverix.models.domain.ValueType
import com.syverix.repository.recommendation.RecommendationRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.extensions.delayInUi
import com.aldenex.extensions.launch
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.feed.FeedAd
import com.yandex.mobile.ads.feed.FeedAdLoadListener
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.domain.translate.TranslationException
import tj.somon.somontj.extension.safeToInt
import tj.somon.somontj.extension.toMessage
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Claim
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.Phone
import tj.somon.somontj.model.Viewed
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.cloneAd
import tj.somon.somontj.model.interactor.menu.MenuInteractor
import tj.somon.somontj.model.repository.ClaimRepository
import tj.somon.somontj.model.repository.translate.TranslateRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerSuggestionItem
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImageSourceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LocationAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PriceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.StatsState
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewItemMapper
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.mapper.toDomain
import tj.somon.somontj.ui.advertdetailredesign.model.ActionBarEntity
import tj.somon.somontj.ui.advertdetailredesign.model.ChatAdvertData
import tj.somon.somontj.ui.advertdetailredesign.model.PermissionType
import tj.somon.somontj.ui.advertdetailredesign.model.PermissionsEntity
import tj.somon.somontj.ui.advertdetailredesign.network.AdvertDetailResponseDeserializer
import tj.somon.somontj.ui.advertdetailredesign.network.AdvertDetailViewTypeDeserializer
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDetailResponse
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertReviewsEmptyItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertSellerItem
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType
import tj.somon.somontj.utils.ChatFactory

@HiltViewModel(assistedFactory = AdvertDetailRedesignViewModel.Factory::class)
class AdvertDetailRedesignViewModel @AssistedInject constructor(
    @Assisted("advertId") private val advertId: Int,
    @Assisted("isPreview") private val isPreview: Boolean,
    @Assisted("scenario") private val scenario: AdvertDetailRemoteConfigType,
    private val recommendationRepository: RecommendationRepository,
    private val translateRepository: TranslateRepository,
    private val repository: RemoteAdvertRepository,
    private val mapper: AdvertDetailViewItemMapper,
    internal val advertInteractor: AdvertInteractor,
    private val liteAdInteractor: LiteAdInteractor,
    private val profileInteractor: ProfileInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val claimRepository: ClaimRepository,
    private val prefManager: PrefManager,
    private val chatFactory: ChatFactory,
    private val eventTracker: EventTracker,
    private val menuInteractor: MenuInteractor,
    private val resourcesProvider: ResourcesProvider,
    private val categoryInteractor: CategoryInteractor,
    private val cityInteractor: CityInteractor,
    @ApplicationContext private val appContext: Context,
    private val yandexAdQueue: YandexAdQueue,
) : BaseViewModel<AdvertDetailRedesignEvent, AdvertDetailRedesignState>() {
    /**
     * Initial state the base class exposes before any load; it is a fresh UiState, the same
     * starting value that uiState holds below.
     */
    override fun getDefaultScreenState(): AdvertDetailRedesignState = AdvertDetailRedesignState.UiState()

    /**
     * Cached copy of the last state sent to the screen. It is only replaced inside updateUiState,
     * and every handler builds its next state by copying it. Reading it after a suspend point
     * therefore sees changes made by other coroutines in the meantime.
     */
    private var uiState: AdvertDetailRedesignState.UiState = AdvertDetailRedesignState.UiState()
    /**
     * Built on first use. The two registered adapters let Gson turn the polymorphic block list and
     * the top-level response of the detail JSON into their remote types. The same instance also
     * parses plain JSON string and integer lists in resolveAttributes.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(
                RemoteAdvertDetailViewTypeItem::class.java,
                AdvertDetailViewTypeDeserializer()
            )
            .registerTypeAdapter(
                RemoteAdvertDetailResponse::class.java,
                AdvertDetailResponseDeserializer()
            )
            .create()
    }
    /**
     * One-shot flags: handleScrollingDown and handleScrollingRight log their analytics event only
     * the first time per ViewModel instance, then set these.
     */
    private var scrollDownEventSent = false
    private var scrollRightEventSent = false
    /**
     * Memoized result of checkIsUserValid; null means not yet computed. Once set, it stays for the
     * life of the ViewModel, even across Refresh.
     */
    private var isUserValid: Boolean? = null
    /**
     * Job of the chat-opening coroutine started from the ask-seller question or card. While it is
     * non-null, new taps are ignored; each launch clears it in finallyBlock.
     */
    private var openChatJob: Job? = null
    /**
     * Suggested question kept while the user is sent to sign in, so that
     * OnAskSellerQuestionLoginResult can replay the click with it and then clear it.
     */
    private var selectedAskSellerSuggestedItem: AdvertWriteToSellerSuggestionItem? = null
    /**
     * Created on first access and null when the build flag disables ads. preloadAd starts loading
     * immediately, and both listener callbacks do nothing, so a failed load causes no state change
     * here.
     */
    val feedAd: FeedAd? by lazy {
        if (!BuildConfig.YANDEX_ADS) return@lazy null

        val ad = yandexAdQueue.getFeedAdBuilder().build()
        ad.setLoadListener(object : FeedAdLoadListener {
            override fun onAdLoaded() = Unit
            override fun onAdFailedToLoad(error: AdRequestError) = Unit
        })
        ad.preloadAd()
        ad
    }
    /**
     * Created on first access and null when ads are off. The banner is sized to the full screen
     * width at a 3:2 ratio and requests an ad as soon as it is built; every listener callback is
     * empty.
     */
    val bannerAdView: BannerAdView? by lazy {
        if (!BuildConfig.YANDEX_ADS) return@lazy null

        val displayMetrics: DisplayMetrics = appContext.resources.displayMetrics
        // Converts the screen width from pixels to density-independent units for the fixed size.
        // For example, 1080 px at density 3.0 gives 360, and the height, two thirds of that, is
        // 240.
        val width: Int = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        BannerAdView(appContext).apply {
            setAdUnitId("YANDEX_BANNER_AD_UNIT_ID")
            setAdSize(BannerAdSize.a_4.fixedSize(appContext, width, width * 2 / 3))
            setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() = Unit
                override fun onAdFailedToLoad(error: AdRequestError) = Unit
                override fun onAdClicked() = Unit
                override fun onLeftApplication() = Unit
                override fun onReturnedToApplication() = Unit
                override fun onImpression(impressionData: ImpressionData?) = Unit
            })
            loadAd(AdRequest.Builder().build())
        }
    }
    /**
     * Read from Firebase Remote Config once, on first access, and kept for the ViewModel's
     * lifetime. It gates both the write-to-seller block and the message check after load.
     */
    private val askSellerBlockEnabled: Boolean by lazy {
        Firebase.remoteConfig.getBoolean("feature_ask_seller_enabled")
    }

    /**
     * Preview mode shows a locally stored advert and records no view. The normal path loads from
     * the server and, in parallel, marks the advert viewed in Realm.
     */
    init {
        if (isPreview) {
            loadPreviewContent()
        } else {
            loadContent()
            markViewedToRealmAsync()
        }
    }

    /**
     * Destroys the banner view before the base cleanup so it is released together with the
     * ViewModel.
     */
    override fun onCleared() {
        bannerAdView?.destroy()
        super.onCleared()
    }

    /**
     * Merges a further page of recommendations into the state. Items already in the list (by
     * equals) are dropped, so with [A, B] present and [B, C] arriving the result is [A, B, C]. It
     * also stores the next page number and the end-reached flag, and clears the load-more loader.
     */
    fun AdvertDetailRedesignState.UiState.idleRecommendationMore(
        recommendations: List<LiteAd>,
        nextPage: Int,
        isEndReached: Boolean
    ): AdvertDetailRedesignState.UiState {
        return copy(
            nextPageRecommendation = nextPage,
            isLoadingMoreRecommendation = false,
            isEndReachedRecommendations = isEndReached,
            recommendations = (this.recommendations + recommendations.filterNot {
                this.recommendations.contains(
                    it
                )
            }).toPersistentList()
        )
    }

    // region Init content
    private fun loadContent() {
        // Clears any previous failure so that a Refresh after an error shows the loader again.
        updateUiState(uiState.copy(isLoading = true, isLoadFail = false))
        // This inner event is logged before the request, so it fires even when the load later
        // fails.
        eventTracker.logEvent(Event.SendDetailViewEvent(advertId), AnalyticsType.INNER)
        // On failure, onError sets isLoadFail and finallyBlock ends the loading state. On success,
        // the final updateUiState has already set isLoading to false.
        launch(
            onError = {
                updateUiState(uiState.copy(isLoading = false, isLoadFail = true))
            },
            finallyBlock = {
                updateUiState(uiState.copy(isLoading = false))
            }
        ) {
            // The raw JSON is fetched once and parsed twice: first into the block list here, then
            // below into the metadata response.
            val json = repository.getAdvertDetail(advertId)
            val response = gson.fromJson(json, AdvertDetailBlocksResponse::class.java)
            // Whether the empty-reviews block is present decides if the lead-review request runs
            // after the state is published.
            val hasReviews = response.blocks.any { it is RemoteAdvertReviewsEmptyItem }
            // A jobs header block marks the advert as a job; applyJobFlagToSeller then sets that
            // flag on every seller block.
            val isJobDetail = response.blocks.any {
                it.viewType == AdvertDetailRedesignViewType.ADVERT_JOBS_HEADER.value
            }
            val isAskWireEnabled = askSellerBlockEnabled
            // Current user's profile id from preferences. It is used in analytics and as the user
            // id when checking for existing chat messages.
            val usUid: Int = prefManager.getProfileId()
            // Author id of the first seller block, converted with safeToInt. The value -1 is
            // treated later as having no author for the message check.
            val sellerAuthorId: Int = response.blocks
                .filterIsInstance<RemoteAdvertSellerItem>()
                .firstOrNull()
                ?.authorId
                .orEmpty()
                .safeToInt()
            // Blocks for which the mapper returns null are dropped. Credit buttons with an UNKNOWN
            // credit type are removed, and write-to-seller blocks are kept only when the remote
            // flag is on.
            val blocks = response.blocks.mapNotNull(mapper::map)
                .filter { block ->
                    when (block) {
                        is AdvertDetailViewTypeItem.CreditButtonBlock -> block.state.creditType != CreditType.UNKNOWN
                        is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock -> isAskWireEnabled

                        else -> true
                    }
                }
                .applyJobFlagToSeller(isJobDetail)
            // Second parse of the same JSON, this time for the advert id, permissions, share link,
            // action and bottom bars, and rubric.
            val jsonResponse =
                gson.fromJson(
                    json,
                    RemoteAdvertDetailResponse::class.java
                )
            // uiState.advertId comes from this server value, not from the constructor argument;
            // most later actions and analytics use it.
            val adId: Int = jsonResponse.adId.orEmpty().safeToInt()
            // The favorite state is read before publishing so that the first emitted state already
            // carries it.
            val isFavoriteAd = liteAdInteractor.isAdInFavoritesAsync(adId)

            // Coordinates come from the first location block, if any; they are later passed to the
            // similar-deals effect.
            val coordinatesBlock = blocks.firstOrNull { it is AdvertDetailViewTypeItem.LocationAdvertBlock }
                as AdvertDetailViewTypeItem.LocationAdvertBlock?
            val coordinates = coordinatesBlock?.let {
                com.syverix.domain.common.Coordinates(
                    it.state.latitude,
                    it.state.longitude
                )
            }

            // The first contact channel of the first seller block becomes the contact type. It is
            // UNKNOWN when there is no seller block or the block has no channel.
            val contactChannelType =
                blocks.firstNotNullOfOrNull { it as? AdvertDetailViewTypeItem.AdvertSellerBlock }?.state?.contactChannels?.firstOrNull()?.type
                    ?: ContactChannelType.UNKNOWN
            val sellerName =
                blocks.firstNotNullOfOrNull { it as? AdvertDetailViewTypeItem.AdvertSellerBlock }?.state?.sellerName
            // Missing permissions fall back to a default PermissionsEntity, whose values decide
            // how each contact button behaves.
            val permissions = jsonResponse.permissions?.toDomain() ?: PermissionsEntity()
            val headerBlock =
                blocks.firstOrNull { it is AdvertDetailViewTypeItem.AdvertHeaderBlock }
                    ?.let { it as AdvertDetailViewTypeItem.AdvertHeaderBlock }
            // The price string and gallery come from the header block; both are empty when no
            // header block exists.
            val priceInfo = headerBlock?.state?.price?.price.orEmpty()
            val gallery = headerBlock?.state?.gallery.orEmpty()
            // The rubric id defaults to 0 when absent; it is the category sent with most analytics
            // events.
            val rubricId: Int = jsonResponse.rubricId?.safeToInt() ?: 0

            eventTracker.logEvent(
                Event.AdvertDetailsPageEvent(
                    advertId = adId,
                    priceAd = priceInfo,
                    currency = "",
                    adCategory = rubricId,
                    user_id = usUid,
                    viewType = "detail"
                ),
                AnalyticsType.FIREBASE
            )
            // The event depends on whether a profile is cached: a guest view event, or an
            // authenticated one that also carries the user id.
            eventTracker.logEvent(
                when {
                    ProfileCache.getInstance().profile == null -> Event.ViewAdvert(
                        priceInfo,
                        jsonResponse.adId.orEmpty()
                    )

                    else -> Event.ViewAdvertAuth(
                        priceInfo,
                        jsonResponse.adId.orEmpty(),
                        usUid.toString()
                    )
                },
                AnalyticsType.MINDBOX
            )
            eventTracker.logEvent(
                Event.PageLoad(
                    Analytics.Page.ADVERT,
                    rubricId,
                    adId
                ),
                AnalyticsType.ANALYTICS3
            )

            // Publishing happens before the follow-up jobs start, because those jobs read and edit
            // uiState.blocks and would otherwise work on the old block list.
            updateUiState(
                uiState.copy(
                    advertId = adId,
                    authorId = sellerAuthorId,
                    rubricId = rubricId,
                    blocks = blocks,
                    isFavorite = isFavoriteAd,
                    advertCoordinates = coordinates,
                    contactType = contactChannelType,
                    permissions = permissions,
                    shareLink = jsonResponse.shareUrl.orEmpty(),
                    sellerName = sellerName.orEmpty(),
                    price = priceInfo,
                    actionBar = jsonResponse.actionBar?.toDomain(),
                    bottomBar = jsonResponse.bottomBar?.toDomain(),
                    galleryItems = gallery,
                    isLoading = false,
                    isLoadFail = false,
                    scenario = scenario,
                )
            )

            // Only when the reviews block exists is the lead id fetched and written into it.
            if (hasReviews) {
                refreshLeadReviewAsync()
            }
            // The message check runs only with a known author. If a chat already exists, it
            // removes the write-to-seller block.
            if (isAskWireEnabled && sellerAuthorId != -1) {
                checkMessagesStateAsync(sellerAuthorId, usUid)
            }
            // Recommendations load last and in their own coroutine; their errors are caught there
            // and do not mark the main load as failed.
            loadRecommendationsAsync()
        }
    }

    /**
     * Loads the first recommendation page for this advert. The next page number is set one past
     * the UiState default, and an empty result sets the end flag so that loadMoreRecommendation
     * stops. Errors are swallowed, and finallyBlock clears the loading flag either way.
     */
    private fun loadRecommendationsAsync() {
        updateUiState(uiState.copy(isLoadingRecommendations = true))
        launch(finallyBlock = { updateUiState(uiState.copy(isLoadingRecommendations = false)) }) {
            try {
                val recommendations = advertInteractor.liteAdRecommendationsAsync(advertId)
                    .toPersistentList()
                updateUiState(
                    uiState.copy(
                        recommendations = recommendations,
                        nextPageRecommendation = AdvertDetailRedesignState.UiState().nextPageRecommendation + 1,
                        isEndReachedRecommendations = recommendations.isEmpty()
                    )
                )
            } catch (_: Exception) {
                // Recommendations stay unchanged on failure
            }
        }
    }

    /**
     * Fetches the lead review and writes its lead id into every empty-reviews block. It runs after
     * the main load and again when the review flow is dismissed, so the block holds the id from
     * the latest answer.
     */
    private fun refreshLeadReviewAsync() {
        launch {
            val leadReview = runCatching { repository.getAdvertLeadReview(advertId) }
            val leadId = leadReview.getOrNull()?.leadId
            // A failed call returns here, leaving the blocks as they were. A successful call with
            // no lead id still writes null into the blocks.
            if (leadReview.isFailure) return@launch
            val updatedBlocks = uiState.blocks.map { block ->
                when (block) {
                    is AdvertDetailViewTypeItem.AdvertReviewsEmptyBlock -> {
                        block.copy(state = block.state.copy(leadId = leadId))
                    }

                    else -> block
                }
            }

            updateUiState(uiState.copy(blocks = updatedBlocks))
        }
    }

    /**
     * Entry point for OnNewMessagesCheck. It needs both a cached profile and a known author (not
     * -1); otherwise it does nothing.
     */
    private fun checkMessagesState() {
        val userId = ProfileCache.getInstance().profile?.id ?: return
        val authorId = uiState.authorId.takeUnless { it == -1 } ?: return
        checkMessagesStateAsync(authorId, userId)
    }

    /**
     * Asks the chat factory whether this user already has messages with the author about this
     * advert. If so, the write-to-seller block is removed; the size comparison below skips the
     * emit when no such block was present.
     */
    private fun checkMessagesStateAsync(authorId: Int, userId: Int) {
        launch {
            val hasMessages = chatFactory.hasMessages(
                advertId.toString(),
                userId.toString(),
                authorId.toString()
            )
            if (hasMessages.not()) return@launch

            val filteredBlocks = uiState.blocks.filterNot {
                it is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock
            }
            if (filteredBlocks.size == uiState.blocks.size) return@launch

            updateUiState(uiState.copy(blocks = filteredBlocks))
        }
    }

    /**
     * Preview path. It reads the advert and its images from Realm on the IO dispatcher, builds the
     * blocks by hand and publishes them with isPreview set. Any exception, or a missing advert
     * row, ends in the failure state.
     */
    private fun loadPreviewContent() {
        updateUiState(uiState.copy(isLoading = true, isLoadFail = false))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Realm objects are copied out with copyFromRealm before use closes the instance,
                // so the data stays readable after the block ends.
                val (ad, images) = SafeRealm.get().realm().use { realm ->
                    val liveAd = realm.where(AdItem::class.java)
                        .equalTo("id", advertId)
                        .findFirst()
                    // When no row matches, the failure state is set and the whole coroutine
                    // returns from inside use, which still closes the Realm.
                    if (liveAd == null) {
                        updateUiState(
                            uiState.copy(
                                isLoading = false,
                                isLoadFail = true
                            )
                        )
                        return@launch
                    }
                    // Images are filtered to this advert and sorted by localOrder, which becomes
                    // the gallery order.
                    realm.copyFromRealm(liveAd) to realm.where(AdImage::class.java)
                        .equalTo("mAdvertId", advertId)
                        .sort("localOrder")
                        .findAll()
                        .map { realm.copyFromRealm(it) }
                }

                // The attribute descriptions for the advert's category are what turn stored
                // attribute values into readable feature rows.
                val attributeDescriptions = categoryInteractor.getAttributesSuspend(ad.category)
                val category = categoryInteractor.categoryById(ad.category)
                val blocks = buildPreviewBlocks(ad, images, attributeDescriptions, category)
                val gallery = buildPreviewGallery(images)
                // When originalId is positive it is used as the advert id; otherwise the local id
                // is used.
                val id = if (ad.originalId > 0) ad.originalId else ad.id
                // Categories with automatic titles show a placeholder string instead of the stored
                // title; buildPreviewBlocks repeats the same rule for the header text.
                val title = if (category?.autoTitle == true) {
                    resourcesProvider.getString(R.string.advertise_auto_title_placeholder)
                } else {
                    ad.title.orEmpty()
                }
                val price = buildPreviewPrice(ad)

                updateUiState(
                    uiState.copy(
                        isLoading = false,
                        isPreview = true,
                        isLoadFail = false,
                        advertId = id,
                        authorId = ad.authorId,
                        rubricId = ad.category,
                        price = price,
                        blocks = blocks,
                        actionBar = ActionBarEntity(
                            title = title,
                            menu = emptyList()
                        ),
                        galleryItems = gallery
                    )
                )
            } catch (_: Exception) {
                updateUiState(
                    uiState.copy(
                        isLoading = false,
                        isLoadFail = true
                    )
                )
            }
        }
    }

    /**
     * Builds the preview blocks in a fixed order. The header is always added; features,
     * description and location are added only when they have content.
     */
    private fun buildPreviewBlocks(
        ad: AdItem,
        images: List<AdImage>,
        attributeDescriptions: List<AdAttributeDescription>,
        category: Category?
    ): List<AdvertDetailViewTypeItem> = buildList {
        val gallery = buildPreviewGallery(images)
        val price = buildPreviewPrice(ad)
        // The published date is the current time, formatted, with spaces replaced by non-breaking
        // spaces so the text does not break between its parts.
        val statsDate = FormatHelper.formatDateTime(appContext, System.currentTimeMillis())
            .replace(" ", "\u00A0")
        val title = if (category?.autoTitle == true) {
            resourcesProvider.getString(R.string.advertise_auto_title_placeholder)
        } else {
            ad.title.orEmpty()
        }

        add(
            AdvertDetailViewTypeItem.AdvertHeaderBlock(
                AdvertHeaderBlockState(
                    gallery = gallery,
                    stats = StatsState(favoritesCount = 0, views = 0, published = statsDate),
                    price = PriceState(
                        price = price,
                        oldPrice = "",
                        salary = ad.salary.orEmpty(),
                        extras = emptyList()
                    ),
                    description = DescriptionState(text = title, maxLines = 3),
                    virtualTour = ad.virtualTourLink?.takeIf { it.isNotEmpty() }
                )
            )
        )

        // The features block is added only when at least one attribute resolves to a non-empty
        // value.
        val features = resolveAttributes(ad, attributeDescriptions)
        if (features.isNotEmpty()) {
            add(
                AdvertDetailViewTypeItem.FeaturesAdvertBlock(
                    FeatureBlockState(features = features)
                )
            )
        }

        if (!ad.description.isNullOrEmpty()) {
            add(
                AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                    DescriptionAdvertBlockState(originalText = ad.description.orEmpty())
                )
            )
        }

        // A location block is added only when coordinates exist and are not both zero; the pair
        // (0.0, 0.0) is treated as unset.
        ad.coordinates?.let { coordinates ->
            if (coordinates.latitude != 0.0 || coordinates.longitude != 0.0) {
                val addressText = resolveAddress(ad)
                add(
                    AdvertDetailViewTypeItem.LocationAdvertBlock(
                        LocationAdvertBlockState(
                            title = resourcesProvider.getString(R.string.location),
                            address = addressText,
                            latitude = coordinates.latitude,
                            longitude = coordinates.longitude
                        )
                    )
                )
            }
        }
    }

    /**
     * Formats the price with its description and currency through AdItemHelper; a null result
     * becomes an empty string.
     */
    private fun buildPreviewPrice(ad: AdItem): String =
        AdItemHelper.formatPrice(
            appContext,
            ad.price,
            ad.priceDescription,
            ad.currencyId
        ).orEmpty()

    /**
     * Builds an address from the first city name and the first district name joined by a dash, so
     * city A with district B gives "A — B", and A without districts gives "A". blockingGet waits
     * on the calling thread, which is the IO dispatcher during the preview load. Any exception
     * falls back to the stored coordinates title.
     */
    private fun resolveAddress(ad: AdItem): String {
        return try {
            val districtIds: Map<Int, List<Int>> = buildMap {
                put(ad.city, ad.districts.toList())
            }
            val info = cityInteractor.getCitiesWithDistricts(districtIds).blockingGet()
            val cities = mutableListOf<String>()
            val districts = mutableListOf<String>()

            // Every returned city and district name is collected, but only the first of each is
            // used below.
            info.forEach { entry ->
                cities.add(entry.key.name)
                entry.value.mapNotNull { it.name }.forEach { districts.add(it) }
            }

            buildString {
                cities.firstOrNull()?.let { append(it) }
                districts.firstOrNull()?.let { district ->
                    if (isNotEmpty()) append(" — ")
                    append(district)
                }
            }
        } catch (_: Exception) {
            ad.coordinatesTitle.orEmpty()
        }
    }

    /**
     * Turns the advert's stored attributes into feature rows. Keys without a matching description
     * are dropped, and rows keep the key order of the attribute map. Rows whose value resolves
     * empty, including value types not handled below, are removed at the end.
     */
    private fun resolveAttributes(
        ad: AdItem,
        attributeDescriptions: List<AdAttributeDescription>
    ): List<FeatureItemState> {
        val attributes = AdItem.getAttributesMap(ad.attributes.orEmpty())
        if (attributes.isEmpty()) return emptyList()

        return attributes.keys
            .mapNotNull { key -> attributeDescriptions.firstOrNull { it.name == key } }
            .map { description ->
                val rawValue = attributes[description.name].orEmpty()
                // Plain types show the raw value. Single choices look the raw value up in
                // filterChoices, so a value with no choice entry becomes empty and its row is
                // dropped.
                val resolvedValue = when (description.valueType) {
                    ValueType.STRING, ValueType.FLOAT, ValueType.INTEGER -> rawValue
                    ValueType.SINGLE_CHOICE,
                    ValueType.SINGLE_INTEGER_CHOICE,
                    ValueType.SINGLE_FLOAT_CHOICE -> description.filterChoices[rawValue].orEmpty()

                    // Multiple-choice values are stored as a JSON string array. Each key is mapped
                    // through filterChoices and the labels are joined with the default ", "
                    // separator, so ["a","b"] with a→One and b→Two gives "One, Two". A parse error
                    // yields an empty list.
                    ValueType.MULTIPLE_CHOICE -> {
                        val selected: List<String> = try {
                            if (rawValue.isEmpty()) {
                                emptyList()
                            } else {
                                gson.fromJson(
                                    rawValue,
                                    object : TypeToken<List<String>>() {}.type
                                )
                            }
                        } catch (_: Exception) {
                            emptyList()
                        }
                        selected.joinToString { key ->
                            description.filterChoices[key].orEmpty()
                        }
                    }

                    // Same as above for integer arrays. Each integer is turned into a string
                    // before the choice lookup, so [1, 3] uses the keys "1" and "3".
                    ValueType.MULTIPLE_INTEGER_CHOICE -> {
                        val selected: List<Int> = try {
                            if (rawValue.isEmpty()) {
                                emptyList()
                            } else {
                                gson.fromJson(
                                    rawValue,
                                    object : TypeToken<List<Int>>() {}.type
                                )
                            }
                        } catch (_: Exception) {
                            emptyList()
                        }
                        selected.joinToString { key ->
                            description.filterChoices[key.toString()].orEmpty()
                        }
                    }

                    else -> ""
                }

                FeatureItemState(
                    title = description.verboseName,
                    value = resolvedValue
                )
            }
            .filter { it.value.isNotEmpty() }
    }

    /**
     * Images without a URL are skipped. The same URL is passed as both ImageSourceState arguments,
     * and floor plans get their own gallery type.
     */
    private fun buildPreviewGallery(images: List<AdImage>): List<GalleryItemState> {
        return images.filter { !it.url.isNullOrEmpty() }.map { image ->
            val url = image.url.orEmpty()
            GalleryItemState(
                if (image.isFloorPlan) GalleryItemType.FLOOR_PLAN else GalleryItemType.IMAGE,
                image.imageId.toString(),
                false,
                null,
                ImageSourceState(url, url),
                null
            )
        }
    }

    // endregion
    override fun processUIEvent(event: AdvertDetailRedesignEvent) {
        // Single entry point for screen events. Most branches either emit a one-off Effect through
        // sendStateToUi or change state through updateUiState; branches that need I/O start their
        // own coroutine.
        when (event) {
            is AdvertDetailRedesignEvent.Refresh -> {
                // Refresh repeats whichever load this ViewModel was created for.
                if (isPreview) loadPreviewContent() else loadContent()
            }

            is AdvertDetailRedesignEvent.OnBackPressed -> {
                sendStateToUi(AdvertDetailRedesignState.Effect.OnBackPressed)
            }

            is AdvertDetailRedesignEvent.OnAllAuthorsAdItemsClick -> {}
            is AdvertDetailRedesignEvent.OnImageFullScreenShow -> {
                // The photo analytics event is logged only when the gallery opens, not when it
                // closes.
                if (event.show) {
                    eventTracker.logEvent(
                        Event.PhotoClick(
                            Analytics.Page.ADVERT,
                            uiState.advertId,
                            uiState.rubricId
                        ),
                        AnalyticsType.ANALYTICS3
                    )
                }
                updateUiState(
                    uiState.copy(
                        showGalleryFullScreen = event.show,
                        imageItemIndex = event.index
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnScrollingRight -> handleScrollingRight(event.blockName)
            is AdvertDetailRedesignEvent.OnScrollingDown -> handleScrollingDown()
            is AdvertDetailRedesignEvent.OnShowMoreFeatures ->
                updateFeatureBlockExpanded(event.isExpanded)
            is AdvertDetailRedesignEvent.OnShowMoreImeiFeatures ->
                updateImeiBlockExpanded(event.isExpanded)
            is AdvertDetailRedesignEvent.OnLanguageChange ->
                updateDescriptionLanguage(event.language)
            is AdvertDetailRedesignEvent.OnToggleExpanded ->
                updateDescriptionExpanded(event.isExpanded)

            is AdvertDetailRedesignEvent.OnAskWireAnalysisClick -> handleAskWireAnalysisClick()
            is AdvertDetailRedesignEvent.OnAskWireTopClick -> handleAskWireTopClick()
            is AdvertDetailRedesignEvent.ShowContactsSeller -> {
                updateUiState(
                    uiState.copy(
                        showContactsSeller = event.show
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnShareClick -> {
                handleShareClick()
            }

            is AdvertDetailRedesignEvent.OnFavoriteClick -> {
                handleFavoriteClick()
            }

            is AdvertDetailRedesignEvent.OnComplainClick -> {
                handleComplainClick()
            }

            is AdvertDetailRedesignEvent.OnComplainSend -> {
                handleComplainSend(event.reason, event.claim)
            }

            is AdvertDetailRedesignEvent.OnRecommendationItemClick -> {
                handleRecommendationItemClick(event.liteAdId)
            }

            is AdvertDetailRedesignEvent.OnRecommendationFavoriteClick -> {
                handleRecommendationFavoriteClick(event.liteAdId, event.isChecked)
            }

            AdvertDetailRedesignEvent.LoadMoreRecommendation -> {
                loadMoreRecommendation()
            }

            AdvertDetailRedesignEvent.OnListingSurvey -> {
                launch {
                    // The survey slug comes from the API settings, allowing the cached copy; a
                    // missing slug is sent as an empty string.
                    val slug =
                        settingsInteractor.getApiSettings(skipCache = false).askWireSurveySlug
                            .orEmpty()
                    sendStateToUi(AdvertDetailRedesignState.Effect.ShowListingSurvey(slug))
                }
            }

            is AdvertDetailRedesignEvent.OnContactClick -> {
                // Contact clicks first pass checkIsUserValid, so banned users and the advert's own
                // author get no action. After that, the permission stored for the clicked channel
                // decides the flow.
                viewModelScope.launch {
                    if (!checkIsUserValid()) return@launch
                    when (event.type) {
                        ContactChannelType.UNKNOWN -> Unit
                        ContactChannelType.CV -> handleContactPermissions(
                            uiState.permissions.cvForm,
                            event.type
                        )

                        ContactChannelType.EMAIL -> handleContactPermissions(
                            uiState.permissions.email,
                            event.type
                        )

                        ContactChannelType.CHAT -> handleContactPermissions(
                            uiState.permissions.chat,
                            event.type
                        )

                        ContactChannelType.CALL -> handleContactPermissions(
                            uiState.permissions.phone,
                            event.type
                        )

                        ContactChannelType.WHATSAPP -> handleContactPermissions(
                            uiState.permissions.whatsapp,
                            event.type
                        )
                    }
                }
            }

            AdvertDetailRedesignEvent.OnExternalVideoClick -> {
            }

            is AdvertDetailRedesignEvent.ShowAdvertAuthorDetail -> {
                eventTracker.logEvent(
                    Event.AdScreenAllAuthorsAdsClick,
                    AnalyticsType.DEFAULT
                )
                sendStateToUi(
                    AdvertDetailRedesignState.Effect.ShowAdvertAuthorDetail(
                        event.authorId,
                        event.name
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnRecommendationUpdateFavorite -> {
                // Updates the favorite flag of one recommendation. The matching item is replaced
                // by the result of cloneAd with the new flag set; other items pass through.
                updateUiState(
                    uiState.copy(
                        recommendations = uiState.recommendations.map {
                            if (it.id == event.advertId) {
                                it.cloneAd().apply { isFavorite = event.state }
                            } else {
                                it
                            }
                        }.toPersistentList()
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnNewMessagesCheck -> checkMessagesState()

            AdvertDetailRedesignEvent.OnEMongoliaClick -> {
                sendStateToUi(AdvertDetailRedesignState.Effect.ShowEMongoliaSignIn)
            }

            is AdvertDetailRedesignEvent.OnAskSellerQuestionClick -> {
                handleWriteToSellerClick(event.suggestedItem)
            }

            is AdvertDetailRedesignEvent.OnAskSellerCardClick -> handleWriteToSellerCardClick()

            is AdvertDetailRedesignEvent.OnAskSellerQuestionLoginResult -> {
                // Replays a question saved before sign-in and then clears it; with nothing saved,
                // the login result is ignored.
                selectedAskSellerSuggestedItem?.let { suggestedItem ->
                    handleWriteToSellerClick(suggestedItem)
                    selectedAskSellerSuggestedItem = null
                }
            }

            is AdvertDetailRedesignEvent.OnAdvertReviewsClick -> {
                sendStateToUi(AdvertDetailRedesignState.Effect.OpenAdvertReviews(uiState.advertId))
            }

            is AdvertDetailRedesignEvent.OnLeaveReviewClick -> {
                sendStateToUi(AdvertDetailRedesignState.Effect.OpenReviewFlow(leadId = event.leadId))
            }

            is AdvertDetailRedesignEvent.OnReviewFlowDismissed -> {
                refreshLeadReviewAsync()
            }

            is AdvertDetailRedesignEvent.OnCreditClick -> {
                // Credit clicks. Errors show the link error, and finallyBlock always clears the
                // credit-button loader, including when the user check returns early.
                launch(
                    onError = {
                        sendStateToUi(AdvertDetailRedesignState.Effect.ShowCreditLinkError)
                    },
                    finallyBlock = { updateUiState(uiState.copy(isLoadingCreditButton = false)) },
                ) {
                    if (!checkIsUserValid()) return@launch

                    val (link, creditType) = event.creditLink to event.creditType

                    when (creditType) {
                        CreditType.UNKNOWN -> Unit
                        CreditType.ZEELME -> handleZeelMeCreditButtonClick()
                        // The form type opens the in-app credit application; the other two open
                        // the link carried by the event, or an empty link if it has none.
                        CreditType.ALIF_FORM, CreditType.CREDIT_BANK, CreditType.ALIF -> {
                            if (creditType == CreditType.ALIF_FORM) {
                                handleAlifFormClick(creditType)
                            } else {
                                sendStateToUi(
                                    AdvertDetailRedesignState.Effect.OpenCreditLink(
                                        link.orEmpty()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * signInToSession decides between opening the credit application for this advert and showing
     * the sign-in screen.
     */
    private fun handleAlifFormClick(creditType: CreditType) {
        if (menuInteractor.signInToSession()) {
            sendStateToUi(
                AdvertDetailRedesignState.Effect.OpenCreditApplication(
                    uiState.advertId,
                    creditType.type
                )
            )
        } else {
            sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthScreen)
        }
    }

    /**
     * Logs the click, shows the button loader (cleared by the caller's finallyBlock) and then
     * requests a redirect link. Only a successful answer opens the link; anything else shows the
     * link error.
     */
    private suspend fun handleZeelMeCreditButtonClick() {
        eventTracker.logEvent(
            Event.ZeelmeClick(
                Analytics.Page.ADVERT,
                uiState.advertId,
                uiState.rubricId
            ),
            AnalyticsType.ANALYTICS3
        )
        updateUiState(uiState.copy(isLoadingCreditButton = true))
        val link = advertInteractor.getCreditZeelmeLinkAsync(advertId)

        when {
            link.isSuccess -> sendStateToUi(
                AdvertDetailRedesignState.Effect.OpenCreditLink(
                    link.redirectUrl
                )
            )

            else -> sendStateToUi(AdvertDetailRedesignState.Effect.ShowCreditLinkError)
        }
    }

    /**
     * Returns true only when the user is neither banned nor the advert's author. The ban check is
     * a network call, so the answer is cached in isUserValid for later clicks. The author
     * comparison uses uiState.authorId as it stood at the first call.
     */
    private suspend fun checkIsUserValid(): Boolean {
        if (isUserValid != null) return requireNotNull(isUserValid)

        val isBanned = profileInteractor.isUserBannedAsync()
        val isOwner = uiState.authorId == prefManager.getProfileId()
        isUserValid = isBanned.not() && isOwner.not()
        return requireNotNull(isUserValid)
    }

    /**
     * Sends one of the suggested questions to the seller. Guests get the item saved and are sent
     * to sign in. For signed-in users, the profile is fetched and a chat opens with the question
     * as its initial message; an authorization error during that saves the item and asks for
     * sign-in again. openChatJob blocks repeat taps until the job ends.
     */
    private fun handleWriteToSellerClick(suggestedItem: AdvertWriteToSellerSuggestionItem) {
        if (!prefManager.isSingIn) {
            selectedAskSellerSuggestedItem = suggestedItem
            sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthBeforeSendInitialMessage)
            return
        }
        if (openChatJob != null) return

        openChatJob = launch(
            onError = { error ->
                if (error.isAuthorizeError()) {
                    selectedAskSellerSuggestedItem = suggestedItem
                    sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthBeforeSendInitialMessage)
                }
            },
            finallyBlock = { openChatJob = null },
            block = {
                val profile = profileInteractor.getProfileAsync(skipCache = false)
                sendStateToUi(
                    AdvertDetailRedesignState.Effect.OnStartChat(
                        profile = profile,
                        chatData = getChatInfo(),
                        initialMessage = suggestedItem.text
                    )
                )
            }
        )
    }

    /**
     * Builds the chat data from the current state: the title from the action bar, the image from
     * the preview of the first gallery item in the header block, the author name from the seller
     * block, and category 0 when the rubric is null.
     */
    private fun getChatInfo(): ChatAdvertData {
        val productId: Int = uiState.advertId
        val productTitle: String = uiState.actionBar?.title.orEmpty()
        val productImage: String? = uiState.blocks
            .filterIsInstance<AdvertDetailViewTypeItem.AdvertHeaderBlock>()
            .firstOrNull()
            ?.state
            ?.gallery
            ?.firstOrNull()
            ?.src
            ?.preview
        val categoryId: Int? = uiState.rubricId
        val adTitle: String = uiState.sellerName
        return ChatAdvertData(
            authorId = uiState.authorId,
            advertId = productId,
            advertTitle = productTitle,
            category = categoryId ?: 0,
            authorName = adTitle,
            image = productImage
        )
    }

    /**
     * Opens the chat from the seller card. Unlike the question flow, the job guard is checked
     * before sign-in, and no initial message is sent.
     */
    private fun handleWriteToSellerCardClick() {
        if (openChatJob != null) return
        if (!prefManager.isSingIn) {
            sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthBeforeChatScreen)
            return
        }
        openChatJob = launch(
            onError = { error ->
                if (error.isAuthorizeError()) {
                    sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthBeforeChatScreen)
                }
            },
            finallyBlock = { openChatJob = null },
            block = {
                handleContactAction(ContactChannelType.CHAT)
            }
        )
    }

    /**
     * Routes a contact click by the permission the server gave for that channel. SHOW_DATA acts
     * directly, except for chat and CV, which still require sign-in. SHOW_VERIFICATION_DIALOGUE
     * for call and messenger fetches the phone, whose own permission may ask for verification
     * again. For other channels it recurses into the SHOW_AUTH_DIALOGUE rules, which act when
     * signed in and otherwise show the sign-in screen that fits the channel.
     */
    private fun handleContactPermissions(
        permissionType: PermissionType,
        contactChannelType: ContactChannelType
    ) {
        when (permissionType) {
            PermissionType.SHOW_DATA -> {
                when (contactChannelType) {
                    ContactChannelType.CHAT -> handleChatShowDataPermission()
                    ContactChannelType.CV -> handleCVShowDataPermission()
                    else -> handleContactAction(contactChannelType)
                }
            }

            PermissionType.SHOW_VERIFICATION_DIALOGUE -> {
                when (contactChannelType) {
                    ContactChannelType.CALL,
                    ContactChannelType.WHATSAPP -> {
                        launch(
                            onError = { error ->
                                if (error.isAuthorizeError()) {
                                    sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthScreen)
                                }
                            },
                            block = {
                                if (!prefManager.isSingIn) {
                                    // Sign-in is checked inside the coroutine, before the phone
                                    // request, so a guest never triggers the request.
                                    sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthScreen)
                                    return@launch
                                }

                                val phone = advertInteractor.getPhoneAsync(advertId = uiState.advertId)
                                when (phone.permission) {
                                    PermissionType.SHOW_VERIFICATION_DIALOGUE -> {
                                        // The verification target comes from the phone response
                                        // when present, and otherwise from the profile's
                                        // pass-verification URL.
                                        val docsVerification = when {
                                            phone.docsVerification != null -> phone.docsVerification
                                            else -> profileInteractor.passVerificationUrlAsync()
                                        }

                                        sendStateToUi(
                                            AdvertDetailRedesignState.Effect.ShowVerificationDialog(
                                                docsVerification
                                            )
                                        )
                                    }

                                    else -> handleContactAction(
                                        contactChannelType = contactChannelType,
                                        phone = phone
                                    )
                                }
                            }
                        )
                    }

                    else -> handleContactPermissions(
                        permissionType = PermissionType.SHOW_AUTH_DIALOGUE,
                        contactChannelType = contactChannelType
                    )
                }
            }

            PermissionType.SHOW_AUTH_DIALOGUE -> {
                when {
                    // A signed-in user goes straight to the contact action, without any further
                    // permission check.
                    prefManager.isSingIn -> handleContactAction(contactChannelType)
                    else -> when (contactChannelType) {
                        ContactChannelType.CHAT -> sendStateToUi(
                            AdvertDetailRedesignState.Effect.ShowAuthBeforeChatScreen
                        )

                        ContactChannelType.CV -> sendStateToUi(
                            AdvertDetailRedesignState.Effect.ShowAuthBeforeSendCVScreen
                        )

                        else -> sendStateToUi(
                            AdvertDetailRedesignState.Effect.ShowAuthScreen
                        )
                    }
                }
            }
        }
    }

    private fun handleChatShowDataPermission() {
        when {
            prefManager.isSingIn -> handleContactAction(ContactChannelType.CHAT)
            else -> sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthBeforeChatScreen)
        }
    }

    private fun handleCVShowDataPermission() {
        when {
            prefManager.isSingIn -> handleContactAction(ContactChannelType.CV)
            else -> sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthBeforeSendCVScreen)
        }
    }

    /**
     * Performs the contact after all checks. Chat logs its events and opens the chat with the
     * fetched profile, and CV emits the CV effect. Call and messenger log their analytics, then
     * pass the phone, which is null unless it was fetched in the verification flow, to their send
     * function. EMAIL and UNKNOWN do nothing here.
     */
    private fun handleContactAction(
        contactChannelType: ContactChannelType,
        phone: Phone? = null
    ) {
        val advertId: Int = uiState.advertId
        // Holds the cached profile's id, or -1 without a profile; it is sent as the user id in the
        // analytics below.
        val sellerId: Int = ProfileCache.getInstance().profile?.id ?: -1

        when (contactChannelType) {
            ContactChannelType.UNKNOWN -> Unit
            ContactChannelType.CHAT -> {
                eventTracker.logEvent(
                    Event.StartChatClick(
                        Analytics.Page.ADVERT,
                        advertId,
                        uiState.rubricId
                    ),
                    AnalyticsType.ANALYTICS3
                )
                eventTracker.logEvent(
                    Event.AdScreenChatButtonPressed,
                    AnalyticsType.DEFAULT
                )
                launch(
                    onError = { error ->
                        if (error.isAuthorizeError() && !prefManager.isSingIn) {
                            sendStateToUi(
                                AdvertDetailRedesignState.Effect.ShowAuthBeforeChatScreen
                            )
                        }
                    },
                    block = {
                        val profile = profileInteractor.getProfileAsync(skipCache = false)
                        sendStateToUi(
                            AdvertDetailRedesignState.Effect.OnStartChat(
                                profile = profile,
                                chatData = getChatInfo()
                            )
                        )
                    }
                )
            }

            ContactChannelType.CV -> {
                sendStateToUi(
                    AdvertDetailRedesignState.Effect.OnContactCV(
                        advertId = this@AdvertDetailRedesignViewModel.advertId,
                        rubricId = uiState.rubricId
                    )
                )
            }

            ContactChannelType.EMAIL -> Unit
            ContactChannelType.WHATSAPP -> {
                eventTracker.logEvent(
                    Event.Wapp(
                        uiState.price,
                        uiState.advertId.toString(),
                        uiState.advertId.toString(),
                        uiState.authorId.toString()
                    ),
                    AnalyticsType.MINDBOX
                )
                eventTracker.logEvent(
                    Event.WhatsappButtonClick(Analytics.Page.ADVERT, advertId, uiState.rubricId),
                    AnalyticsType.ANALYTICS3
                )
                eventTracker.logEvent(Event.WhatsappClick(advertId), AnalyticsType.INNER)
                eventTracker.logEvent(
                    Event.WhatsappClickEvent(
                        advertId,
                        uiState.price,
                        uiState.currencyId,
                        uiState.rubricId,
                        sellerId
                    )
                )
                launch {
                    sendContactWhatsappState(phone, uiState.advertId)
                }
            }

            ContactChannelType.CALL -> {
                eventTracker.logEvent(
                    Event.Call(
                        uiState.price,
                        uiState.advertId.toString(),
                        uiState.advertId.toString(),
                        uiState.authorId.toString()
                    ),
                    AnalyticsType.MINDBOX
                )
                eventTracker.logEvent(
                    Event.AdScreenCallButtonPressed,
                    AnalyticsType.DEFAULT
                )
                eventTracker.logEvent(
                    Event.ShowPhoneClick(
                        Analytics.Page.ADVERT,
                        advertId,
                        uiState.rubricId
                    ),
                    AnalyticsType.ANALYTICS3
                )
                eventTracker.logEvent(
                    Event.InnerShowPhone(advertId),
                    AnalyticsType.INNER
                )
                eventTracker.logEvent(
                    Event.ShowPhone(
                        advertId = advertId,
                        priceAd = uiState.price,
                        currency = uiState.currencyId,
                        adCategory = uiState.rubricId,
                        user_id = sellerId
                    ),
                    AnalyticsType.FIREBASE
                )
                launch {
                    sendContactCallState(phone, uiState.advertId)
                }
            }
        }
    }

    /**
     * Records the view locally in two transactions. The first upserts a Viewed row keyed by the
     * advert id; the second sets isViewed on every stored LiteAd with that id.
     */
    private fun markViewedToRealmAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            SafeRealm.get().realm().use { realm ->
                realm.executeTransaction {
                    val viewed = Viewed()
                    viewed.id = advertId
                    it.copyToRealmOrUpdate(viewed)
                }
                realm.executeTransaction { transactionRealm ->
                    transactionRealm.where(LiteAd::class.java).equalTo("id", advertId).findAll().forEach {
                        it.isViewed = true
                    }
                }
            }
        }
    }

    /**
     * Fetches the next page of user recommendations. The guard skips the call once the end is
     * reached or while a page is loading, so repeated scroll events cannot start parallel
     * requests. An empty nextPage from the server marks the end. A failure sets isLoadFail, and
     * finallyBlock clears the loader.
     */
    private fun loadMoreRecommendation() {
        if (uiState.isEndReachedRecommendations || uiState.isLoadingMoreRecommendation) return

        updateUiState(uiState.copy(isLoadingMoreRecommendation = true))
        launch(
            onError = {
                updateUiState(
                    uiState.copy(isLoadingMoreRecommendation = false, isLoadFail = true)
                )
            },
            finallyBlock = {
                updateUiState(uiState.copy(isLoadingMoreRecommendation = false))
            }
        ) {
            // The page number is read at launch, and idleRecommendationMore then stores one more
            // than it: with N stored, this call asks for page N and leaves N + 1.
            val ads = recommendationRepository.getUserRecommendations(uiState.nextPageRecommendation)
            updateUiState(
                uiState.idleRecommendationMore(
                    ads.adverts.toPersistentList(),
                    uiState.nextPageRecommendation + 1,
                    ads.nextPage.isEmpty()
                )
            )
        }
    }

    /**
     * Sets the expanded flag on every features block; other blocks pass through unchanged.
     */
    private fun updateFeatureBlockExpanded(isExpanded: Boolean) {
        updateUiState(
            uiState.copy(
                blocks = uiState.blocks.map { block ->
                    when (block) {
                        is AdvertDetailViewTypeItem.FeaturesAdvertBlock -> {
                            AdvertDetailViewTypeItem.FeaturesAdvertBlock(
                                block.state.copy(isExpanded = isExpanded)
                            )
                        }

                        else -> block
                    }
                }
            )
        )
    }

    /**
     * Sets the expanded flag on every IMEI block; other blocks pass through unchanged.
     */
    private fun updateImeiBlockExpanded(isExpanded: Boolean) {
        updateUiState(
            uiState.copy(
                blocks = uiState.blocks.map { block ->
                    when (block) {
                        is AdvertDetailViewTypeItem.ImeiAdvertBlock -> {
                            AdvertDetailViewTypeItem.ImeiAdvertBlock(
                                block.state.copy(isExpanded = isExpanded)
                            )
                        }

                        else -> block
                    }
                }
            )
        )
    }

    /**
     * Switches the description language. An empty code or "original" returns to the original text.
     * For any other code, the code is set at once, and the loader shows only if no non-empty
     * translation for it is stored. In that case the translation is requested and then either
     * stored or reported through handleTranslationError.
     */
    private fun updateDescriptionLanguage(language: LanguageOptionState) {
        if (language.code.isEmpty() || language.code == "original") {
            updateUiState(
                uiState.copy(
                    blocks = uiState.blocks.map { block ->
                        when (block) {
                            is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                                AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                                    block.state.copy(
                                        currentLanguage = null,
                                        isLoadingTranslation = false
                                    )
                                )
                            }

                            else -> block
                        }
                    }
                )
            )
            return
        }

        // Without a description block there is nothing to translate, so the call ends here.
        val currentBlock =
            uiState.blocks.firstNotNullOfOrNull {
                it as? AdvertDetailViewTypeItem.DescriptionAdvertBlock
            } ?: return
        val hasLoadedTranslation =
            currentBlock.state.translations.any {
                it.code == language.code && it.text.isNotEmpty()
            }

        updateUiState(
            uiState.copy(
                blocks = uiState.blocks.map { block ->
                    when (block) {
                        is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                            AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                                block.state.copy(
                                    currentLanguage = language.code,
                                    isLoadingTranslation = !hasLoadedTranslation
                                )
                            )
                        }

                        else -> block
                    }
                }
            )
        )

        if (!hasLoadedTranslation) {
            launch(
                onError = { error ->
                    handleTranslationError(error)
                }
            ) {
                val translation = translateRepository.translateAdDescriptionAsync(advertId, language.code)
                val error = translation.error
                if (error != null) {
                    handleTranslationError(TranslationException(error))
                } else {
                    updateDescriptionTranslationLoaded(language.code, translation.description)
                }
            }
        }
    }

    /**
     * Writes the translated text into the translation entries whose code matches and clears the
     * loader; entries for other codes keep their text.
     */
    private fun updateDescriptionTranslationLoaded(languageCode: String, text: String) {
        updateUiState(
            uiState.copy(
                blocks = uiState.blocks.map { block ->
                    when (block) {
                        is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                            AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                                block.state.copy(
                                    translations = block.state.translations.map {
                                        if (it.code == languageCode) {
                                            it.copy(text = text)
                                        } else {
                                            it
                                        }
                                    },
                                    isLoadingTranslation = false
                                )
                            )
                        }

                        else -> block
                    }
                }
            )
        )
    }

    /**
     * On a translation error, the description goes back to the original text. TranslationException
     * carries the server's message; other errors go through toMessage with an empty fallback. A
     * message is shown only when it is non-empty.
     */
    private fun handleTranslationError(throwable: Throwable) {
        val message = when (throwable) {
            is TranslationException -> throwable.message.orEmpty()
            else -> throwable.toMessage(resourcesProvider, "")
        }

        updateUiState(
            uiState.copy(
                blocks = uiState.blocks.map { block ->
                    when (block) {
                        is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                            AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                                block.state.copy(
                                    currentLanguage = null,
                                    isLoadingTranslation = false
                                )
                            )
                        }

                        else -> block
                    }
                }
            )
        )
        if (message.isNotEmpty()) {
            sendStateToUi(
                AdvertDetailRedesignState.Effect.ShowTranslationError(message)
            )
        }
    }

    private fun updateDescriptionExpanded(isExpanded: Boolean) {
        updateUiState(
            uiState.copy(
                blocks = uiState.blocks.map { block ->
                    when (block) {
                        is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                            AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                                block.state.copy(isExpanded = isExpanded)
                            )
                        }

                        else -> block
                    }
                }
            )
        )
    }

    /**
     * The only place uiState is replaced. It stores the new value first and then sends it, so
     * later copies in this class start from what the screen was last given.
     */
    private fun updateUiState(uiState: AdvertDetailRedesignState.UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    /**
     * Logs the market-analysis click with the cached profile id (-1 without one) and opens the
     * statistics screen for this advert.
     */
    private fun handleAskWireAnalysisClick() {
        val sellerId: Int = ProfileCache.getInstance().profile?.id ?: -1

        eventTracker.logEvent(
            Event.AdMarketAnalysisClick(
                advertId = uiState.advertId,
                priceAd = uiState.price,
                currency = uiState.currencyId,
                adCategory = uiState.rubricId,
                userId = sellerId,
            ),
            AnalyticsType.FIREBASE
        )

        sendStateToUi(
            AdvertDetailRedesignState.Effect.ShowRealEstateStatistic(uiState.advertId)
        )
    }

    /**
     * Logs the top-deals click and opens similar deals near the advert's coordinates, which stay
     * null when the advert had no location block.
     */
    private fun handleAskWireTopClick() {
        val sellerId: Int = ProfileCache.getInstance().profile?.id ?: -1
        eventTracker.logEvent(
            Event.AdTopDealsClick(
                advertId = uiState.advertId,
                priceAd = uiState.price,
                currency = uiState.currencyId,
                adCategory = uiState.rubricId,
                userId = sellerId
            ),
            AnalyticsType.FIREBASE
        )

        sendStateToUi(
            AdvertDetailRedesignState.Effect.ShowSimilarDeals(
                advertId = uiState.advertId,
                coordinates = uiState.advertCoordinates
            )
        )
    }

    /**
     * Logs analytics only if the id is in the list, then opens that advert at once. The viewed
     * mark is computed now from the current list and applied two seconds later.
     */
    private fun handleRecommendationItemClick(liteAdId: Int) {
        uiState.recommendations.find { it.id == liteAdId }?.let { liteAd ->
            eventTracker.logEvent(
                Event.AdvertClick(Analytics.Page.ADVERT, liteAd.id, liteAd.category),
                AnalyticsType.ANALYTICS3
            )
            eventTracker.logEvent(
                Event.AdScreenRecommendationClick,
                AnalyticsType.DEFAULT
            )
        }

        val recommendationAds = uiState.recommendations.map {
            if (it.id == liteAdId) {
                it.cloneAd().apply { isViewed = true }
            } else {
                it
            }
        }
        delayInUi(2000L) {
            updateUiState(uiState.copy(recommendations = recommendationAds.toPersistentList()))
        }
        sendStateToUi(AdvertDetailRedesignState.Effect.OpenAdvertDetail(liteAdId))
    }

    /**
     * Logs the share to two analytics backends and passes on the share link held in the state.
     */
    private fun handleShareClick() {
        eventTracker.logEvent(
            Event.Share(uiState.advertId.toString(), uiState.authorId.toString()),
            AnalyticsType.MINDBOX
        )
        eventTracker.logEvent(
            Event.ShareAdvert(
                Analytics.Page.ADVERT,
                uiState.advertId,
                uiState.rubricId
            ),
            AnalyticsType.ANALYTICS2
        )
        sendStateToUi(
            AdvertDetailRedesignState.Effect.OnShareAdvert(uiState.shareLink)
        )
    }

    /**
     * Saves the favorite state first and updates the list only after that call returns, so a
     * throwing call leaves the list unchanged.
     */
    private fun handleRecommendationFavoriteClick(liteAdId: Int, isChecked: Boolean) {
        launch {
            liteAdInteractor.updateFavoriteStateAsync(
                favorite = isChecked,
                ids = intArrayOf(liteAdId)
            )
            val recommendationAds = uiState.recommendations.map {
                if (it.id == liteAdId) {
                    it.cloneAd().apply { isFavorite = isChecked }
                } else {
                    it
                }
            }.toPersistentList()
            updateUiState(uiState.copy(recommendations = recommendationAds))
        }
    }

    /**
     * Optimistic toggle: the new favorite state is shown and announced at once, then saved. If
     * saving fails, the local state returns to the previous value.
     */
    private fun handleFavoriteClick() {
        val isFavorited = uiState.isFavorite
        val advertId = uiState.advertId

        when {
            isFavorited.not() -> eventTracker.logEvent(
                Event.AddFavoriteAdvert(
                    Analytics.Page.ADVERT,
                    advertId,
                    uiState.rubricId
                ),
                AnalyticsType.ANALYTICS3
            )

            else -> eventTracker.logEvent(
                Event.DeleteFavoriteAdvert(
                    Analytics.Page.ADVERT,
                    advertId,
                    uiState.rubricId
                ),
                AnalyticsType.ANALYTICS3
            )
        }

        updateUiState(uiState.copy(isFavorite = !isFavorited))
        sendStateToUi(
            AdvertDetailRedesignState.Effect.FavoriteChangedResult(
                advertId = this@AdvertDetailRedesignViewModel.advertId,
                state = !isFavorited
            )
        )

        launch(
            onError = {
                updateUiState(uiState.copy(isFavorite = isFavorited))
            }
        ) {
            liteAdInteractor.updateFavoriteStateAsync(
                favorite = isFavorited.not(),
                ids = intArrayOf(uiState.advertId)
            )
            updateUiState(uiState.copy(isFavorite = isFavorited.not()))
        }
    }

    /**
     * Loads the complaint reasons and shows them in a bottom dialog. finallyBlock clears the
     * loader, and a failure sets isLoadFail.
     */
    private fun handleComplainClick() {
        updateUiState(uiState.copy(isLoadingComplain = true, isLoadFail = false))
        launch(
            onError = {
                updateUiState(uiState.copy(isLoadingComplain = false, isLoadFail = true))
            },
            finallyBlock = {
                updateUiState(uiState.copy(isLoadingComplain = false))
            }
        ) {
            val claims = claimRepository.getClaims()
            sendStateToUi(
                AdvertDetailRedesignState.Effect.ShowComplainBottomDialog(claims)
            )
        }
    }

    /**
     * For job adverts, sets isJob on every seller block; otherwise the list is returned as it is.
     */
    private fun List<AdvertDetailViewTypeItem>.applyJobFlagToSeller(
        isJobAdvert: Boolean
    ): List<AdvertDetailViewTypeItem> {
        if (!isJobAdvert) return this
        return map { block ->
            when (block) {
                is AdvertDetailViewTypeItem.AdvertSellerBlock -> {
                    block.copy(state = block.state.copy(isJob = true))
                }
                else -> block
            }
        }
    }

    /**
     * Sends the complaint, logs it with its reason and shows the success dialog. finallyBlock
     * always clears both the loader and the failure flag.
     */
    private fun handleComplainSend(reason: String, claim: Claim) {
        updateUiState(uiState.copy(isLoadingComplain = true, isLoadFail = false))
        launch(
            finallyBlock = {
                updateUiState(uiState.copy(isLoadingComplain = false, isLoadFail = false))
            }
        ) {
            val advertId = uiState.advertId
            claimRepository.sendClaim(advertId, reason, claim)
            eventTracker.logEvent(
                Event.SendComplain(
                    Analytics.Page.ADVERT,
                    uiState.advertId,
                    uiState.rubricId,
                    reason
                ),
                AnalyticsType.ANALYTICS3
            )
            sendStateToUi(AdvertDetailRedesignState.Effect.ShowSendComplainSuccessDialog)
        }
    }

    /**
     * Logged once per ViewModel whichever block scrolled; block names from later scrolls are not
     * reported.
     */
    private fun handleScrollingRight(blockName: String) {
        if (scrollRightEventSent) return
        scrollRightEventSent = true
        eventTracker.logEvent(
            Event.ScrollingRight(Analytics.Page.ADVERT, uiState.advertId, uiState.rubricId, blockName),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * Logged once per ViewModel; later scrolls do nothing.
     */
    private fun handleScrollingDown() {
        if (scrollDownEventSent) return
        scrollDownEventSent = true
        eventTracker.logEvent(
            Event.ScrollingDown(Analytics.Page.ADVERT, uiState.advertId, uiState.rubricId),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * Hilt uses this to create the ViewModel with its runtime arguments; each key string pairs an
     * argument with the constructor parameter that has the same key.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("advertId") advertId: Int,
            @Assisted("isPreview") isPreview: Boolean,
            @Assisted("scenario") scenario: AdvertDetailRemoteConfigType
        ): AdvertDetailRedesignViewModel
    }
}
