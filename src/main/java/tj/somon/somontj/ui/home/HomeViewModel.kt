/*
 * Drives the home screen. It loads the home page from HomePageUseCase and flattens its blocks into
 * a list of compose items with headers and loading placeholders. It turns clicks and scroll events
 * into analytics calls and one-shot HomeState.Effect values. Every state change rebuilds the
 * private uiState with copy and pushes it through sendStateToUi. On construction it logs the page
 * load, starts the category download when no categories are stored, reads settings and then offers
 * a language choice, and requests fresh data.
 */
package tj.somon.somontj.ui.home

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.usecase.DataRequest
import com.syverix.usecase.HomePageUseCase
import com.aldenex.base.BaseViewModel
import com.aldenex.compose.TemporaryProblemItem
import com.aldenex.extensions.launch
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import net.syverix.jacars.R
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.isDarkMode
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType.ANALYTICS3
import tj.somon.somontj.statistic.AnalyticsType.FIREBASE
import tj.somon.somontj.statistic.AnalyticsType.INNER
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.home.compose.GridAdvertLoadingData
import tj.somon.somontj.ui.home.compose.GroupHeader
import tj.somon.somontj.ui.home.compose.LineAdvertLoadingData
import tj.somon.somontj.ui.home.compose.newyear.NewYearHelper
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.workers.CategoriesWorker

/**
 * The screen reaches it through processUIEvent and through the public handlers. HomeState.UiState
 * is the screen model, and the Effect subclasses are one-time navigation or dialog requests.
 */
