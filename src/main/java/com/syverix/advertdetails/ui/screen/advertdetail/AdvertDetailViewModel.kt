/*
 * Runs the advert detail screen: a view model loads one advert, maps its blocks for display, pages
 * through recommendations and turns user events into state changes or one-off navigation effects.
 * Every change goes through push(uiState.copy(...)), so each step replaces only the fields it
 * names and keeps the rest. Loading starts in the constructor; a successful detail load then
 * chains into the first recommendations page, whose request uses the advert and rubric ids just
 * stored. The composable page builds the view model once, collects its state and forwards its
 * effects to the caller for as long as the page stays on screen.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.syverix.advertdetails.domain.model.advert.PermissionType
import com.syverix.advertdetails.domain.model.block.AdvertDetailBlock
import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.domain.model.common.ContactChannelType
import com.syverix.advertdetails.domain.model.common.Coordinates
import com.syverix.advertdetails.domain.usecase.GetAdvertDetailUseCase
import com.syverix.advertdetails.domain.usecase.GetRecommendationsUseCase
import com.syverix.advertdetails.domain.usecase.GetSellerPhoneUseCase
import com.syverix.advertdetails.domain.usecase.ToggleFavoriteUseCase
import com.syverix.advertdetails.ui.mapper.AdvertDetailViewTypeItem
import com.syverix.advertdetails.ui.mapper.toViewTypeItem
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.push

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syverix.advertdetails.ui.component.AdvertDetailRemoteConfigType
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

/**
 * advertId is the id the view model was built for; refresh and the recommendation requests fall
 * back to it when the loaded advert id in state is not numeric, even after a LoadAdvert event has
 * loaded another id.
 */
