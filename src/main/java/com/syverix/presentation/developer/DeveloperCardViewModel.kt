/*
 * Drives a developer profile screen: it loads the developer's info blocks and a paged list of that
 * developer's new buildings, turns both into Groupie rows, and sends states and one-shot effects
 * to the UI. Construction runs loadContent, which zips the two first requests. Later loads go
 * through loadNewBuildingList, which either replaces the listing under the blocks or appends a
 * page. Filter chips open choice screens through effects, and the results come back as
 * HandleFastFeatureResult events, which rewrite `filter` and start a fresh load. `uiState` holds
 * the stored row list, while loading and error rows are often sent without being stored, so the
 * next result rebuilds from the stored list and drops them.
 */
package com.syverix.presentation.developer

import com.syverix.core.providers.SystemProvider
import com.syverix.coreui.items.BlockHeaderItem
import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.syverix.coreui.items.CommonListErrorItem
import com.syverix.coreui.items.ContactItem
import com.syverix.coreui.items.IconVisibilityMode
import com.syverix.coreui.items.ListEmptyScreenItem
import com.syverix.coreui.items.newbuilding.ListingNewBuildingItem
import com.syverix.coreui.items.newbuilding.ListingNewBuildingLoadingItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardFeatureItem
import com.syverix.coreui.items.newbuilding.developer.DeveloperCardHeaderItem
import com.syverix.coreui.items.newbuilding.developer.DeveloperCardInfoLoadingItem
import com.syverix.coreui.items.newbuilding.developer.DeveloperDescriptionItem
import com.syverix.coreui.items.newbuilding.developer.DeveloperFastFilterBlock
import com.syverix.domain.ListingFilter
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.NewBuildingPage
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.syverix.domain.newbuilding.developer.DeveloperBlock
import com.syverix.domain.newbuilding.developer.DeveloperBlockType
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.presentation.developer.DeveloperCardEvent.CallClick
import com.syverix.presentation.developer.DeveloperCardEvent.FetchNewBuildings
import com.syverix.presentation.developer.DeveloperCardEvent.HandleFastFeatureResult
import com.syverix.presentation.developer.DeveloperCardEvent.MoreActionClick
import com.syverix.presentation.developer.DeveloperCardEvent.WriteUsActionClicked
import com.syverix.presentation.developer.DeveloperCardState.Effect.ShowContactDetail
import com.syverix.presentation.developer.DeveloperCardState.Effect.ShowDescriptionScreen
import com.syverix.presentation.developer.DeveloperCardState.Effect.ShowMultiFeatureChoiceScreen
import com.syverix.presentation.developer.DeveloperCardState.Effect.ShowOptionRangeChoiceScreen
import com.syverix.presentation.developer.DeveloperCardState.Effect.ShowRangeChoiceScreen
import com.syverix.presentation.developer.DeveloperCardState.Effect.ShowSingleFeatureChoiceScreen
import com.syverix.presentation.developer.DeveloperCardState.Effect.UpdateLastPageState
import com.syverix.presentation.developer.DeveloperCardState.Effect.UpdateLoadingState
import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.base.NavigationCommand.To
import com.aldenex.coreui.items.BlockHeaderLoadingItem
import com.aldenex.coreui.items.SingleLineWithIconsLoadingItem
import com.aldenex.coreui.items.newbuilding.developer.DeveloperCardTextLoadingItem
import com.xwray.groupie.Group

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith

import net.syverix.jacars.R

import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.fastfilter.FastFilterClickListener
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

/**
 * The developer passed in fills the header before anything loads and supplies the id for every
 * request. `repository`, `systemProvider` and `resources` are the only channels to data, phone and
 * URL actions, and strings.
 */
