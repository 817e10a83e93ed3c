/*
 * Drives a paged feed of recommended ads. UI events enter through processUIEvent and go to
 * handlers that either emit one-off effects or rebuild the single UiState held here. At
 * construction, cities load first, then the first page of ads. Each response stores the next page
 * number in uiState for the following request. Most state changes pass through updateUiState, with
 * RecommendationReducer deriving the loading, idle and failure variants. Favorite and viewed
 * changes swap one list item for a JSON-made copy inside a new list.
 */
package tj.somon.somontj.ui.recommendation

import com.google.gson.Gson
import com.syverix.repository.recommendation.RecommendationRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.extensions.launch
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.recommendation.RecommendationState.UiState
import tj.somon.somontj.ui.recommendation.util.nextPageFromString

class RecommendationViewModel(
    private val recommendationRepository: RecommendationRepository,
    internal val liteAdInteractor: LiteAdInteractor,
    private val eventTracker: EventTracker,
    private val cityInteractor: CityInteractor,
) : BaseViewModel<RecommendationEvent, RecommendationState>() {

    /**
     * Source of truth for paging and item lookups; each change replaces it with a copy rather than
     * mutating it.
     */
    internal var uiState: UiState = UiState()

    /**
     * Remembers per ad id whether a gallery scroll was already logged, so the analytics event
     * fires at most once per ad while this view model lives.
     */
    private var firstImageScrolled = mutableMapOf<Int, Boolean>()

    /**
     * Set before a page request starts and cleared on success or failure, so LoadMore events
     * arriving while a page is in flight are dropped.
     */
    private var isLoadMoreRunning = false

    private val gson = Gson()

    override fun processUIEvent(event: RecommendationEvent) {
        when (event) {
            is RecommendationEvent.OnAdvertClick -> handleOnAdvertClick(event.ad)
            is RecommendationEvent.OnFavoriteChanged -> handleOnFavoriteChangedClick(event.state, event.id)
            is RecommendationEvent.OnAuthorClick -> handleOnAuthorClick(event.id, event.name)
            // Retry takes the first-page path with full-screen loading, but still requests
            // whatever page uiState currently holds.
            RecommendationEvent.OnRetryClick -> loadAds()
            is RecommendationEvent.AdImageScrolled -> onImageScrolled(event.ad)
            RecommendationEvent.OnBackClick -> sendStateToUi(RecommendationState.Effect.OpenHomeScreen)
            RecommendationEvent.LoadMore -> loadAds(true)
            RecommendationEvent.RefreshScreen -> refreshScreen()
            // Before any ad is opened the id is -1, so changeViewedStateOnItem finds no item and
            // returns.
            RecommendationEvent.OnViewed -> changeViewedStateOnItem(lastOpenedAdvertId)
            is RecommendationEvent.EmongiliaClick -> sendStateToUi(RecommendationState.Effect.OpenEmongoliaInfo(event.info))
        }
    }

    /**
     * Updated only by handleOnAdvertClick; -1 means no ad has been opened yet.
     */
    private var lastOpenedAdvertId: Int = -1

    private fun handleOnAdvertClick(ad: LiteAd) {
        lastOpenedAdvertId = ad.id
        sendStateToUi(RecommendationState.Effect.OpenAd(ad))
    }

    /**
     * The fields above are initialized before this block runs, so initialLoading can use uiState
     * and the flags.
     */
    init {
        initialLoading()
    }

    /**
     * Ads load only after cities complete; if cities fail, the content failure state is shown and
     * no ad request is made.
     */
    private fun initialLoading() {
        cityInteractor.loadCities()
            .doOnSubscribe {
                updateUiState(
                    uiState = with(RecommendationReducer) { uiState.loadingContent() }
                )
            }
            .subscribeBy(
                onError = {
                    updateUiState(
                        uiState = with(RecommendationReducer) { uiState.loadingContentFail() }
                    )
                    Timber.e(it)
                },
                onComplete = { loadAds() }
            )
            .connect()
    }

    private fun refreshScreen() {
        // A fresh UiState clears isEndReached and the page cursor, so loadAds starts over instead
        // of returning early.
        uiState = UiState()
        loadAds()
    }

    private fun loadAds(isLoadMore: Boolean = false) {
        // Once checkEndReached has stored -1, every load, including retry, stops here until
        // refreshScreen resets the state.
        if (uiState.isEndReached) {
            return
        }
        if (isLoadMore) {
            if (isLoadMoreRunning) return
            isLoadMoreRunning = true
            updateUiState(uiState = with(RecommendationReducer) { uiState.loadingMore() })
        } else {
            updateUiState(uiState = with(RecommendationReducer) { uiState.loadingContent() })
        }
        launch(
            onError = { handleLoadFailure(it, isLoadMore) }
        ) {
            val ads: HomeItem.RecommendationAds = recommendationRepository.getUserRecommendations(uiState.nexyPage)
            // Runs before the reducer calls so they copy the new page and end flag from uiState
            // instead of overwriting them.
            checkEndReached(ads.nextPage)
            if (isLoadMore) {
                isLoadMoreRunning = false
                updateUiState(uiState = with(RecommendationReducer) { uiState.idleMore(ads.adverts) })
            } else {
                updateUiState(
                    uiState = with(RecommendationReducer) { uiState.idle(ads.title,
                        ads.adverts.toPersistentList()) }
                )
            }
        }
    }

    private fun handleLoadFailure(throwable: Throwable, isLoadMore: Boolean) {
        Timber.e(throwable)
        if (isLoadMore) {
            isLoadMoreRunning = false
            updateUiState(uiState = with(RecommendationReducer) { uiState.loadingMoreFail() })
        } else {
            updateUiState(uiState = with(RecommendationReducer) { uiState.loadingContentFail() })
        }
    }

    /**
     * An ad missing from the current list ignores the click; an IllegalAccessException from the
     * interactor opens login for that ad instead.
     */
    private fun handleOnFavoriteChangedClick(state: Boolean, adId: Int, isUpdateRecommendation: Boolean = false) {
        val recommendations = uiState.recommendations
        val ad = recommendations.find { it.id == adId } ?: return
        liteAdInteractor.updateFavoriteState(state, ad)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    if (it is IllegalAccessException) {
                        sendStateToUi(RecommendationState.Effect.OpenLogin(ad))
                    }
                },
                onComplete = {
                    if (isUpdateRecommendation) {
                        refreshScreen()
                    } else {
                        changeFavoriteStateOnItem(state, ad)
                    }
                }
            )
            .connect()
    }

    private fun changeViewedStateOnItem(id: Int) {
        val index = uiState.recommendations.indexOfFirst { it.id == id }
        if (index == -1) return
        launch {
            // The copy is made on the coroutine's dispatcher, while updateLocalData and the list
            // swap run on Main.
            val copy = uiState.recommendations[index].copyAd()
            withContext(Dispatchers.Main) {
                with(liteAdInteractor) { copy.updateLocalData() }
                val mutableList = uiState.recommendations.toMutableList()
                mutableList[index] = copy
                updateUiState(
                    uiState = uiState.copy(
                        recommendations = mutableList.toPersistentList()
                    )
                )
            }
        }
    }

    private fun changeFavoriteStateOnItem(state: Boolean, liteAd: LiteAd) {
        val index = uiState.recommendations.indexOfFirst { it.id == liteAd.id }
        if (index == -1) return
        launch {
            val ad = uiState.recommendations[index]
            val copy = ad.copyAd()
            // Only the copy changes, so the ad instance in the previous list keeps its old flag.
            copy.isFavorite = state
            val mutableList = uiState.recommendations.toMutableList()
            mutableList[index] = copy
            withContext(Dispatchers.Main) {
                updateUiState(
                    uiState = uiState.copy(
                        recommendations = mutableList.toPersistentList()
                    )
                )
            }
        }
    }

    // Deep copy through a JSON round trip
    private inline fun <reified T> T.copyAd(): T {
        // Gson rebuilds a new object from its serialized fields; fields Gson skips, such as
        // transient ones, come back with default values.
        val json = gson.toJson(this)
        return gson.fromJson(json, T::class.java)
    }

    private fun checkEndReached(nextPage: String?) {
        // A null nextPage, or a null result from nextPageFromString, yields -1 and marks the end;
        // a string parsed to 3 stores 3 as the next page.
        val page = nextPage?.let { nextPageFromString(it) } ?: -1
        uiState = uiState.copy(
            isEndReached = page == -1,
            nexyPage = page
        )
    }

    private fun handleOnAuthorClick(id: Int, name: String) {
        sendStateToUi(RecommendationState.Effect.OpenAuthorScreen(id, name))
    }

    private fun onImageScrolled(liteAd: LiteAd) {
        // A missing entry counts as not yet logged.
        if (firstImageScrolled[liteAd.id] != true) {
            launch {
                eventTracker.logEvent(Event.GalleryListingEvent(liteAd.id), AnalyticsType.INNER)
            }
            firstImageScrolled[liteAd.id] = true
        }
    }

    internal fun updateUiState(uiState: UiState) {
        // The state is stored before it is sent, so handlers that read uiState afterwards see what
        // the UI shows.
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    override fun getDefaultScreenState(): RecommendationState = UiState()

    interface Factory {
        fun create(): RecommendationViewModel
    }
}
