/*
 * Drives the new-building card screen. It starts from the project passed in the flow args and
 * shows a header with skeleton rows. It then fetches the full card from the repository and
 * replaces the list with either error items or content items built from the fetched data. The
 * mutable fields newBuilding, uiState and isShowSwipeIcon are shared by the item callbacks, which
 * read them when they fire, not when the items were built. Clicks and screen events end in a
 * navigation command, a one-shot effect sent through sendStateToUi, or a phone call, and most of
 * them also log an analytics event first.
 */
package com.syverix.presentation.newbuilding.card

import com.syverix.core.providers.SystemProvider
import com.syverix.coreui.items.CommonListErrorItem
import com.syverix.coreui.items.newbuilding.NewBuildingGalleryBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingAdvertisingTextItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardAmenitiesFeatureBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardButtonItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardCompanyItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardConstructionBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardDeveloperItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardFeatureItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardGalleryBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardLoadingFeatureItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardLocationFeatureBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardMapItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardOffersBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardYoutubeItem
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.card.NewBuildingBlockType
import com.syverix.domain.newbuilding.card.NewBuildingCard
import com.syverix.domain.newbuilding.toAgentsContactsState
import com.syverix.domain.toNewBuilding
import com.syverix.presentation.developer.DeveloperCardFragment
import com.syverix.presentation.newbuilding.card.NewBuildingCardState.Effect.ShowAdvertisingTextScreen
import com.syverix.presentation.newbuilding.card.NewBuildingCardState.Effect.ShowAgentsContacts
import com.syverix.presentation.newbuilding.card.NewBuildingCardState.Effect.ShowAmenitiesFeaturesScreen
import com.syverix.presentation.newbuilding.card.NewBuildingCardState.Effect.ShowBrochuresScreen
import com.syverix.presentation.newbuilding.card.NewBuildingCardState.Effect.ShowConstructionScreen
import com.syverix.presentation.newbuilding.card.NewBuildingCardState.Effect.ShowContactDetail
import com.syverix.presentation.newbuilding.card.NewBuildingCardState.Effect.ShowFullscreenGallery
import com.syverix.presentation.newbuilding.card.NewBuildingCardState.Effect.ShowHomeScreen
import com.syverix.presentation.newbuilding.card.NewBuildingCardState.Effect.ShowLocationFeaturesScreen
import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.base.NavigationCommand.To
import com.xwray.groupie.Group
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import net.syverix.jacars.R
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.newproject.presentation.map.MapPointInfo
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

/**
 * The flow args are supplied at creation time through the assisted Factory below; every other
 * dependency comes from the injection graph.
 */
