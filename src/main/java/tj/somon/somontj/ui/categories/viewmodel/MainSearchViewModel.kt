/*
 * Backs a search screen that shows recent searches when the query is empty and suggested rubrics
 * and titles otherwise, and publishes both through items. The recent-search and suggestion
 * subscriptions replace each other: each load disposes the other's disposable, so a slow older
 * request cannot overwrite newer results. Tapping a recent search turns its stored query into an
 * AdFilter, looks up any selected locations, and then emits the filter through searchesLiveData,
 * with loadingState set around the lookup. All Rx subscriptions go into one CompositeDisposable,
 * which onCleared clears.
 */
package tj.somon.somontj.ui.categories.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.repository.locationfilter.LocationFilterRepository
import com.aldenex.extensions.async
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.model.RecentSearches
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.model.Divider
import tj.somon.somontj.ui.categories.model.RecentSearchItem
import tj.somon.somontj.ui.categories.model.SuggestedItem
import tj.somon.somontj.ui.categories.model.TitlesItem
import tj.somon.somontj.ui.filter.AdFilter

class MainSearchViewModel @Inject constructor(
    private val advertInteractor: AdvertInteractor,
    private val savedSearchInteractor: SavedSearchInteractor,
    private val locationFilterRepository: LocationFilterRepository,
    private val prefManager: PrefManager
) : ViewModel() {

    /**
     * The current list of rows, either recent-search items or suggestion rows, updated with
     * postValue, which may be called from any thread.
     */
    val items = MutableLiveData<List<ScreenItem>>()
    val searchesLiveData = SingleLiveEvent<AdFilter>()

    val loadingState = SingleLiveEvent<Boolean>()

    private var searches: List<ScreenItem> = emptyList()

    private val compositeDisposable = CompositeDisposable()
    private var queryDisposable: Disposable? = null
    /**
     * Only the most recent of these two requests is meant to post results, so each load disposes
     * both before it subscribes.
     */
    private var searchesDisposable: Disposable? = null

    init {
        // Fills the list as soon as the ViewModel is created, so the empty-query state shows
        // without any user input.
        loadRecentSearches()
    }

    private fun loadRecentSearches() {
        // Cancels a pending suggestion request so that a late suggestion result cannot replace the
        // recent list.
        queryDisposable?.dispose()
        searchesDisposable?.dispose()
        searchesDisposable = advertInteractor.recentSearches().subscribeBy(
            onSuccess = { it ->
                searches = it.map { RecentSearchItem(it) }
                items.postValue(searches)
            },
            onError = {  }
        )

        // Registered so that onCleared also disposes this subscription.
        searchesDisposable?.let { compositeDisposable.plusAssign(it) }
    }

    /**
     * Called on every query change. Each non-empty query cancels the previous request and starts a
     * new one delayed by 500 ms, so typing "cars" quickly drops the request for "car". Queries
     * shorter than 3 characters send no request, so items keep whatever it last showed.
     */
    fun querySuggested(query: String) {
        if (query.isEmpty()) {
            loadRecentSearches()
        } else {
            searchesDisposable?.dispose()
            queryDisposable?.dispose()
            // Short delay before querying; suggestions need at least 3 characters
            queryDisposable = Single.just(query)
                .delay(500L, TimeUnit.MILLISECONDS)
                .filter { it.length >= 3 }
                .toObservable()
                .distinctUntilChanged()
                .flatMapSingle { advertInteractor.querySuggested(it) }
                .subscribeBy(
                    onNext = { category ->
                        items.postValue(arrayListOf<ScreenItem>().apply {
                            // Rubrics come first, capped at SUGGESTED_CACHE_ITEM_COUNT; with 7
                            // rubrics only the first 4 become SuggestedItem rows, each paired with
                            // the query.
                            addAll(
                                category
                                    .rubrics
                                    .let { list ->
                                        if (list.size > SUGGESTED_CACHE_ITEM_COUNT) list.subList(
                                            0,
                                            SUGGESTED_CACHE_ITEM_COUNT
                                        )
                                        else list
                                    }
                                    .map { SuggestedItem(query, it) })
                            // When the titles list has entries, a Divider is appended to that list
                            // itself. The list is then cut to SUGGESTED_ITEM_COUNT and every
                            // entry, the Divider included, is wrapped in TitlesItem: 3 titles give
                            // 3 title rows plus the Divider, while 8 titles give only the first 6.
                            category.titles
                                .apply {
                                    toMutableList().addAll(this)
                                    val length =
                                        if (size > SUGGESTED_ITEM_COUNT) SUGGESTED_ITEM_COUNT else size
                                    if (length > 0) {
                                        add(Divider)
                                    }
                                }
                                .let { list ->
                                    if (list.size > SUGGESTED_ITEM_COUNT) list.subList(
                                        0,
                                        SUGGESTED_ITEM_COUNT
                                    )
                                    else list
                                }.map { TitlesItem(it) }
                                .let { addAll(it) }
                        })
                    },
                    onError = {  }
                )
        }
        // Runs on both branches, so a pending suggestion request is also disposed by onCleared.
        queryDisposable?.let { compositeDisposable.plusAssign(it) }
    }

    override fun onCleared() {
        // Disposes every registered subscription, including a delayed query, so none posts after
        // the ViewModel is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun onSearchClick(searches: RecentSearches) {
        viewModelScope.launch {
            // Rebuilds the full filter from friendlyUrl; when it has no selected locations, it is
            // emitted as is and loadingState is never touched.
            val filter = savedSearchInteractor.getFilterByRawQuery(searches.friendlyUrl)

            if (filter.locationFilter.selectedLocationFilters.isEmpty()) {
                searchesLiveData.postValue(filter)
                return@launch
            }

            // Each selected location id is looked up through async, and all lookups are awaited
            // together. Ids for which the repository returns null are dropped, so 3 ids with one
            // unknown produce a table of 2 locations.
            loadingState.postValue(true)
            val locations = filter.locationFilter.selectedLocationFilters
                .map {
                    async {
                        locationFilterRepository.getLocation(it.id)
                    }
                }
                .awaitAll()
                .filterNotNull()

            val locationFilterTable = LocationFilterTable()
            locations.forEach { locationFilterTable.add(it) }

            // Builds the emitted filter from the stored one, with the resolved location table
            // attached.
            val adFilter = AdFilter.Builder().withFilter(filter).withLocationFilter(locationFilterTable).build()

            loadingState.postValue(false)

            searchesLiveData.postValue(adFilter)
        }
    }

    companion object {
        /**
         * Upper limit on title rows in the suggestion list, with the Divider counting as a row.
         */
        private const val SUGGESTED_ITEM_COUNT = 6
        /**
         * Upper limit on rubric rows shown above the titles.
         */
        private const val SUGGESTED_CACHE_ITEM_COUNT = 4
    }
}
