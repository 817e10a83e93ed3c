/*
 * Drives the saved-searches screen. It loads the saved searches through the interactor, shows
 * either an empty state or the list, and broadcasts the summed count of new ads. Opening a search
 * launches the author screen when its query names a seller. Otherwise it resolves the search's
 * places and navigates to a listing built from its filter. Deleting a search or toggling its
 * notifications calls the interactor and reloads the list on success, with each subscription
 * observed on the UI scheduler and passed to connect.
 */
package tj.somon.somontj.presentation.favorites.search

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.repository.locationfilter.LocationFilterRepository
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxSingle
import moxy.InjectViewState
import timber.log.Timber
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.listing.author.AuthorNavigator

@InjectViewState
class SearchPresenter(
    private val schedulers: SchedulersProvider,
    private val context: Context,
    private val savedSearchInteractor: SavedSearchInteractor,
    private val eventTracker: EventTracker,
    private val authorNavigator: AuthorNavigator,
    private val locationFilterRepository: LocationFilterRepository,
    private val router: FlowRouter,
    private val savedSearchModel: SavedSearchModel,
    private val showSavedSearch: Boolean
) : BasePresenter<SavedSearchView>() {

    /**
     * Creates a presenter bound to one router and one saved search; showSavedSearch decides
     * whether that search opens as soon as the view first attaches.
     */
    interface Factory {
        fun create(
            router: FlowRouter,
            savedSearchModel: SavedSearchModel,
            showSavedSearch: Boolean
        ): SearchPresenter
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSearches()
        if (showSavedSearch && savedSearchModel.id != -1) {
            showAds(savedSearchModel)
        }
    }

    /**
     * Reloads on every attach, so coming back to the screen refreshes both the list and the
     * counter.
     */
    override fun attachView(view: SavedSearchView) {
        super.attachView(view)
        loadSearches()
    }

    fun showAds(aSearchModel: SavedSearchModel) {

        val sellerId = extractSellerIdFromRawQuery(aSearchModel.rawQuery)
        if (sellerId != null) {
            // The new-task flag lets startActivity work when context is not an Activity; this
            // branch does not reload the list.
            val intent = authorNavigator.getStartIntent(context, sellerId, "", false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)

        } else {
            val filter = savedSearchInteractor.getFilterByRawQuery(aSearchModel.rawQuery)
            eventTracker.logEvent(
                Event.SearchClick(
                    Analytics.Page.FAVOURITE_SEARCHES,
                    filter.category
                ), AnalyticsType.ANALYTICS3
            )
            // The query names its places by id alone: they are named first, as a recent search's
            // are (MainSearchViewModel), for the listing's place bar, which reads the location
            // filter; places stored as cities or districts are named there too. The listing's
            // title is the search's own, as the list shows it.
            val places = rxSingle {
                // Each selected place is looked up by id, and the stored item is kept if the
                // lookup fails. Each city contributes its districts, or its own id when it has
                // none, and failed lookups are dropped. Example: city 3 with districts 5 and 7
                // looks up 5 and 7; city 4 with no districts looks up 4.
                filter.locationFilter.selectedLocationFilters.map { runCatching { locationFilterRepository.getLocation(it.id) }.getOrDefault(it) } +
                    filter.cities.flatMap { city -> city.districts.toList().ifEmpty { listOf(city.cityId) } }
                        .mapNotNull { runCatching { locationFilterRepository.getLocation(it.toLong()) }.getOrNull() }
            }
            // Navigation waits for the lookups; on error it is only logged and no screen opens.
            // The title joins the rubric values with commas, or is null when they are absent.
            connect(places.observeOn(schedulers.ui()).subscribeBy(onError = { Timber.e(it) }, onSuccess = { named ->
                router.navigateTo(
                    Screens.SavedListing(
                        AdFilter.Builder().withFilter(filter).withLocationFilter(LocationFilterTable().apply { named.forEach { add(it) } }).build(),
                        ArrayList(aSearchModel.newAds),
                        aSearchModel.id,
                        aSearchModel.verboseTitles?.get("rubric")?.values?.joinToString()
                    )
                )
            }))
            // Runs right away, alongside the place lookups, not after navigation.
            loadSearches()
        }
    }

    // Returns the first numeric "user_id" or "user_pk" value in the query string, if any.
    private fun extractSellerIdFromRawQuery(rawQuery: String?): Int? {
        if (rawQuery.isNullOrEmpty()) {
            return null
        }

        // Only the text after the first ? is scanned, so a query with no ? yields null. Example:
        // list?user_pk=42&x=1 splits into user_pk=42 and x=1 and returns 42; a non-numeric
        // user_id=abc is skipped.
        val paramsString = rawQuery.substringAfter("?", "")
        val params = paramsString.split("&")
        for (param in params) {
            val name = param.substringBefore("=")
            val value = param.substringAfter("=", "")
            when (name) {
                "user_id", "user_pk" -> {
                    value.toIntOrNull()?.let { return it }
                }
            }
        }
        return null
    }


    fun onDeleteSavedSearch(aId: Int) {
        // Only forwards the id to the view as a one-shot command; nothing is removed until
        // deleteSavedSearch runs.
        viewState.onDelete(aId)
    }

    fun deleteSavedSearch(id: Int) {
        val disposable = savedSearchInteractor.delete(id).observeOn(schedulers.ui()).subscribeBy(
            onError = { Timber.e(it) },
            onComplete = { loadSearches() }
        )

        connect(disposable)
    }

    fun refresh() {
        loadSearches()
    }

    fun onViewVisible() {
        loadSearches()
    }

    private fun updateCounter(results: List<SavedSearchModel>) {
        var count = 0
        for (search in results) {
            // Example: new counts of 2, 0 and 5 give 7; an empty list broadcasts 0.
            count += search.newCount
        }

        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("net.syverix.jacars.NEW_AD_ACTION").putExtra("net.syverix.jacars.EXTRA_AD_COUNT", count))
    }

    private fun loadSearches() {
        val disposable = savedSearchInteractor.loadFavoriteSearch()
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { ErrorHandling.handleHttpError(it) },
                onSuccess = {

                    viewState.hideLoading()
                    updateCounter(it)
                    if (it.isEmpty()) {
                        // The loading indicator is hidden only on success; errors go to
                        // ErrorHandling and leave the view unchanged.
                        viewState.showEmpty()
                    } else {
                        viewState.showList(it)
                    }
                }
            )

        connect(disposable)
    }

    fun switchNotification(searchModel: SavedSearchModel) {
        // Sends the inverse of the current push flag, then reloads on success so the list shows
        // the stored state.
        val disposable = savedSearchInteractor.switchNotification(searchModel.id, !searchModel.isPushActive)
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { ErrorHandling.handleHttpError(it) },
                onSuccess = {
                    Timber.v(it.toString())
                    loadSearches()
                })
        connect(disposable)
    }
}