class HomeViewModel @Inject constructor(
    private val context: Context,
    private val homeUseCase: HomePageUseCase,
    private val savedSearchInteractor: SavedSearchInteractor,
    private val resources: Resources,
    private val eventTracker: EventTracker,
    private val settingsInteractor: SettingsInteractor,
    private val liteAdInteractor: LiteAdInteractor,
    private val categoryRepository: CategoryRepository,
    private val prefManager: PrefManager,
    private val schedulers: SchedulersProvider,
    private val serverTimeProvider: ServerTimeProvider,
) : BaseViewModel<HomeEvent, HomeState>() {

    /**
     * Each path (settings, loading, paging, clicks) replaces this with a copy, so the flags set by
     * other paths survive. A change reaches the UI only when it is passed to sendStateToUi.
     */
    private var uiState = HomeState.UiState()
    /**
     * Holds the ad ids whose image swipe was already logged, for the life of this ViewModel, so
     * each ad reports its first swipe only.
     */
    private var firstImageScrolled = mutableMapOf<Int, Boolean>()

    init {
        eventTracker.logEvent(Event.PageLoad(Analytics.Page.MAIN), ANALYTICS3)
        loadTreeV2IfNeed()
        // Settings errors are swallowed, which leaves the new-building and Emongolia flags at
        // their defaults. On success the language dialog is offered only after the flags are sent.
        settingsInteractor.settings().subscribeBy(onError = { }, onSuccess = { settings ->
                uiState = uiState.copy(
                    isShowNewBuildingCategory = settings.isNewBuildingsEnable,
                    isEmongoliaEnabled = prefManager.isEmongoliaEnabled()
                )
                sendStateToUi(uiState)
                languageDialog()
            }
            ).connect()
        // FRESH is used only for this first load. Later loads come from UpdateScreen's request,
        // MORE for paging, or MEMORY after a favorite change.
        loadData(DataRequest.FRESH)
    }

    override fun getDefaultScreenState(): HomeState = HomeState.UiState()

    @Deprecated("Legacy category loading")
    @Suppress("DEPRECATION")
    private fun loadTreeV2IfNeed() {                   // download categories if don`t have
        // Only checks whether any category is stored: an empty list starts CategoriesWorker. The
        // completable finishes at once either way, and errors are dropped.
        categoryRepository.getAllCategories()
            .subscribeOn(schedulers.io())
            .flatMapCompletable { categories ->
                if (categories.isEmpty()) CategoriesWorker.startNow()
                Completable.complete()
            }
            .let {
                it.subscribeBy(onError = { }).connect()
            }
    }

    fun handleRubricClick(item: LiteCategory) {
        val category = item
        // These negative ids are special tiles: -999 and -1 open the categories page in
        // NewBuilding or AllCategories mode, -99999 does nothing, and any other id opens a listing
        // filtered by that category.
        when (item.id) {
            -999 -> {
                val type = NewCategoriesStartType.NewBuilding
                // Passes on the rubrics of the first RubricView block already loaded, or an empty
                // list while homeInfo is still null.
                val rubrics = uiState.homeInfo?.items?.filterIsInstance<HomeItem.RubricView>()
                    ?.first()?.rubrics.orEmpty()
                sendStateToUi(HomeState.Effect.OpenPage(type, rubrics))
            }
            -1 -> {
                eventTracker.logEvent(Event.AllCategories(Analytics.Page.MAIN), ANALYTICS3)
                val type = NewCategoriesStartType.AllCategories
                val rubrics = uiState.homeInfo?.items?.filterIsInstance<HomeItem.RubricView>()
                    ?.first()?.rubrics.orEmpty()
                // Only the all-categories page receives the new-building settings flag.
                sendStateToUi(
                    HomeState.Effect.OpenPage(
                        type = type,
                        rubrics = rubrics,
                        isShowNewBuildingCategory = uiState.isShowNewBuildingCategory
                    )
                )
            }
            -99999 -> {}
            else -> {
                eventTracker.logEvent(Event.CategoryClickMain(Analytics.Page.MAIN, category.id), ANALYTICS3)
                sendStateToUi(HomeState.Effect.OpenFilteredListing(filter = homeUseCase.filter(item)))
            }
        }
    }

    override fun processUIEvent(event: HomeEvent) {
        when (event) {
            HomeEvent.OpenSearch -> {
                eventTracker.logEvent(Event.SearchWindow(Analytics.Page.MAIN), ANALYTICS3)
                sendStateToUi(HomeState.Effect.OpenSearch(uiState.searchHint))
            }
            is HomeEvent.UpdateScreen -> loadData(event.request)
            HomeEvent.FetchMoreItems -> {
                eventTracker.logEvent(Event.ScrollingDown(Analytics.Page.MAIN), ANALYTICS3)
                // Skips paging while a load runs, so repeated scroll-to-end events start one
                // request. It also skips after an error until a later load clears isError. The
                // scroll is logged either way.
                if (!uiState.isError && !uiState.isLoad) loadData(DataRequest.MORE)
            }
            is HomeEvent.LoadTreeV2 -> {
                // Only a recreate request clears the stored tree time and restarts the category
                // download; otherwise the event does nothing.
                if (event.isNeedRecreate) {
                    serverTimeProvider.clearTreeTime()
                    CategoriesWorker.startNow()
                }
            }
        }
    }

    private fun loadData(type: DataRequest) {
        // On the main thread, as the settings callback, so neither overwrites the other's uiState
        // (the use case's flow does its work on IO).
        viewModelScope.launch {
            // Clearing isError here is what lets FetchMoreItems page again after a failure.
            uiState = uiState.copy(isLoad = true, isError = false)
            sendStateToUi(uiState)
            // onCompletion sits upstream of catch, so on failure it clears isLoad before the error
            // state is built and sent. On success it clears isLoad after the last emission.
            homeUseCase.invoke(type)
                .onCompletion { uiState = uiState.copy(isLoad = false) }
                .catch {
                    // Keeps the items already shown and puts a TemporaryProblemItem where the
                    // loading placeholders were. With no homeInfo yet, the list holds only that
                    // item.
                    uiState = uiState.copy(
                        isError = true,
                        composeItems = uiState.homeInfo?.buildComposeList()
                            .orEmpty() + TemporaryProblemItem(),
                    )
                    sendStateToUi(uiState)
                }
                .collect { info ->
                    // no next page only when the last recommendation block reports an empty one
                    val hasNextPage = info.items.lastOrNull().let {
                        (it as? HomeItem.RecommendationAds)?.nextPage?.isNotEmpty() ?: true
                    }
                    // homeInfo and composeItems are set here, but updateState sends them and also
                    // derives the search hint.
                    uiState = uiState.copy(
                        homeInfo = info,
                        composeItems = info.buildComposeList() + buildLoadingCompose(
                            homeInfo = info,
                            hasNextPage = hasNextPage
                        ),
                        hasMore = hasNextPage
                    )

                    updateState(info)
                }
        }
    }

    /**
     * Adds placeholders only while more pages exist and the page is not empty. A grid last block
     * gets 2 + size % 2 grid cells, so 5 adverts give 3 and 4 give 2; any other last block gets
     * one line placeholder.
     */
    private fun buildLoadingCompose(
        homeInfo: HomeInfo,
        hasNextPage: Boolean,
    ): List<Any> = if (hasNextPage && !homeInfo.isEmpty()) {
        val lastBlock = homeInfo.items.last()
        // Grid mode is read from the view type of the last advert in the last block.
        if (lastBlock is HomeItem.RecommendationAds && lastBlock.adverts.lastOrNull()?.viewType == ListingViewType.GRID.value) {
            List(2 + lastBlock.adverts.size % 2) { GridAdvertLoadingData() }
        } else {
            listOf(LineAdvertLoadingData())
        }
    } else {
        listOf()
    }

    /**
     * Swaps a remote image for a bundled asset with the same file name, taking the dark or light
     * folder from the current theme. A url ending in a.png maps to new-year/light/media/a.png in
     * light mode.
     */
    fun getImageUrl(url: String): String {
        val baseFolderPrefix = if (context.isDarkMode()) {
            "new-year/dark/media/"
        } else {
            "new-year/light/media/"
        }

        val newUrl = url.substringAfterLast("/")
        val urlPrefix = "file:///android_asset/"

        val localPath =  baseFolderPrefix + newUrl
        return try {
            // Opening and closing the asset only probes that it exists. Any failure, including a
            // missing file, returns the original url.
            context.assets.open(localPath).close()
            urlPrefix + localPath
        } catch (e: Exception) {
            url
        }
    }

    /**
     * Builds the flat list the screen renders: GroupHeader rows are inserted, and recommendation
     * blocks are expanded into their adverts.
     */
    private fun HomeInfo.buildComposeList(): List<Any> {
        val result = mutableListOf<Any>()
        items.forEachIndexed { index, item ->
            when (item) {
                is HomeItem.RubricView -> {
                    // During the new-year period each rubric image goes through getImageUrl; null
                    // image urls stay null.
                    if (NewYearHelper.isNewYearPeriod()) {
                        result.add(item.copy(rubrics = item.rubrics.map { lider -> lider.copy(imageUrl = lider.imageUrl?.let { getImageUrl(it) }) }))
                    } else {
                        result.add(item)
                    }
                }
                is HomeItem.Gallery -> {
                    // A gallery without adverts is dropped together with its header. The header
                    // carries the gallery content for its arrow.
                    if (item.content.adverts.isNotEmpty()) {
                        result.add(GroupHeader(title = item.title, isShowArrow = true, data = item.content))
                        result.add(item)
                    }
                }
                is HomeItem.RecommendationAds -> {
                    // A recommendation block that follows one with the same title gets no header,
                    // so consecutive pages of one feed read as a single list.
                    val hasTitle = checkHasTitle(item, index, items)
                    if (hasTitle.not()) {
                        result.add(GroupHeader(title = item.title, isShowArrow = false))
                    }
                    result.addAll(item.adverts)
                }
                else -> result.add(item)
            }
        }
        return result
    }

    /**
     * True only when the previous block is a RecommendationAds with an equal title. Index 0 has no
     * previous block and gives false.
     */
    private fun checkHasTitle(
        item: HomeItem.RecommendationAds,
        index: Int,
        items: List<HomeItem>,
    ) = if ((index - 1) >= 0)
        items[index - 1] is HomeItem.RecommendationAds &&
            (items[index - 1] as HomeItem.RecommendationAds).title == item.title
    else
        false


    private fun updateState(homeInfo: HomeInfo) {
        uiState = uiState.copy(
            searchHint = homeInfo.advertsCountLabel.ifEmpty { homeInfo.advertsCount },
            homeInfo = homeInfo
        )
        sendStateToUi(uiState)
    }

    fun handleItemClick(item: LiteAd) {
        // Runs on Default, and the save call returns before OpenAdvert is sent.
        viewModelScope.launch(Dispatchers.Default) {
            eventTracker.logEvent(Event.AdvertClick(Analytics.Page.MAIN, item.id, item.category), ANALYTICS3)
            eventTracker.logEvent(Event.RecombeeDetailView(item.id, item.recombeeSource ?: ""), FIREBASE)
            item.toAdItemAndSave()
            sendStateToUi(HomeState.Effect.OpenAdvert(item))
        }
    }

    fun handleGallery(gallery: CustomGallery) {
        viewModelScope.launch(Dispatchers.Default) {
            eventTracker.logEvent(Event.BlockNameClick(Analytics.Page.MAIN, gallery.categoryId, gallery.title), ANALYTICS3)
            // -1 stands in as the profile id when no profile is cached.
            val profileId = ProfileCache.getInstance().profile?.id ?: -1
            eventTracker.logEvent(Event.CustomListingBlock(profileId, -1))
            sendStateToUi(
                HomeState.Effect.OpenFilteredListing(
                    filter = savedSearchInteractor.getFilterByRawQuery(gallery.galleryUrl),
                    screenTitle = if (gallery.title.isEmpty()) resources.getString(R.string.empty_recommendation_title)
                    else gallery.title
                )
            )
        }
    }

    fun handleFavoriteClick(newState: Boolean, adId: Int) {
        // Only an IllegalAccessException reaches the user, as a login request carrying this ad id;
        // other errors are dropped. Success reloads the page with DataRequest.MEMORY.
        val disposable = liteAdInteractor.updateFavoriteState(newState, adId)
            .subscribeBy(
                onError = {
                    if (it is IllegalAccessException) sendStateToUi(
                        HomeState.Effect.OpenLogin(
                            adId
                        )
                    )
                },
                onComplete = {
                    loadData(DataRequest.MEMORY)
                }
            )
        disposable.connect()
    }

    fun languageDialog() {
        launch {
            val languages = homeUseCase.languages()
            // The dialog appears only when more than one language is available.
            if (languages.size > 1) {
                sendStateToUi(HomeState.Effect.LanguageDialog(languages))
            }
        }
    }

    fun onGalleryScrollOnce(gallery: CustomGallery) {
        // Always reports position 0, along with the gallery's category and title.
        eventTracker.logEvent(Event.ScrollingRight(Analytics.Page.MAIN, 0, gallery.categoryId, gallery.title), ANALYTICS3)
    }

    fun handleFavoriteClick(state: Boolean, liteAd: LiteAd) {
        // Follows the same flow as the id overload, but passes the whole LiteAd to the interactor
        // and takes its id for the login request.
        val disposable = liteAdInteractor.updateFavoriteState(state, liteAd)
            .subscribeBy(
                onError = {
                    if (it is IllegalAccessException) sendStateToUi(
                        HomeState.Effect.OpenLogin(
                            liteAd.id
                        )
                    )
                },
                onComplete = {
                    loadData(DataRequest.MEMORY)
                }
            )

        disposable.connect()
    }

    fun onImageScrolled(liteAd: LiteAd) {
        // The map is read and written on the calling thread, and only the logging moves to
        // Default. A second swipe on the same ad therefore stops here.
        if (firstImageScrolled[liteAd.id] == true) return
        viewModelScope.launch(Dispatchers.Default) {
            eventTracker.logEvent(Event.GalleryListingEvent(liteAd.id), INNER)
        }
        firstImageScrolled[liteAd.id] = true
    }

    fun onEmongoliaClick(emongolia: EmongoliaInfo) {
        sendStateToUi(HomeState.Effect.OpenEmongolia(emongolia))
    }
}