class NewBuildingCardViewModel @AssistedInject constructor(
    @Assisted private val args: NewBuildingsFlowArgs,
    private val prefManager: PrefManager,
    private val repository: NewBuildingRepository,
    private val resources: ResourcesProvider,
    private val systemProvider: SystemProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel<NewBuildingCardEvent, NewBuildingCardState>() {

    /**
     * Starts as the summary project from the args and is replaced by card.project after a
     * successful load. Analytics ids, contact lookups and map titles read this field when they
     * run.
     */
    private var newBuilding = args.newBuilding
    /**
     * Only the success path of loadNewBuildingCard assigns this field. The error and retry paths
     * send modified copies without storing them, so getDefaultScreenState returns the initial or
     * last successful state.
     */
    private var uiState = NewBuildingCardState.UiState(isLoading = true)

    /**
     * Derived from the images in the args. The value is copied into header items when they are
     * built, so clearing it later affects only lists built afterwards.
     */
    private var isShowSwipeIcon = newBuilding.images.isNotEmpty()

    /**
     * The placeholder state is sent before the request starts, so the header and skeleton rows are
     * visible while the card loads.
     */
    init {
        sendStateToUi(uiState.copy(items = startLoadingItems()))
        loadNewBuildingCard()
    }

    override fun getDefaultScreenState(): NewBuildingCardState = uiState

    /**
     * Called only from the success path, with the fetched project. It logs two tracker events and
     * fires a server-side statistic request.
     */
    private fun sendStatistics(newBuilding: NewBuilding) {
        eventTracker.logEvent(
            event = Event.PageLoad(
                page = Analytics.Page.ADVERT,
                advertId = newBuilding.id.toInt(),
                adCategory = -999,
            ),
            type = AnalyticsType.ANALYTICS4
        )
        eventTracker.logEvent(
            Event.NewBuildingAdvertDetailsPage(
                advertId = newBuilding.id,
                price = newBuilding.price,
                userId = prefManager.getProfileId(),
                info = newBuilding.info,
            )
        )
        // Both the result and any error of the statistic request are ignored, so a failure here
        // never changes what the screen shows.
        repository.sendNewBuildingStatistic(newBuilding.slug).subscribeBy(
            onSuccess = {},
            onError = {}).connect()
    }

    /**
     * CallActionClicked chooses between agents and the developer's phone. MoreActionClicked and
     * DeveloperContactsActionClicked share one handler and send the same contact-detail effect.
     */
    override fun processUIEvent(event: NewBuildingCardEvent) {
        when (event) {
            NewBuildingCardEvent.Back -> handleOnBackClickAction()
            NewBuildingCardEvent.CallActionClicked -> handleOnContactsClickAction()
            NewBuildingCardEvent.WriteUsActionClicked -> navigate(To(R.id.writeUs))
            NewBuildingCardEvent.MoreActionClicked,
            NewBuildingCardEvent.DeveloperContactsActionClicked -> moreActionClicked()
        }
    }

    /**
     * Logs the same event as handleNewBuildingImagesScrollRight, but it reads the id from the
     * current newBuilding field instead of taking a project argument.
     */
    private fun photoSwiped() {
        eventTracker.logEvent(
            Event.PhotoSlideClick(
                page = Analytics.Page.ADVERT,
                advertId = newBuilding.id.toInt(),
                adCategory = -999,
            ),
            type = AnalyticsType.ANALYTICS3
        )
    }

    private fun moreActionClicked() {
        sendStateToUi(ShowContactDetail(newBuilding))
    }

    /**
     * On failure, error items are sent while uiState itself is left untouched. On success,
     * newBuilding is replaced before anything else runs, so that the statistics,
     * areSellersPresented and all later callbacks use the fetched project. The new state is stored
     * before it is sent.
     */
    private fun loadNewBuildingCard() {
        repository.getNewBuildingCard(newBuilding.slug).subscribeBy(
                onError = {
                    sendStateToUi(uiState.copy(items = errorItems()))
                },
                onSuccess = {

                    newBuilding = it.project

                    sendStatistics(newBuilding)

                    uiState = uiState.copy(
                        items = buildItems(it),
                        areSellersPresented = newBuilding.agents.isNotEmpty(),
                        isLoading = false
                    )

                    sendStateToUi(uiState)
                }
            ).connect()
    }

    /**
     * Builds the loading layout: the project header, a small spacer, eight skeleton rows and a
     * bottom spacer. The header gets no page-change callback here, so swipes during loading log no
     * photoSwiped event.
     */
    private fun startLoadingItems(): List<Group> {
        return mutableListOf<Group>().apply {
            add(
                NewBuildingCardCompanyItem(
                    newBuilding,
                    isShowSwipeIcon,
                    { images, url -> openFullScreenGalleryWithAnalyticsEvent(images, url) },
                    { handleNewBuildingImagesScrollRight(it) }
                )
            )
            add(SpaceItem(R.dimen.size_2x))
            // The same loading item object is added once per iteration, eight times in all.
            for (x in 0 until 8) {
                add(NewBuildingCardLoadingFeatureItem)
            }
            add(SpaceItem(R.dimen.size_6x))
        }
    }

    /**
     * Builds the failure layout: the header with its swipe icon forced off, followed by an error
     * item with a retry action.
     */
    private fun errorItems(): List<Group> {
        return mutableListOf<Group>().apply {
            add(
                NewBuildingCardCompanyItem(
                    newBuilding,
                    false,
                    { images, url -> openFullScreenGalleryWithAnalyticsEvent(images, url) },
                    { handleNewBuildingImagesScrollRight(it) }
                )
            )
            add(
                CommonListErrorItem(
                    description = resources.getString(R.string.common_error_description)
                ) {
                    // The retry puts the placeholders back before reloading, so a second attempt
                    // looks the same as the first load.
                    sendStateToUi(uiState.copy(items = startLoadingItems()))
                    loadNewBuildingCard()
                }
            )
        }
    }

    /**
     * Builds the content list in a fixed order. That order is: the header, the info rows, the
     * brochure button, the typed blocks in server order, the developer item and a trailing spacer.
     * It reads card.project, which the success path has just copied into newBuilding.
     */
    private fun buildItems(card: NewBuildingCard): List<Group> {
        val project = card.project
        return mutableListOf<Group>().apply {
            add(
                NewBuildingCardCompanyItem(
                    project,
                    isShowSwipeIcon,
                    { images, url -> openFullScreenGalleryWithAnalyticsEvent(images, url) },
                    { handleNewBuildingImagesScrollRight(it) },
                    {
                        // Fires on every page change, including a swipe back to the first page.
                        photoSwiped()
                        // The value is a page position. Moving from page 0 to page 1 reports 1 and
                        // clears the flag, while returning to page 0 reports 0 and leaves the flag
                        // as it is.
                        if (it > 0) {
                            //hide icon after first change
                            if (isShowSwipeIcon) isShowSwipeIcon = false
                        }
                    }
                )
            )

            // When the project has no info entries, both the rows and their spacer are skipped.
            if (project.info.isNotEmpty()) {
                add(SpaceItem(R.dimen.size_3x))
                addAll(
                    project.info.map { info -> NewBuildingCardFeatureItem(info.title, info.description) }
                )
            }

            // The brochure button appears only when the project has files. Its effect reuses the
            // button's own title string as the screen title.
            if (project.files.isNotEmpty()) {
                add(SpaceItem(R.dimen.size_6x))
                add(
                    NewBuildingCardButtonItem(
                        title = resources.getString(R.string.download_brochure),
                        iconRes = R.drawable.ic_book
                    ) {
                        // The click event is logged before the brochure effect is sent, and it
                        // uses the newBuilding field at click time.
                        eventTracker.logEvent(
                            Event.NewBuildingDownloadCatalogClick(
                                page = Analytics.Page.ADVERT,
                                advertId = newBuilding.id.toInt(),
                                adCategory = -999
                            ),
                            type = AnalyticsType.ANALYTICS2
                        )
                        sendStateToUi(
                            ShowBrochuresScreen(
                                title = resources.getString(R.string.download_brochure),
                                files = project.files
                            )
                        )
                    }
                )
            }

            // Typed blocks keep the order of card.items, between the brochure button and the
            // developer item.
            addAll(buildBlockItems(card))

            // The developer item is added unconditionally, even when every block before it
            // produced nothing.
            add(
                NewBuildingCardDeveloperItem(card.project.developer) {
                    openDeveloperCardScreen(it)
                }
            )
            add(SpaceItem(R.dimen.size_6x))
        }
    }

    /**
     * Passes the developer together with the current project id, packed into a bundle for the
     * developer card destination.
     */
    private fun openDeveloperCardScreen(developer: Developer) {
        navigate(
            To(
                R.id.developerCard,
                DeveloperCardFragment.ScreenInfo(developer, newBuilding.id).toBundle()
            )
        )
    }

    /**
     * Maps each server block to zero, one or two list items. Most types are skipped when their
     * content is empty. LOCATION_FEATURES can add both a feature list and a map, ADVERTISING_TEXT
     * is always added, and NONE adds nothing.
     */
    private fun buildBlockItems(card: NewBuildingCard): List<Group> {
        val items = ArrayList<Group>()
        for (block in card.items) {
            when (block.type) {
                NewBuildingBlockType.FEATURES -> {
                    if (block.features.isNotEmpty()) {
                        items.add(
                            NewBuildingCardAmenitiesFeatureBlockItem(
                                title = block.title,
                                description = block.description,
                                features = block.features,
                                onSeeMoreClickAction = { title, features ->
                                    sendStateToUi(
                                        ShowAmenitiesFeaturesScreen(
                                            title = title,
                                            features = features
                                        )
                                    )
                                }
                            )
                        )
                    }
                }

                // The feature list and the map are checked separately within this block.
                NewBuildingBlockType.LOCATION_FEATURES -> {
                    if (block.locationFeatures.isNotEmpty()) {
                        items.add(
                            NewBuildingCardLocationFeatureBlockItem(
                                title = block.title,
                                features = block.locationFeatures,
                                onSeeMoreClickAction = { title, features ->
                                    sendStateToUi(
                                        ShowLocationFeaturesScreen(
                                            title = title,
                                            features = features
                                        )
                                    )
                                }
                            )
                        )
                    }

                    // The map is added whenever coordinates exist, even if the location feature
                    // list was empty. Its click uses the project title read at click time.
                    block.coordinates?.let {
                        items.add(
                            NewBuildingCardMapItem(
                                coordinates = it
                            ) { coordinates ->
                                navigate(
                                    To(
                                        R.id.mapPoint,
                                        MapPointInfo(newBuilding.title, coordinates).toBundle()
                                    )
                                )
                            }
                        )
                    }
                }

                // An offers block is shown only when it has offers. Its see-more action navigates
                // with the whole block bundled, instead of sending an effect.
                NewBuildingBlockType.OFFERS -> {
                    if (block.offers.isNotEmpty()) {
                        items.add(
                            NewBuildingCardOffersBlockItem(
                                title = block.title,
                                offers = block.offers,
                                onImageClickAction = { images, url -> onOfferClicked(images, url.orEmpty()) },
                                onSeeMoreClickAction = {
                                    navigate(
                                        To(R.id.newBuildingFeatures, block.toBundle())
                                    )
                                }
                            )
                        )
                    }
                }

                // A gallery block needs at least one image. Image clicks log a photo-click event
                // and open the fullscreen gallery at the tapped image.
                NewBuildingBlockType.IMAGE_GALLERY -> {
                    if (block.images.isNotEmpty()) {
                        items.add(
                            NewBuildingCardGalleryBlockItem(
                                title = block.title,
                                images = block.images,
                                onClickAction = { images, url -> openFullScreenGalleryWithAnalyticsEvent(images, url) },
                            )
                        )
                    }
                }

                // A construction block is skipped when its progress list is empty. The see-more
                // lambda sends whatever title and list the item hands back.
                NewBuildingBlockType.CONSTRUCTION_PROGRESS -> {
                    if (block.progress.isNotEmpty()) {
                        items.add(
                            NewBuildingCardConstructionBlockItem(
                                title = block.title,
                                items = block.progress,
                                onSeeMoreClickAction = { title, progress ->
                                    sendStateToUi(
                                        ShowConstructionScreen(
                                            title = title,
                                            constructions = progress
                                        )
                                    )
                                }
                            )
                        )
                    }
                }

                // A video item is added only when the block carries a non-empty video url. The
                // item has no click callback from this model.
                NewBuildingBlockType.YOUTUBE -> {
                    if (block.videoUrl.isNotEmpty()) {
                        items.add(
                            NewBuildingCardYoutubeItem(
                                videoLink = block.videoUrl
                            )
                        )
                    }
                }

                // Each gallery entry is converted to a NewBuilding before display.
                NewBuildingBlockType.PROJECTS_GALLERY -> {
                    if (block.gallery.isNotEmpty()) {
                        items.add(
                            NewBuildingGalleryBlockItem(
                                title = block.title,
                                newBuildings = block.gallery.map { it.toNewBuilding() },
                                onNewBuildingClickAction = { newBuilding ->
                                    eventTracker.logEvent(
                                        Event.AdvClickInsideSaleGallery(
                                            page = Analytics.Page.ADVERT,
                                            advertId = newBuilding.id.toInt(),
                                            adCategory = -999
                                        ),
                                        AnalyticsType.ANALYTICS3
                                    )
                                    navigate(
                                        To(
                                            R.id.newBuildingCard,
                                            newBuilding.toBundle(),
                                        )
                                    )
                                }
                            )
                        )
                    }
                }

                // Added with no emptiness check on title or description. Read-more sends back the
                // values the item passes.
                NewBuildingBlockType.ADVERTISING_TEXT -> {
                    items.add(
                        NewBuildingAdvertisingTextItem(
                            title = block.title,
                            description = block.description,
                            onReadMoreClickAction = { title, description ->
                                sendStateToUi(
                                    ShowAdvertisingTextScreen(
                                        title = title,
                                        description = description,
                                    )
                                )
                            }
                        )
                    )
                }

                NewBuildingBlockType.NONE -> {
                    // empty
                }
            }
        }
        return items
    }

    /**
     * Logs a layout-click event instead of the photo-click event, then opens the same fullscreen
     * gallery as a photo tap.
     */
    private fun onOfferClicked(newBuildingOffers: List<String>, currentUrl: String) {
        eventTracker.logEvent(
            event = Event.NewBuildingLayoutClick(
                page = Analytics.Page.ADVERT,
                advertId = newBuilding.id.toInt(),
                adCategory = -999,
            ),
            type = AnalyticsType.ANALYTICS3
        )
        openFullscreenGallery(newBuildingOffers, currentUrl)
    }

    /**
     * Shared by the header and gallery blocks. It logs a photo-click event with the current
     * project id before opening the gallery.
     */
    private fun openFullScreenGalleryWithAnalyticsEvent(images: List<String>, currentUrl: String) {
        eventTracker.logEvent(
            Event.PhotoClick(
                page = Analytics.Page.ADVERT,
                advertId = newBuilding.id.toInt(),
                adCategory = -999
            ),
            AnalyticsType.ANALYTICS3
        )
        openFullscreenGallery(images, currentUrl)
    }

    /**
     * The start index is the first position of the url in the list. For example, images [a, b, c]
     * with url b give 1, and a url not in the list gives -1, which is clamped to 0. When a url
     * appears twice, the first occurrence wins.
     */
    private fun openFullscreenGallery(images: List<String>, currentUrl: String) {
        val index = images.indexOf(currentUrl)
        sendStateToUi(
            ShowFullscreenGallery(
                urls = images,
                index = if (index < 0) 0 else index,
            )
        )
    }

    /**
     * Takes the project the header item passes back, so the logged id comes from that argument
     * rather than from the field.
     */
    private fun handleNewBuildingImagesScrollRight(newBuilding: NewBuilding) {
        eventTracker.logEvent(
            Event.PhotoSlideClick(
                page = Analytics.Page.ADVERT,
                advertId = newBuilding.id.toInt(),
                adCategory = -999,
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * areSellersPresented is set only by a successful load, to true when the fetched project has
     * agents. Before that, or after a failed load, this branch depends on the default value held
     * in UiState.
     */
    private fun handleOnContactsClickAction() {
        if (uiState.areSellersPresented) {
            openAllAgentsContacts()
            return
        }
        openDeveloperContacts()
    }

    /**
     * Logs a connect-with-seller event, then sends the agents' contacts derived from the current
     * project.
     */
    private fun openAllAgentsContacts() {
        eventTracker.logEvent(
            event = Event.NewBuildingConnectWithSellerClick(
                page = Analytics.Page.ADVERT,
                advertId = newBuilding.id.toInt(),
                adCategory = -999,
            ),
            type = AnalyticsType.ANALYTICS2
        )
        sendStateToUi(ShowAgentsContacts(newBuilding.toAgentsContactsState()))
    }

    /**
     * Uses only the first phone number. If contacts are null, phones are null, or the list is
     * empty, it falls back to the same contact-detail effect as the More action.
     */
    private fun openDeveloperContacts() {
        val phone = newBuilding.contacts?.phones?.firstOrNull()
        if (phone != null) {

            eventTracker.logEvent(
                Event.ShowPhoneClick(
                    page = Analytics.Page.ADVERT,
                    advertId = newBuilding.id.toInt(),
                    adCategory = -999,
                ),
                type = AnalyticsType.ANALYTICS4
            )

            // The call is handed to the system provider after the show-phone event has been
            // logged.
            systemProvider.handleCallToPhone(phone)
        } else {
            sendStateToUi(ShowContactDetail(newBuilding))
        }
    }

    /**
     * When the screen was opened from a deeplink, the back action sends a home-screen effect
     * instead of popping the navigation back stack.
     */
    private fun handleOnBackClickAction() {
        if (args.isOpenedFromDeeplink) {
            sendStateToUi(ShowHomeScreen)
        } else {
            navigate(NavigationCommand.Back)
        }
    }

    /**
     * This is the only way to create the model with its args; Dagger generates the implementation.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: NewBuildingsFlowArgs): NewBuildingCardViewModel
    }
}
