/*
 * Drives one tab's list of the user's own adverts: it fetches pages from the repository, turns
 * each advert into a list row, and pushes the resulting state and one-off effects to the screen.
 * Loading starts when the view model is built. Refresh restarts from page one, LoadMore fetches
 * the next page behind a progress row, and a failure replaces all rows with an error row whose
 * retry reloads the same page. The adverts list collects every loaded page, and every row rebuild
 * reads from it, including rebuilds after an advert changes elsewhere.
 */
package tj.somon.somontj.ui.personal.list

import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.extensions.launch
import com.xwray.groupie.Group
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.RealmResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.personal.PersonalRepository
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.interactor.updateFrom
import tj.somon.somontj.model.personal.MyAds
import tj.somon.somontj.ui.personal.list.items.AddAdItem
import tj.somon.somontj.ui.personal.list.items.PersonalAdItem
import tj.somon.somontj.ui.personal.list.items.PersonalAdLoadingItem
import tj.somon.somontj.ui.personal.list.items.ProgressItem
import tj.somon.somontj.ui.personal.list.util.AdvertStatus

class PersonalListViewModel(
    private val personalRepository: PersonalRepository,
    private val resourceManager: ResourcesProvider,
    private val advertInteractor: AdvertInteractor,
    private val tab: AdvertStatus,
): BaseViewModel<PersonalListEvent, PersonalListState>() {

    interface Factory {

        fun create(tab: AdvertStatus): PersonalListViewModel
    }

    private var adsObservable: RealmResults<AdItem>? = null

    /**
     * Only one request runs at a time: loadAds cancels this job before it starts a new one.
     */
    private var adsRequestCall: Job? = null

    private var uiState: PersonalListState.UiState = PersonalListState.UiState()

    /**
     * Advanced only after a successful response, so a failed page keeps its number and is retried
     * as is. Only Refresh resets it to 1.
     */
    private var currentPage = 1
    /**
     * Keyed by tab id. It holds the count from the last response and is sent as the offset of the
     * next request.
     */
    private val loadedAdsCountToTab = hashMapOf<Int, Int>()

    /**
     * Grows with each successful page and is cleared on Refresh. Inserts, updates and removals
     * edit it before the rows are rebuilt.
     */
    private val adverts: MutableList<AdItem> = mutableListOf()

    init {
        loadAdsByTab(tab)
    }

    override fun processUIEvent(event: PersonalListEvent) {
        when (event) {
            PersonalListEvent.Refresh -> {
                adverts.clear()
                updateAds(tab)
            }

            PersonalListEvent.LoadMore -> {
                // A failed load's error row waits for Try again: it lies at the list's end, where
                // its own layout and any scroll ask for more.
                if (uiState.items.any { it is CommonFullScreenErrorItem }) return
                // With isLoadMore set, no Loading effect is sent. The shown rows shrink to advert
                // rows plus one progress row, which the next successful response replaces.
                loadPage(tab, true)
                val items = uiState.items.filterIsInstance<PersonalAdItem>()
                val newItems = items + ProgressItem()
                updateUiState(uiState.copy(newItems))
            }

            is PersonalListEvent.ItemChanged -> loadAdvertById(event.id)

            is PersonalListEvent.AdvertChanged -> handleItemChanges(event.ad)
        }
    }

    override fun getDefaultScreenState(): PersonalListState = PersonalListState.UiState()

    private fun loadAdsByTab(tab: AdvertStatus) {
        loadedAdsCountToTab.remove(tab.tabId)
        loadPage(tab)
    }

    private fun loadPage(tab: AdvertStatus, isLoadMore: Boolean = false) {
        if (!isLoadMore) sendStateToUi(PersonalListState.Effect.Loading(true))
        // Placeholders appear only when nothing is shown yet, so paging keeps the existing rows.
        if (uiState.items.isEmpty()) updateUiState(uiState.copy(items = buildLoadingItems()))
        loadAds(currentPage, tab)
    }

    private fun loadAds(page: Int, tab: AdvertStatus) {
        val offset = loadedAdsCountToTab[tab.tabId] ?: 0
        adsRequestCall?.cancel()

        adsRequestCall = launch(
            onError = { handleFailureResponse(it) }
        ) {
            // The all tab passes a null status. Every other tab passes its own status.
            val status = if (tab == AdvertStatus.ALL_TAB) null else tab.status
            val ads = personalRepository.myAdvertises(
                25,
                page,
                status,
                offset
            )
            // Switches to the main thread so that currentPage, adverts and the pushed state all
            // change there.
            withContext(Dispatchers.Main) {
                currentPage++
                handleSuccessResponse(ads, tab.tabId)
            }
        }
    }

    private fun handleSuccessResponse(
        myAds: MyAds,
        tabId: Int,
    ) {
        loadedAdsCountToTab[tabId] = myAds.count
        sendStateToUi(PersonalListState.Effect.Loading(false))
        // An empty all or active tab shows a single add-advert row. Other tabs with a zero count
        // fall through and show whatever adverts holds.
        if (
            myAds.count == 0 &&
            (tabId == AdvertStatus.ALL_TAB.tabId || tabId == AdvertStatus.ACTIVE_TAB.tabId)
        ) {
            updateUiState(uiState.copy(items = listOf(buildAdAddItem())))
        } else {
            adverts.addAll(myAds.results)
            // Rows are rebuilt from the whole accumulated list, which also drops the progress row.
            val newItems = adverts.map(::buildAdItem)
            updateUiState(uiState.copy(items = newItems))
        }
        // Sent even when only the add-advert row is shown.
        if (!myAds.hasNext) sendStateToUi(PersonalListState.Effect.EndOfListAchieved)
    }

    private fun handleFailureResponse(throwable: Throwable) {
        Timber.e(throwable)
        sendStateToUi(PersonalListState.Effect.Loading(false))
        // The error row replaces every row. Because adverts is kept, a successful retry appends
        // the page and shows all loaded adverts again.
        updateUiState(uiState.copy(items = listOf(buildLoadingErrorItem(throwable))))
    }

    // region group items
    private fun buildAdItem(item: AdItem): Group = PersonalAdItem(
        adItem = item,
        onAdClickAction = { onItemClicked(item) },
    )

    /**
     * Four placeholder rows stand in for adverts while the first page loads.
     */
    private fun buildLoadingItems(): List<Group> = List(4) {
        buildAdLoadingItem()
    }

    private fun buildAdLoadingItem(): Group = PersonalAdLoadingItem()

    private fun buildAdAddItem(): Group = AddAdItem(::onAddAdClicked)
    // endregion

    private fun onItemClicked(item: AdItem) {
        sendStateToUi(PersonalListState.Effect.OpenAd(item.id))
    }

    private fun onAddAdClicked() {
        sendStateToUi(PersonalListState.Effect.NewAd)
    }

    private fun updateAds(tab: AdvertStatus) {
        currentPage = 1
        // Dropping the count makes the next request use an offset of 0.
        loadedAdsCountToTab.remove(tab.tabId)
        sendStateToUi(PersonalListState.Effect.Loading(true))
        updateUiState(uiState.copy(items = buildLoadingItems()))
        loadAds(currentPage, tab)
    }

    private fun buildLoadingErrorItem(throwable: Throwable): Group {
        // Retry calls loadAds directly, so no Loading effect is sent and no placeholders appear;
        // the error row stays until the response arrives.
        return CommonFullScreenErrorItem(
            onReloadAction = { loadAds(currentPage, tab) },
            description = resourceManager.getString(net.syverix.jacars.R.string.error_server_s, throwable.localizedMessage ?: "")
        )
    }

    private fun loadAdvertById(id: Int) {
        // Fetches the edited advert off the main thread and hands it back as ShareChangedItem.
        // Errors are only logged.
        advertInteractor.getMyAd(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }) { advert ->
                sendStateToUi(PersonalListState.Effect.ShareChangedItem(advert))
            }.connect()
    }

    // Inserts, updates or removes the changed advert depending on the current tab
    private fun handleItemChanges(myAdvert: MyAdvert) {
        // A position of -1 means the advert is not in this tab's loaded list.
        val position = adverts.indexOfFirst { it.id == myAdvert.id }
        val currentTabStatus = AdvertStatus.fromTabID(tab.tabId)
        val isActive = currentTabStatus == AdvertStatus.ACTIVE_TAB
        val isHidden = currentTabStatus == AdvertStatus.HIDDEN_TAB
        val isAll = currentTabStatus == AdvertStatus.ALL_TAB
        val isDeleted = currentTabStatus == AdvertStatus.DELETED_TAB
        // A deleted advert matches the deleted tab whatever its status. Any other advert matches
        // only when its status equals the tab's status.
        val matchedTab = myAdvert.status == tab.status || (isDeleted && myAdvert.isDeleted)
        val isActiveOrModerating = myAdvert.status == AdvertStatus.MODERATING_TAB.status || myAdvert.status == AdvertStatus.ACTIVE_TAB.status
        when {
            position == -1 -> {
                // The active tab also takes in moderating adverts that it has not shown yet.
                if ((isActive && myAdvert.status == AdvertStatus.MODERATING_TAB.status) || matchedTab) {
                    insertItem(myAdvert)
                }
            }

            // The active tab keeps an advert while it is active or moderating, and drops it
            // otherwise.
            isActive -> {
                if (isActiveOrModerating) {
                    updateItem(position, myAdvert)
                } else {
                    removeItem(position)
                }
            }

            // The hidden tab drops deleted adverts even if their status still matches.
            isHidden && myAdvert.isDeleted -> removeItem(position)

            // The all tab updates in place for every change that reaches this branch.
            isAll || matchedTab -> updateItem(position, myAdvert)

            else -> removeItem(position)
        }
    }

    private fun insertItem(myAdvert: MyAdvert) {
        val item = AdItem().updateFrom(myAdvert)
        // A new advert goes to the top, and ScrollToTop brings it into view.
        adverts.add(0, item)
        buildAdvertsAndUpdate()
        sendStateToUi(PersonalListState.Effect.ScrollToTop)
    }

    private fun removeItem(index: Int) {
        adverts.removeAt(index)
        buildAdvertsAndUpdate()
    }

    private fun updateItem(index: Int, myAdvert: MyAdvert) {
        val oldItem = adverts[index]
        val new = AdItem().updateFrom(myAdvert)
        // The new item always takes the location from the old one. It keeps the old currency only
        // when the new currency is null or empty.
        new.location = oldItem.location
        if (new.currency.isNullOrEmpty()) new.currency = oldItem.currency
        adverts[index] = new
        buildAdvertsAndUpdate()
    }

    private fun buildAdvertsAndUpdate() {
        val items = adverts.map { item -> buildAdItem(item) }
        updateUiState(uiState.copy(items = items))
    }

    /**
     * Every row change goes through here, so uiState always matches the last state pushed to the
     * screen.
     */
    private fun updateUiState(state: PersonalListState.UiState) {
        uiState = state
        sendStateToUi(state)
    }

    override fun onCleared() {
        adsObservable?.removeAllChangeListeners()
        // Cancels any page request still running when the view model is cleared.
        adsRequestCall?.cancel()
        super.onCleared()
    }
}