class AdvertDetailViewModel(
    private val getAdvertDetailUseCase: GetAdvertDetailUseCase,
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    internal val getSellerPhoneUseCase: GetSellerPhoneUseCase,
    internal val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val analyticsTracker: AdvertDetailAnalyticsTracker? = null,
    override val uiStateM: AdvertDetailStateManger,
    override val navManager: AdvertDetailNavigationManager,
    private val advertId: Int,
) : ViewModel(), WithUIStateManger<AdvertDetailState>, WithNavigationManager<AdvertDetailEffect> {

    /**
     * Used only to log a failed first recommendations page; later-page failures and the other use
     * case failures are not logged.
     */
    private val logger = Logger.withTag("AdvertDetailViewModel")

    /**
     * Loading is launched at construction, so the first state collected by the page can already
     * have isLoading set.
     */
    init {
        loadAdvert(advertId)
    }

    fun onEvent(event: AdvertDetailEvent) {
        // Each event maps to a single handler or effect; contact events first turn their raw type
        // into a ContactChannelType through findType before dispatch.
        when (event) {
            is AdvertDetailEvent.LoadAdvert -> loadAdvert(event.advertId)
            is AdvertDetailEvent.Refresh -> refresh()
            is AdvertDetailEvent.LoadMoreRecommendation -> loadMoreRecommendations()

            // Navigation
            is AdvertDetailEvent.OnBackPressed -> navManager.navigate(AdvertDetailEffect.NavigateBack)

            // Content interactions
            is AdvertDetailEvent.MapClick -> handleMapClick(event)
            is AdvertDetailEvent.OnImageFullScreenShow -> showFullScreenImage(event.index)
            is AdvertDetailEvent.OnShowMoreFeatures -> toggleFeaturesExpanded(event.isExpanded)
            is AdvertDetailEvent.OnShowMoreImeiFeatures -> toggleImeiExpanded(event.isExpanded)
            is AdvertDetailEvent.OnCreditClick -> handleCreditClick(event.creditLink, event.isZeelme)
            is AdvertDetailEvent.OnScrollingRight -> handleScrollRight(event.blockName)
            is AdvertDetailEvent.OnScrollingDown -> handleScrollDown()
            is AdvertDetailEvent.OnExternalVideoClick -> openExternalVideo()
            is AdvertDetailEvent.OnLanguageChange -> changeDescriptionLanguage(event.language.code)
            is AdvertDetailEvent.OnToggleExpanded -> toggleDescriptionExpanded(event.isExpanded)

            // AskWire
            is AdvertDetailEvent.OnAskWireAnalysisClick -> handleAskWireAnalysisClick()
            is AdvertDetailEvent.OnAskWireTopClick -> handleAskWireTopClick()

            // Contacts
            is AdvertDetailEvent.ShowContactsSeller -> showContactsSheet(event.show)
            is AdvertDetailEvent.OnContactClick -> handleContactClick(ContactChannelType.findType(event.type.type))
            is AdvertDetailEvent.OnEMongoliaClick -> handleEMongoliaClick()

            // Seller
            is AdvertDetailEvent.ShowAdvertAuthorDetail -> showSellerProfile()

            // Actions
            is AdvertDetailEvent.OnShareClick -> shareAdvert()
            is AdvertDetailEvent.OnFavoriteClick -> toggleFavorite()
            is AdvertDetailEvent.OnComplainClick -> handleComplainClick()
            is AdvertDetailEvent.OnComplainSend -> sendComplain(event.claim, event.reason)

            // Recommendations
            is AdvertDetailEvent.OnRecommendationItemClick -> navManager.navigate(
                AdvertDetailEffect.OpenAdvertDetail(event.liteAdId),
            )
            is AdvertDetailEvent.OnRecommendationFavoriteClick -> toggleRecommendationFavorite(
                advertId = event.liteAdId,
                isFavorite = event.isChecked
            )
            is AdvertDetailEvent.OnRecommendationUpdateFavorite -> toggleRecommendationFavorite(
                advertId = event.advertId,
                isFavorite = event.state
            )

            // Ask Seller
            is AdvertDetailEvent.OnAskSellerQuestionClick -> handleAskSellerQuestion(
                event.suggestedItem.id,
                event.suggestedItem.text,
            )
            is AdvertDetailEvent.OnAskSellerCardClick -> handleAskSellerCardClick()
        }
    }

    /**
     * The advertId parameter shadows the constructor field, so a LoadAdvert event loads the given
     * id while the field keeps its original value.
     */
    private fun loadAdvert(advertId: Int) {
        // Runs on Dispatchers.Default; uiState is read again before each push, so every copy
        // starts from the latest state rather than from a snapshot.
        viewModelScope.launch(Dispatchers.Default) {
            // Clears an earlier failure flag so a retry after a failed load shows loading instead
            // of the error.
            push(uiState.copy(isLoading = true, isLoadFail = false))

            val result = getAdvertDetailUseCase(advertId)

            // Only the first Header and first Seller block are used; when either is missing, its
            // title, price or seller name falls back to an empty string.
            result.onSuccess { detail ->
                val header = detail.blocks.filterIsInstance<AdvertDetailBlock.Header>().firstOrNull()
                val seller = detail.blocks.filterIsInstance<AdvertDetailBlock.Seller>().firstOrNull()
                val gallery = header?.gallery.orEmpty()
                // Each gallery entry gives its original image or, failing that, its poster, and
                // entries with neither are dropped; with three entries where only the second lacks
                // both, galleryImages has two URLs and advertImageUrl is the first of them.
                val galleryImages = gallery.mapNotNull { it.imageSource?.original ?: it.poster }
                // isEndReachedRecommendations is reset to false here so that loadRecommendations
                // below is not blocked by an end flag left over from the previous advert.
                push(
                    uiState.copy(
                        isLoading = false,
                        advertId = detail.advertId,
                        authorId = detail.authorId,
                        rubricId = detail.rubricId,
                        shareLink = detail.shareUrl,
                        sellerName = seller?.sellerName.orEmpty(),
                        advertTitle = header?.description?.text.orEmpty(),
                        advertImageUrl = galleryImages.firstOrNull(),
                        price = header?.price?.price.orEmpty(),
                        permissions = detail.permissions,
                        bottomBar = detail.bottomBar,
                        actionBar = detail.actionBar,
                        blocks = detail.blocks.mapNotNull { it.toViewTypeItem() },
                        galleryImages = galleryImages,
                        galleryItems = gallery,
                        advertCoordinates = detail.coordinates,
                        isEndReachedRecommendations = false,
                    )
                )

                // Reports the bottom bar contact channels, or an empty list when the advert has no
                // bottom bar or no contact section.
                analyticsTracker?.onContentReady(
                    advertId = detail.advertId,
                    bottomBarActions = detail.bottomBar?.contact?.channels ?: emptyList(),
                )
                // Called after the push above, so its snapshot already holds the new advertId,
                // rubricId and the cleared end flag.
                loadRecommendations()
            }

            // Only the two flags change on failure; content from an earlier successful load stays
            // in state.
            result.onFailure {
                push(uiState.copy(isLoading = false, isLoadFail = true))
            }
        }
    }

    /**
     * Always reloads the constructor id, not the id of the last LoadAdvert event.
     */
    private fun refresh() {
        loadAdvert(advertId)
    }

    private fun loadRecommendations() {
        // The snapshot is taken before the coroutine starts; the guard and the request parameters
        // both come from it.
        val currentState = uiState
        if (currentState.isLoadingRecommendations || currentState.isEndReachedRecommendations) return

        viewModelScope.launch(Dispatchers.Default) {
            push(uiState.copy(isLoadingRecommendations = true))

            // Always asks for page 1 and replaces the list, so a new advert or a refresh starts
            // recommendations over.
            getRecommendationsUseCase(
                advertId = currentState.advertId.toIntOrNull() ?: advertId,
                rubricId = currentState.rubricId,
                page = 1
            ).onSuccess { recommendations ->
                push(
                    uiState.copy(
                        isLoadingRecommendations = false,
                        recommendations = recommendations,
                        nextPageRecommendation = 2,
                        isEndReachedRecommendations = recommendations.isEmpty()
                    )
                )
            }.onFailure { error ->
                logger.e(error) { "loadRecommendations" }
                // On failure the end flag is untouched, so a later call may try page 1 again.
                push(uiState.copy(isLoadingRecommendations = false))
            }
        }
    }

    /**
     * Guarded by its own loading flag; the first-page flag is not checked here.
     */
    private fun loadMoreRecommendations() {
        val currentState = uiState
        if (currentState.isLoadingMoreRecommendation || currentState.isEndReachedRecommendations) return

        viewModelScope.launch(Dispatchers.Default) {
            push(uiState.copy(isLoadingMoreRecommendation = true))

            // The page comes from the snapshot, while the next page is computed from the live
            // state; after page 1 the value is 2, a successful load of page 2 appends and sets 3,
            // and an empty page sets the end flag and stops further loads.
            getRecommendationsUseCase(
                advertId = currentState.advertId.toIntOrNull() ?: advertId,
                rubricId = currentState.rubricId,
                page = currentState.nextPageRecommendation
            ).onSuccess { recommendations ->
                push(
                    uiState.copy(
                        isLoadingMoreRecommendation = false,
                        recommendations = uiState.recommendations + recommendations,
                        nextPageRecommendation = uiState.nextPageRecommendation + 1,
                        isEndReachedRecommendations = recommendations.isEmpty()
                    )
                )
            }.onFailure {
                // The page number does not advance on failure, so the next LoadMoreRecommendation
                // event asks for the same page.
                push(uiState.copy(isLoadingMoreRecommendation = false))
            }
        }
    }

    /**
     * Uses the author id and seller name from the last successful load; the name is empty when the
     * advert had no Seller block.
     */
    private fun showSellerProfile() {
        viewModelScope.launch {
            navManager.navigate(
                AdvertDetailEffect.ShowSellerProfile(
                    authorId = uiState.authorId,
                    authorName = uiState.sellerName
                )
            )
        }
    }

    /**
     * Builds the gallery effect from state: the contact button shows only when the bottom bar has
     * a contact section, and advertId becomes 0 when the stored id is not numeric.
     */
    private fun showFullScreenImage(index: Int) {
        navManager.navigate(
            AdvertDetailEffect.ShowGalleryFullScreen(
                images = uiState.galleryImages,
                initialIndex = index,
                title = uiState.actionBar?.title.orEmpty(),
                isFavorite = uiState.isFavorite,
                showContactButton = uiState.bottomBar?.contact != null,
                shareLink = uiState.shareLink,
                advertId = uiState.advertId.toIntOrNull() ?: 0
            )
        )
    }

    /**
     * These handlers store the value carried by the event instead of flipping the current flag, so
     * the same event sent twice leaves the state unchanged.
     */
    private fun toggleFeaturesExpanded(isExpanded: Boolean) {
        push(uiState.copy(isFeaturesExpanded = isExpanded))
    }

    private fun toggleImeiExpanded(isExpanded: Boolean) {
        push(uiState.copy(isImeiExpanded = isExpanded))
    }

    private fun toggleDescriptionExpanded(isExpanded: Boolean) {
        push(uiState.copy(isDescriptionExpanded = isExpanded))
    }

    /**
     * Stores only the language code; the text shown in that language is chosen wherever
     * selectedDescriptionLanguage is read.
     */
    private fun changeDescriptionLanguage(language: String) {
        push(uiState.copy(selectedDescriptionLanguage = language))
    }

    /**
     * Coordinates, title, radius and the approximate flag all come from the event, not from
     * advertCoordinates in state.
     */
    private fun handleMapClick(event: AdvertDetailEvent.MapClick) {
        navManager.navigate(
            AdvertDetailEffect.OpenMap(
                coordinates = Coordinates(event.latitude, event.longitude),
                title = event.title,
                radius = event.radius,
                isApproximate = event.isApproximate
            )
        )
    }

    private fun openExternalVideo() {
        // Looks only at the first video block among the mapped blocks; with no such block or no
        // YouTube id, nothing is navigated.
        val video = uiState.blocks.filterIsInstance<AdvertDetailViewTypeItem.VideosAdvertBlock>().firstOrNull()
        video?.state?.youtubeVideoId?.let { videoId ->
            val url = "https://www.youtube.com/watch?v=$videoId"
            navManager.navigate(AdvertDetailEffect.OpenExternalVideo(url))
        }
    }

    private fun handleAskWireAnalysisClick() {
        // Without stored coordinates the click is ignored and no analytics event is sent.
        val coordinates = uiState.advertCoordinates ?: return
        viewModelScope.launch {
            // The analytics call happens before navigation within the same coroutine.
            analyticsTracker?.onSimilarDealsClick()
            navManager.navigate(
                AdvertDetailEffect.ShowSimilarDeals(
                    advertId = uiState.advertId,
                    coordinates = coordinates
                )
            )
        }
    }

    private fun handleAskWireTopClick() {
        viewModelScope.launch {
            analyticsTracker?.onRealEstateStatisticClick()
            navManager.navigate(
                AdvertDetailEffect.ShowRealEstateStatistic(advertId = uiState.advertId)
            )
        }
    }

    private fun handleCreditClick(creditLink: String?, isZeelme: Boolean) {
        // A null credit link ends the handler before analytics or navigation.
        creditLink ?: return
        viewModelScope.launch {
            analyticsTracker?.onCreditClick(isZeelme)
            navManager.navigate(AdvertDetailEffect.OpenCreditLink(creditLink))
        }
    }

    // region Contacts

    private fun showContactsSheet(show: Boolean) {
        // Stores the given visibility rather than toggling, so the sheet can be opened and closed
        // with explicit events.
        push(uiState.copy(showContactsSeller = show))
    }

    /**
     * The when covers every ContactChannelType value, so each type reaching here has a branch.
     */
    private fun handleContactClick(type: ContactChannelType) {
        when (type) {
            ContactChannelType.CALL -> handleCallClick()
            ContactChannelType.WHATSAPP -> handleWhatsAppClick()
            ContactChannelType.CHAT -> handleChatClick()
            ContactChannelType.EMAIL -> Unit
            ContactChannelType.CV -> handleCVClick()
            ContactChannelType.UNKNOWN -> Unit
        }
    }

    /**
     * Call and WhatsApp actions run in a new viewModelScope coroutine once permitted, while chat
     * and CV actions run directly inside the permission callback.
     */
    private fun handleCallClick() {
        handleContactPermission(uiState.permissions.phone, onPermitted = {
            viewModelScope.launch {
                contactCall()
            }
        })
    }

    private fun handleWhatsAppClick() {
        handleContactPermission(uiState.permissions.whatsapp, onPermitted = {
            viewModelScope.launch {
                contactWhatsApp()
            }
        })
    }

    private fun handleChatClick() {
        handleContactPermission(uiState.permissions.chat, isChat = true, onPermitted = {
            contactChat()
        })
    }

    private fun handleCVClick() {
        handleContactPermission(uiState.permissions.cvForm, isCv = true, onPermitted = {
            contactCv()
        })
    }

    /**
     * Navigates straight to the sign-in effect with no permission check.
     */
    private fun handleEMongoliaClick() {
        viewModelScope.launch {
            navManager.navigate(AdvertDetailEffect.ShowEMongoliaSignIn)
        }
    }

    private fun handleContactPermission(
        permission: PermissionType,
        isChat: Boolean = false,
        isCv: Boolean = false,
        onPermitted: () -> Unit,
    ) {
        // SHOW_DATA runs the action; the others ask to log in or to verify, and isChat and isCv
        // tell which login flow started it.
        contactPermission(permission, onPermitted, isChat, isCv)
    }

    // endregion

    // region Actions

    private fun toggleFavorite() {
        // The snapshot keeps the value from before the click, which the failure branch restores.
        val currentState = uiState
        // A non-numeric advert id ends the handler, so neither the state nor the use case is
        // touched.
        val currentAdvertId = currentState.advertId.toIntOrNull() ?: return
        viewModelScope.launch {
            val isFavorite = !currentState.isFavorite
            // Optimistic update: the new value is shown before the request; if isFavorite was
            // false, true is pushed now and sent to the use case, and a failure pushes false back.
            push(uiState.copy(isFavorite = isFavorite))

            toggleFavoriteUseCase(
                advertId = currentAdvertId,
                isFavorite = isFavorite
            ).onFailure {
                push(uiState.copy(isFavorite = currentState.isFavorite))
            }
        }
    }

    /**
     * Serves both the recommendation click and the external update event, and each one calls the
     * favourite use case.
     */
    private fun toggleRecommendationFavorite(
        advertId: Int,
        isFavorite: Boolean,
    ) {
        viewModelScope.launch {
            // Only items whose id matches are copied with the new flag; with no match the list is
            // pushed unchanged.
            val updatedRecommendations = uiState.recommendations.map { ad ->
                if (ad.id == advertId) ad.copy(isFavorite = isFavorite) else ad
            }
            push(uiState.copy(recommendations = updatedRecommendations))

            toggleFavoriteUseCase(
                advertId = advertId,
                isFavorite = isFavorite
            ).onSuccess {
                // On success, analytics runs first and then an effect carries the new value to the
                // caller.
                analyticsTracker?.onResumeRecommendationsUpdateIsFavorite()
                navManager.navigate(
                    AdvertDetailEffect.RecommendationFavoriteChanged(
                        advertId = advertId,
                        state = isFavorite
                    )
                )
            }.onFailure {
                // The rollback sets the opposite of the requested value on the live list, not a
                // stored copy of the old one.
                val rollbackRecommendations = uiState.recommendations.map { ad ->
                    if (ad.id == advertId) ad.copy(isFavorite = !isFavorite) else ad
                }
                push(uiState.copy(recommendations = rollbackRecommendations))
            }
        }
    }

    private fun shareAdvert() {
        viewModelScope.launch {
            // With an empty share link, neither analytics nor the share effect is sent.
            val link = uiState.shareLink
            if (link.isNotEmpty()) {
                analyticsTracker?.onShareTap()
                navManager.navigate(AdvertDetailEffect.ShareAdvert(link))
            }
        }
    }

    private fun handleComplainClick() {
        // The dialog receives a fixed list of five claims, each pairing a code with a display
        // label.
        val claims = listOf(
            Claim("spam", "Спам"),
            Claim("fraud", "Мошенничество"),
            Claim("wrong_category", "Неправильная категория"),
            Claim("prohibited", "Запрещенный товар"),
            Claim("other", "Другое"),
        )
        navManager.navigate(AdvertDetailEffect.ShowComplainDialog(claims))
    }

    private fun sendComplain(
        claim: Claim,
        reason: String,
    ) {
        viewModelScope.launch {
            push(uiState.copy(isLoadingComplain = true))

            push(uiState.copy(isLoadingComplain = false, showComplainDialog = false))
            navManager.navigate(AdvertDetailEffect.ShowComplainSuccess)
        }
    }

    // endregion

    // region Ask Seller

    private fun handleAskSellerQuestion(suggestionId: String, message: String) {
        // Goes through the chat permission; only when it is granted does askSellerQuestion receive
        // the message text.
        handleContactPermission(uiState.permissions.chat, isChat = true, onPermitted = {
            askSellerQuestion(message)
        })
    }

    private fun handleAskSellerCardClick() {
        // When permitted this runs handleChatClick, which checks the chat permission a second time
        // before opening chat.
        handleContactPermission(uiState.permissions.chat, isChat = true, onPermitted = {
            handleChatClick()
        })
    }

    // endregion

    private fun handleScrollDown() {
    }

    private fun handleScrollRight(blockName: String) {
    }

}

/**
 * Builds the view model through getViewModel, collects its state for rendering and passes each
 * navigation effect to onNavigate.
 */
@Composable
fun AdvertDetailPage(
    getViewModel: (Int) -> AdvertDetailViewModel,
    advertId: Int,
    scenario: AdvertDetailRemoteConfigType,
    onNavigate: (AdvertDetailEffect) -> Unit,
    mapContent: @Composable (Double, Double, Float, Boolean, () -> Unit, (ImageBitmap) -> Unit) -> Unit,
) {
    // The initializer runs only when the ViewModelStoreOwner has no instance yet, so a later
    // advertId passed to this page reuses the existing view model.
    val viewModel: AdvertDetailViewModel = viewModel {
        getViewModel(advertId)
    }
    // Recomposes whenever the state manager emits a new state.
    val state by viewModel.provideUIState().collectAsState()

    // Forward navigation effects from the view model for the lifetime of the page
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            onNavigate(effect)
        }
    }

    // Every UI event goes to onEvent; mapContent is passed on unchanged as the screen's
    // imageLoader.
    AdvertDetailScreen(
        scenario,
        state,
        { viewModel.onEvent(it) },
        imageLoader = mapContent,
    )
}