class DeveloperCardViewModel(
    private val glide: GlideSyverix,
    private val developer: Developer,
    private val repository: NewBuildingRepository,
    private val systemProvider: SystemProvider,
    private val resources: ResourcesProvider
) : BaseViewModel<DeveloperCardEvent, DeveloperCardState>() {

    /**
     * Written only by buildDeveloperInfoItems from a GENERAL_CONTACTS block. It is null until the
     * blocks load, and stays null if no block has that type.
     */
    private var contacts: NewBuildingContact? = null

    /**
     * The stored screen state, which starts as the developer header plus placeholder rows. States
     * sent straight to sendStateToUi without assigning here are shown but not kept.
     */
    private var uiState: DeveloperCardState.UiState = DeveloperCardState.UiState(getStartLoadingItems(developer))
    /**
     * Starts as a default filter; fast filter results and clears change its prices and query, and
     * every fresh load and retry reads it.
     */
    private var filter: ListingFilter = ListingFilter()
    /**
     * Chip items looked up by slug when a choice result or a clear arrives. Each successful page,
     * first or later, replaces the whole list with that page's filters.
     */
    private var fastFilters: MutableList<FastFilterItem> = mutableListOf()
    /**
     * Null before the first page arrives. Afterwards it holds the last page's next link, where
     * empty means the last page.
     */
    private var nextPage: String? = null
    /**
     * Set only by loadContent's success. Fresh listing loads rebuild the info rows from it, and
     * the contact actions search it for the PREVIEW block.
     */
    private var blocks: List<DeveloperBlock> = emptyList()
    /**
     * Holds only loadNewBuildingList's subscriptions, so loadContent's request is never disposed
     * through it.
     */
    private var loadDisposable: Disposable? = null

    /**
     * One instance is shared by every FastFilterItem built here, so all chips route into the same
     * handlers.
     */
    private val fastFilterListener = DevCardFastFilterClickListener()

    /**
     * Kotlin runs property initializers top to bottom before this block, so `uiState` and
     * `fastFilterListener` already exist even if the load result arrives synchronously.
     */
    init {
        loadContent(developer)
    }

    override fun processUIEvent(event: DeveloperCardEvent) {
        when (event) {
            is DeveloperCardEvent.Back -> navigate(NavigationCommand.Back)
            // With no loaded contacts this falls through to the contact detail, which also does
            // nothing until the blocks have loaded.
            CallClick -> handleCallClick(contacts)
            MoreActionClick -> showContactDetail(contacts)
            // Paging runs only while a next-page URL is stored. Null and empty both mean there is
            // no further page, so extra scroll events before that are ignored. A failed page's error
            // row, which lies at the list's end, waits for Try again.
            FetchNewBuildings -> if (nextPage.orEmpty().isNotEmpty() && (provideState().value as? DeveloperCardState.UiState)?.items.orEmpty()
                    .none { it is CommonFullScreenErrorItem || it is CommonListErrorItem }) loadNewBuildingList(filter, nextPage = nextPage)
            is HandleFastFeatureResult -> handleFastFeatureResult(event.fastFilter)
            // Opens the write-us destination with no arguments; nothing about the developer is
            // passed along.
            WriteUsActionClicked -> navigate(To(R.id.writeUs))
        }
    }

    // Loads the developer blocks together with the first page of the developer's projects.
    private fun loadContent(developer: Developer) {
        // Both requests use the default filter, since no fast filter result can arrive before the
        // chips exist.
        val developerSingle = repository.getDeveloperCard(developer.id)
        val newBuildingsSingle = repository.getNewBuildings(filter, developer.id)

        // zipWith waits for both requests, and either one failing replaces the whole screen with
        // the error. The retry repeats both. The error list is sent but not stored, so `uiState`
        // keeps the placeholders.
        developerSingle.zipWith(newBuildingsSingle)
            .subscribeBy(
                onError = {
                    sendStateToUi(uiState.copy(listOf(CommonFullScreenErrorItem(
                        description = resources.getString(R.string.common_error_description),
                        onReloadAction = { loadContent(developer) }
                    ))))
                },
                onSuccess = { pair ->
                    blocks = pair.first
                    val page = pair.second
                    nextPage = page.next
                    val fastFilters = page.fastFilters
                    this.fastFilters = buildFastFilters(fastFilters)
                    val items = buildItems(blocks, buildNewBuildingItems(page.items), this.fastFilters)
                    updateUiState(uiState.copy(items))
                }
            )
            .connect()
    }

    /**
     * With isStartLoading true the listing below the blocks is replaced; with false a page is
     * appended to the stored list. The `filter` argument is used only when `nextPage` is null or
     * empty.
     */
    private fun loadNewBuildingList(filter: ListingFilter, isStartLoading: Boolean = false, nextPage: String? = null) {
        // A fresh load drops any running load, so an older response cannot overwrite its result.
        if (isStartLoading) loadDisposable?.dispose()
        // A fresh load shows the blocks and two placeholders with no filter block, so the chips
        // disappear until the result arrives. The blocks already end with the "our projects"
        // header, so no header placeholder is added.
        val items = if (isStartLoading) {
            buildBlocksWithListingLoadingItems(blocks)
        } else {
            // These placeholders are sent but not assigned to `uiState`, so the success and error
            // paths below build on the list without them.
            uiState.items + getListingLoadingItems(false)
        }
        sendStateToUi(uiState.copy(items))

        // Disposing the previous load above fires its doFinally first, so its `false` reaches the
        // UI before this `true`.
        sendStateToUi(UpdateLoadingState(true))
        // doFinally runs after success, after error, or on dispose, so the loading flag is always
        // cleared.
        getNewBuildingsSingle(filter, nextPage)
            .doFinally {
                sendStateToUi(UpdateLoadingState(false))
            }
            .subscribeBy(
                onError = {
                    handleError(isStartLoading)
                },
                onSuccess = { page ->
                    this.nextPage = page.next
                    this.fastFilters = buildFastFilters(page.fastFilters).toMutableList()
                    sendStateToUi(UpdateLastPageState(page.next.isEmpty()))

                    val newItems = if (isStartLoading) {
                        // A fresh page with no buildings gets an empty-screen row after the filter
                        // block, so the chips stay available to change or clear the filter.
                        buildItems(
                            blocks,
                            buildNewBuildingItems(page.items).ifEmpty { listOf(ListEmptyScreenItem()) },
                            buildFastFilters(page.fastFilters)
                        )
                    } else {
                        // Example: 10 stored rows are shown as 12 with two placeholders; a page of
                        // 5 gives 15 rows, so the placeholders vanish. A list error row shown
                        // earlier is also dropped, because it was never stored.
                        uiState.items + buildNewBuildingItems(page.items)
                    }

                    uiState = uiState.copy(items = newItems)
                    sendStateToUi(uiState)
                }
            )
            .also { loadDisposable = it }.connect()
    }

    /**
     * `also` returns the phone, so the elvis branch runs only when contacts, their phones, or the
     * first phone is missing.
     */
    private fun handleCallClick(contacts: NewBuildingContact?) {
        contacts?.phones?.firstOrNull()?.also { systemProvider.handleCallToPhone(it) } ?: run {
            showContactDetail(contacts)
        }
    }

    /**
     * Does nothing when no PREVIEW block exists, which includes the time before loadContent
     * succeeds. A null `contacts` is passed on as it is.
     */
    private fun showContactDetail(contacts: NewBuildingContact?) {
        blocks.find { it.type == DeveloperBlockType.PREVIEW }?.let {
            sendStateToUi(ShowContactDetail(it.toDeveloper(), contacts))
        }
    }

    /**
     * Runs once for each chip whose slug matches, and does nothing when none matches. Each match
     * rebuilds the filter block, stores and sends the state, then reloads.
     */
    private fun handleFastFeatureResult(fastFilter: FastFilter) {
        fastFilters.forEachIndexed { index, filterItem ->
            if (filterItem.fastFilter.slug == fastFilter.slug) {
                fastFilters[index] = FastFilterItem(fastFilter, fastFilterListener)
                // The new hash covers the changed values, so the replaced block differs from the
                // old one in its hash as well as its items.
                uiState = uiState.copy(items = uiState.items.map {
                    if (it is DeveloperFastFilterBlock) DeveloperFastFilterBlock(buildFastFiltersHash(fastFilters.map { item -> item.fastFilter }), fastFilters) else it
                })
                sendStateToUi(uiState)

                bindFilterByFastFilters(fastFilter)
            }
        }
    }

    /**
     * Price chips set min and max price from the two values and write nothing to the query. Other
     * chip types replace their query entries and start a fresh load.
     */
    private fun bindFilterByFastFilters(fastFilter: FastFilter) {
        if (fastFilter.isPriceFilterItem) {
            filter = filter.copy(
                minPrice = fastFilter.firstValue.parseToPrice(),
                maxPrice = fastFilter.secondValue.parseToPrice()
            )
        }
        // The query is changed in place through `filter.query`, so the copy at the end carries
        // these edits.
        filter.query.apply {
            when (fastFilter.itemType) {
                FilterType.RANGE -> {
                    // Null bounds become empty strings, so an unset side still leaves its key in
                    // the query with an empty value.
                    if (!fastFilter.isPriceFilterItem) {
                        removeAll(fastFilter.minName)
                        put(fastFilter.minName, fastFilter.firstValue.orEmpty())

                        removeAll(fastFilter.maxName)
                        put(fastFilter.maxName, fastFilter.secondValue.orEmpty())
                    }
                }

                // Only the first selected value is written; an empty selection writes the slug
                // with an empty value.
                FilterType.SINGLE_CHOICE -> {
                    removeAll(fastFilter.slug)
                    put(fastFilter.slug, fastFilter.values.firstOrNull().orEmpty())
                }

                // One entry is added per value under the same slug. An empty selection leaves the
                // key removed.
                FilterType.MULTIPLE_CHOICE -> {
                    removeAll(fastFilter.slug)
                    fastFilter.values.forEach { value ->
                        put(fastFilter.slug, value.orEmpty())
                    }
                }

                // Unlike RANGE this ignores isPriceFilterItem, so a price options-range also
                // writes its min and max names to the query.
                FilterType.OPTIONS_RANGE -> {
                    removeAll(fastFilter.minName)
                    put(fastFilter.minName, fastFilter.firstValue.orEmpty())

                    removeAll(fastFilter.maxName)
                    put(fastFilter.maxName, fastFilter.secondValue.orEmpty())
                }
                else -> Unit
            }
        }

        filter = filter.copy(query = filter.query)
        loadNewBuildingList(filter, true)
    }

    private fun handleOptionRangeFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(ShowOptionRangeChoiceScreen(fastFilter))
    }

    private fun handleRangeFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(ShowRangeChoiceScreen(fastFilter))
    }

    private fun handleMultiFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(ShowMultiFeatureChoiceScreen(fastFilter))
    }

    private fun handleSingleFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(ShowSingleFeatureChoiceScreen(fastFilter))
    }

    private fun handleNewBuildingClick(newBuilding: NewBuilding) {
        navigate(To(
            R.id.newBuildingCard,
            NewBuildingsFlowArgs(newBuilding = newBuilding).toBundle()
        ))
    }

    /**
     * A price chip only resets the prices and does not empty that chip's stored values. Other
     * chips are emptied and their query keys removed. Types other than the four range and choice
     * kinds are emptied but not reloaded.
     */
    private fun handleFilterClearing(fastFilter: FastFilter) {
        if (fastFilter.isPriceFilterItem) {
            filter = filter.copy(minPrice = null, maxPrice = null)
            loadNewBuildingList(filter, isStartLoading = true)
        } else {
            fastFilters.forEachIndexed { index, item ->
                if (item.fastFilter.slug == fastFilter.slug) {
                    clearFastFiltersValues(index, fastFilter)

                    when (fastFilter.itemType) {
                        FilterType.OPTIONS_RANGE, FilterType.RANGE -> {
                            filter = filter.copy(
                                query = filter.query.apply {
                                    removeAll(fastFilter.minName)
                                    removeAll(fastFilter.maxName)
                                }
                            )
                            loadNewBuildingList(filter, isStartLoading = true)
                        }
                        FilterType.SINGLE_CHOICE, FilterType.MULTIPLE_CHOICE -> {
                            filter = filter.copy(
                                query = filter.query.apply {
                                    removeAll(fastFilter.slug)
                                },
                            )
                            loadNewBuildingList(filter, isStartLoading = true)
                        }
                        else -> Unit
                    }
                }
            }
        }

        // Unlike loadNewBuildingList's own placeholders, these are stored in `uiState`, so until
        // the fresh result arrives the stored list is blocks plus placeholders with no filter
        // block.
        uiState = uiState.copy(buildBlocksWithListingLoadingItems(blocks))
        sendStateToUi(uiState)
    }

    /**
     * The replacement takes the FastFilter passed in, with its values and verbose values emptied,
     * rather than the one already stored at that index.
     */
    private fun clearFastFiltersValues(index: Int, fastFilter: FastFilter) {
        fastFilters[index] = fastFilters[index].copy(
            fastFilter.copy(values = emptyList(), verboseValues = emptyList())
        )
    }

    // Follows the next-page URL when there is one, otherwise requests the first page for the filter.
    private fun getNewBuildingsSingle(filter: ListingFilter, nextPage: String?): Single<NewBuildingPage> =
        if (nextPage.isNullOrEmpty()) {
            repository.getNewBuildings(filter, developer.id)
        } else {
            repository.getNewBuildingsByUrl(nextPage)
        }

    private fun handleError(isStartLoading: Boolean) {
        // A failed fresh load replaces the list with a full-screen error. A failed next page shows
        // a list error. Both retries read `filter` when tapped, not when the error was built. The
        // list retry also reads `nextPage` then, while the full-screen retry requests page one.
        val errorItem = if (isStartLoading) CommonFullScreenErrorItem(
            description = resources.getString(R.string.common_error_description),
            onReloadAction = { loadNewBuildingList(filter, isStartLoading = true) }
        ) else {
            CommonListErrorItem(
                titleRes = R.string.new_building_list_error_title,
                description = resources.getString(R.string.common_error_description),
                onReloadAction = { loadNewBuildingList(filter, nextPage = nextPage) },
            )
        }
        // Neither error list is assigned to `uiState`. A later success rebuilds from the stored
        // list, which drops the error row; the paging guard sees it because it reads the shown
        // state.
        sendStateToUi(uiState.copy(items = if (isStartLoading) listOf(errorItem) else uiState.items + errorItem))
    }

    /**
     * Rows come in a fixed order: the info rows ending in the "our projects" header, then the
     * filter block, then the listing.
     */
    private fun buildItems(
        blocks: List<DeveloperBlock>,
        newBuildings: List<Group>,
        fastFilters: List<FastFilterItem>
    ): List<Group> {
        val items = mutableListOf<Group>()
        items.addAll(buildDeveloperInfoItems(blocks))
        val hash = buildFastFiltersHash(fastFilters.map { it.fastFilter })
        items.add(DeveloperFastFilterBlock(hash, fastFilters))
        items.addAll(newBuildings)
        return items
    }

    /**
     * Each row opens that building's card on tap; sideways image scrolling does nothing here.
     */
    private fun buildNewBuildingItems(newBuildings: List<NewBuilding>): List<Group> =
        newBuildings.map { ListingNewBuildingItem(
            glide,
            it,
            onClickAction = { newBuilding -> handleNewBuildingClick(newBuilding) },
            onImageScrollRightAction = {})
        }

    /**
     * Rows follow the order of `blocks`. This method also sets `contacts`, so each fresh listing
     * load reruns that assignment.
     */
    private fun buildDeveloperInfoItems(blocks: List<DeveloperBlock>): List<Group> {
        val spaceMargin = R.dimen.size_4x
        val items = mutableListOf<Group>()
        blocks.forEach { block ->
            when (block.type) {
                DeveloperBlockType.PREVIEW ->
                    items.add(DeveloperCardHeaderItem(
                        logo = block.logo,
                        preview = block.preview,
                        color = block.color
                    ))
                DeveloperBlockType.DESCRIPTION -> {
                    // Descriptions that are empty add no rows at all. Without a title a spacer
                    // replaces the header. Tapping the row opens the full text with the block's
                    // title.
                    if (block.description.isNotEmpty()) {
                        if (block.title.isNotEmpty()) {
                            items.add(BlockHeaderItem(block.title))
                        } else {
                            items.add(SpaceItem(spaceMargin))
                        }
                        items.add(DeveloperDescriptionItem(block.description) {
                            sendStateToUi(ShowDescriptionScreen(block.title, block.description))
                        })
                    }
                }
                // The same spacer instance brackets the info rows above and below, and nothing is
                // added when `infos` is empty.
                DeveloperBlockType.INFO -> {
                    val spaceItem = SpaceItem(
                        height = spaceMargin,
                        backgroundColorRes = R.color.background_secondary
                    )
                    if (block.infos.isNotEmpty()) {
                        items.add(spaceItem)
                        items.addAll(block.infos.map { info ->
                            NewBuildingCardFeatureItem(
                                title = info.title,
                                value = info.description
                            )
                        })
                        items.add(spaceItem)
                    }
                }
                DeveloperBlockType.CONTACTS -> {
                    if (block.contacts.isNotEmpty()) {
                        if (block.title.isNotEmpty()) {
                            items.add(BlockHeaderItem(block.title))
                        }
                        block.contacts.forEach { contact ->
                            val title = contact.title
                            // An empty description shows the URL instead. The chevron shows only
                            // when a URL exists, but tapping always calls openUrlInApp, even with
                            // an empty URL.
                            val desc = contact.description.ifEmpty { contact.url }
                            items.add(ContactItem(
                                header = title,
                                value = desc,
                                isChevronVisible = contact.url.isNotEmpty(),
                                iconVisibilityMode = IconVisibilityMode.GONE,
                                onClickAction = { systemProvider.openUrlInApp(contact.url) },
                            ))
                        }
                    }
                }
                // Adds no rows. When several blocks have this type, the last one wins.
                DeveloperBlockType.GENERAL_CONTACTS -> contacts = block.generalContact
                DeveloperBlockType.NONE -> {}
            }
        }
        // Added even when `blocks` is empty, so this header always sits just above the filter
        // block or the listing placeholders.
        items.add(BlockHeaderItem(resources.getString(R.string.developer_our_projects)))
        return items
    }

    /**
     * Joins each filter's slug, name and verbose values with the default ", " separator. Example:
     * slug "rooms", name "Rooms", verbose values "1" and "2" give "roomsRooms1, 2", so any change
     * in the selection changes the string.
     */
    private fun buildFastFiltersHash(filters: List<FastFilter>): String {
        return filters.joinToString {
            val vs = it.verboseValues.joinToString { v -> v.orEmpty() }
            "${it.slug}${it.name}$vs"
        }
    }

    /**
     * Returns a new list on each call, so callers that build twice get two separate lists.
     */
    private fun buildFastFilters(filters: List<FastFilter>): MutableList<FastFilterItem> {
        return filters.map { FastFilterItem(it, fastFilterListener) }.toMutableList()
    }

    /**
     * Only the header is real data, taken from the constructor's developer with its url used as
     * the preview. Every row after it is a placeholder until loadContent replaces the list.
     */
    private fun getStartLoadingItems(developer: Developer): List<Group> {
        val items = mutableListOf<Group>()
        items.add(DeveloperCardHeaderItem(
            logo = developer.logo,
            preview = developer.url,
            color = developer.color
        ))
        items.add(BlockHeaderLoadingItem)
        items.add(DeveloperCardTextLoadingItem)
        items.add(DeveloperCardInfoLoadingItem)
        items.add(BlockHeaderLoadingItem)
        items.add(SingleLineWithIconsLoadingItem)
        items.add(SingleLineWithIconsLoadingItem)
        items.addAll(getListingLoadingItems())
        return items
    }

    /**
     * Appended pages pass false, since the "our projects" header is already in the list.
     */
    private fun getListingLoadingItems(isShowHeader: Boolean = true): List<Group> {
        val items = mutableListOf<Group>()
        if (isShowHeader) {
            items.add(BlockHeaderLoadingItem)
        }
        items.add(ListingNewBuildingLoadingItem)
        items.add(ListingNewBuildingLoadingItem)
        return items
    }

    /**
     * Used for fresh loads: the info rows from `blocks` plus two listing placeholders, with no
     * filter block.
     */
    private fun buildBlocksWithListingLoadingItems(blocks: List<DeveloperBlock>): List<Group> {
        val items = mutableListOf<Group>()
        items.addAll(buildDeveloperInfoItems(blocks))
        items.add(ListingNewBuildingLoadingItem)
        items.add(ListingNewBuildingLoadingItem)
        return items
    }

    /**
     * The reverse of the header mapping in getStartLoadingItems: the block's logo, color and
     * preview (as url) are combined with the constructor developer's remaining fields.
     */
    private fun DeveloperBlock.toDeveloper() = Developer(
        id = developer.id,
        name = developer.name,
        logo = logo,
        color = color,
        description = developer.description,
        address = developer.address,
        addressLink = developer.addressLink,
        url = preview,
        slug = developer.slug
    )

    /**
     * Used only by loadContent's success, where the result must both be stored and shown.
     */
    private fun updateUiState(state: DeveloperCardState.UiState) {
        uiState = state
        sendStateToUi(state)
    }

    /**
     * Returns the stored state, so a fresh subscriber gets the last stored list, not rows that
     * were only sent.
     */
    override fun getDefaultScreenState(): DeveloperCardState {
        return uiState
    }

    private inner class DevCardFastFilterClickListener : FastFilterClickListener {
        override fun fastFilterClicked(fastFilter: FastFilter) {
            // Each choice type opens its own screen as an effect; other types do nothing.
            when (fastFilter.itemType) {
                FilterType.SINGLE_CHOICE -> handleSingleFeatureChoiceClick(fastFilter)
                FilterType.MULTIPLE_CHOICE -> handleMultiFeatureChoiceClick(fastFilter)
                FilterType.RANGE -> handleRangeFeatureChoiceClick(fastFilter)
                FilterType.OPTIONS_RANGE -> handleOptionRangeFeatureChoiceClick(fastFilter)
                else -> ""
            }
        }

        /**
         * A clear comes straight from the chip, without a choice screen.
         */
        override fun clearChoiceResult(fastFilter: FastFilter) {
            handleFilterClearing(fastFilter)
        }
    }

    /**
     * The Developer parameter is named `filter`; the other constructor dependencies are not in
     * this signature, so the implementation has to supply them.
     */
    interface Factory {
        fun create(filter: Developer, glide: GlideSyverix): DeveloperCardViewModel
    }
}
