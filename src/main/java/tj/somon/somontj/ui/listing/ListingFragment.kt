/*
 * Hosts an ad listing screen whose content pane swaps between a line-list child fragment and a map
 * child fragment, acting as the passive view of a Moxy presenter that holds the filter and makes
 * the decisions. Input from the toolbar, the fast-filter chips, the switch button and the child
 * fragments' callbacks goes to the presenter, which calls back through the view interface to show
 * lists, progress, sheets and other screens. Filters returned from the filter, location and area
 * screens are pushed into the activity-scoped AppViewModel, whose filter flow is collected by
 * FilterLocationCollector while the view exists. The presenter is built from the fragment
 * arguments and the parent fragment's router, and that router is rebound each time the view is
 * created.
 */
package tj.somon.somontj.ui.listing

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLngBounds
import com.google.common.collect.HashMultimap
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet
import com.syverix.models.domain.FastFilter
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.presentation.newbuilding.bottomsheets.SortingBottomSheetFragment
import com.syverix.presentation.search.NotificationDialogFragment
import com.aldenex.extensions.requireFastFilter
import com.aldenex.fastfiltermodals.MultiChoiceBottomSheetFragment
import com.aldenex.fastfiltermodals.OptionRangeBottomSheetFragment
import com.aldenex.fastfiltermodals.RangeBottomSheetFragment
import com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment
import com.xwray.groupie.GroupieAdapter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.databinding.FragmentListingBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.extension.argument
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.extension.launchReviewFlow
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.base.AppViewModel
import tj.somon.somontj.ui.base.ViewModelContainer
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.filter.FilterLocationActivity
import tj.somon.somontj.ui.filter.FiltersActivityV1
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManager

/**
 * Implements ListingView for presenter callbacks and ListingUICallback for events coming up from
 * the child listing fragments; the parent fragment must implement ViewModelContainer, because
 * createPresenter and onViewCreated both cast it.
 */
class ListingFragment : Hilt_ListingFragment(), ListingView, ListingUICallback {

    /**
     * Assigned in onCreateView; any presenter callback that touches views reads it, so it must not
     * run before the view exists or the lateinit access throws.
     */
    private lateinit var binding: FragmentListingBinding
    /**
     * Scoped to the host activity, so a filter change made here is seen by anything else sharing
     * that activity's AppViewModel.
     */
    private val sharedViewModel by activityViewModels<AppViewModel>()
    /**
     * Holds the fast-filter chips; created with the fragment rather than the view, so it survives
     * view recreation and is reattached to the RecyclerView in onViewCreated.
     */
    private val adapter = GroupieAdapter()
    /**
     * Keyed by ad id; entries are only ever set to true and never cleared, so a photo swipe is
     * reported once per ad for the life of this fragment instance.
     */
    private var firstImageScrolled = mutableMapOf<Int, Boolean>()

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var feedbackManager: FeedbackManager

    /**
     * Supplied by Moxy through createPresenter below.
     */
    @InjectPresenter
    lateinit var listingPresenter: ListingPresenter

    @Inject
    lateinit var presenterFactory: ListingPresenter.Factory

    /**
     * Called by Moxy to build the presenter from the argument delegates, so the arguments bundle
     * must already be set, as create does; filter!! throws when no filter argument was stored.
     */
    @ProvidePresenter
    fun createPresenter(): ListingPresenter {
        // The router comes from the parent fragment's view model; onViewCreated binds it again
        // later.
        val router = (parentFragment as ViewModelContainer).viewModel.router
        return presenterFactory.create(
            router,
            filter!!,
            screenTitle,
            savedSearch,
            savedSearchId,
            listingIdentifier,
            parentViewType,
            newAds,
            resources
        )
    }

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    /**
     * Falls back to a random UUID when the argument is absent; create always writes a fresh one,
     * so each created fragment gets its own identifier.
     */
    private val listingIdentifier: String by argument(
        "net.syverix.jacars.EXTRA_LISTING_UUID", UUID.randomUUID().toString()
    )

    private val filter: AdFilter? by argument("net.syverix.jacars.EXTRA_AD_FILTER")
    private val parentViewType: ViewType by argument(
        "net.syverix.jacars.EXTRA_PARENT_CATEGORY_VIEW_TYPE",
        ViewType.UNDEFINED
    )
    private val newAds: ArrayList<Int> by argument(
        "net.syverix.jacars.EXTRA_NEW_AD_IDS", ArrayList()
    )
    private val savedSearch: Boolean by argument(
        "net.syverix.jacars.EXTRA_SAVED_SEARCH", false
    )
    private val savedSearchId: Int by argument(
        "net.syverix.jacars.EXTRA_SEARCH_ID", -1
    )
    private val screenTitle: String? by argument(
        "net.syverix.jacars.EXTRA_SCREEN_TITLE", null
    )

    /**
     * Receives the result of FiltersActivityV1; only a RESULT_OK result that carries an AdFilter
     * changes anything, any other result is ignored.
     */
    private val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode != RESULT_OK) return@registerForActivityResult

        val data = it.data ?: return@registerForActivityResult
        // API 33 and later use the typed getParcelableExtra; older versions read it untyped and
        // safe-cast, so an extra of another type yields null and no change.
        val adFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("net.syverix.jacars.EXTRA_AD_FILTER", AdFilter::class.java)
        } else {
            data.getParcelableExtra<Parcelable>("net.syverix.jacars.EXTRA_AD_FILTER") as? AdFilter
        }
        adFilter?.let(sharedViewModel::filterChanged)
    }

    /**
     * Receives the result of FilterLocationActivity under the key "filter"; a missing extra leaves
     * the shared filter unchanged.
     */
    private val locationAreaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode != RESULT_OK) return@registerForActivityResult

        val adFilter = it.data?.getParcelableExtra<AdFilter>("filter")
        if (adFilter != null) {
            sharedViewModel.filterChanged(adFilter)
        }
    }

    private val locationFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        if (activityResult.resultCode != RESULT_OK) return@registerForActivityResult

        val intent = activityResult.data ?: return@registerForActivityResult
        // An OK result without a LocationFilterTable under its class-name key makes requireNotNull
        // throw IllegalArgumentException.
        val locationFilter = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(LocationFilterTable::class.java.name, LocationFilterTable::class.java)
            } else {
                intent.getParcelableExtra<LocationFilterTable>(LocationFilterTable::class.java.name)
            }
        )

        // Starts from the presenter's current filter and applies only the returned location
        // filter, so the other criteria carry over into the new filter.
        val filter = AdFilter.Builder()
            .withFilter(listingPresenter.filter)
            .withLocationFilter(locationFilter)
            .build()

        sharedViewModel.filterChanged(filter)
    }

    /**
     * Default view types, replaced in initialize whenever the presenter passes a non-null list.
     */
    private var mAvailableViewTypes: List<ViewType> = listOf(ViewType.LINE, ViewType.MAP)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the binding is stored in the property before the
        // root is returned.
        val binding = FragmentListingBinding.inflate(inflater).also { this.binding = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the fast-filter result listeners as soon as the view exists, before the
        // presenter can open any sheet.
        handleFastFilterSelectionResult()

        // The presenter may outlive the view, so the current parent router is bound again on every
        // view creation.
        val flowRouter = (parentFragment as ViewModelContainer).viewModel.router
        listingPresenter.bindRouter(flowRouter)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            // In a saved search the menu is never inflated (later findItem calls then return null,
            // and the ?. lets them do nothing); the toolbar bears the search's title.
            if (!savedSearch) {
                toolbar.inflateMenu(R.menu.listing)
            } else {
                toolbar.title = screenTitle
            }
            // Every item click is reported as handled, including ids not matched below.
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.actionSearch -> {
                        // The presenter receives the hint text already resolved from resources.
                        val searchHint = toolbar.resources.getString(R.string.location_filter_hint)
                        listingPresenter.searchClicked(searchHint)
                        true
                    }

                    R.id.actionSubscribe -> {
                        listingPresenter.onSavedSearchSubscribeClick()
                        true
                    }

                    else -> true
                }
            }
            toolbar.setTitleTextAppearance(requireContext(), R.style.Typography_H4_Bold)
            toolbar.setSubtitleTextAppearance(requireContext(), R.style.Typography_Body2)
            rvFastFilters.adapter = adapter
            // The size_2x dimension in pixels is used as spacing between chips via
            // SpaceItemDecoration.
            val fastFilterWidth = rvFastFilters.resources.getDimensionPixelSize(R.dimen.size_2x)
            val itemDecoration =
                SpaceItemDecoration(0, 0, fastFilterWidth, 0)
            rvFastFilters.addItemDecoration(itemDecoration)
            searchLayout.root.setSingleOnClickListener(500) { listingPresenter.handleCityClick() }
            btnSwitch.setSingleOnClickListener(500) {
                // The tag holds the view type currently shown, set by updateSwitchButton; before
                // that has run there is no tag and LINE is assumed.
                val clickedViewType = it.tag as? ViewType ?: ViewType.LINE
                listingPresenter.onSwitchViewClicked(clickedViewType)
            }
            searchLayout.iconClear.setSingleOnClickListener { listingPresenter.onLocationFilterCleared() }
        }

        // The Mindbox category view is logged only when the filter has nothing but a category; the
        // page-load event below is logged in every case.
        if (listingPresenter.filter.isOnlyCategory) {
            eventTracker.logEvent(
                Event.ViewCategory(listingPresenter.filter.category.toString()),
                AnalyticsType.MINDBOX
            )
        }

        eventTracker.logEvent(
            Event.PageLoad(
                page = Analytics.Page.LISTING,
                adCategory = listingPresenter.filter.category,
            ),
            AnalyticsType.ANALYTICS3
        )

        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.peekFilter().collect(FilterLocationCollector(this@ListingFragment))
        }
    }

    /**
     * Like the activity-result launchers, this goes through the shared view model rather than the
     * presenter directly.
     */
    override fun changeLocationFilter(adFilter: AdFilter) {
        sharedViewModel.filterChanged(adFilter)
    }

    /**
     * Visibility is computed from the incoming list before it is stored: null or empty falls back
     * to the previously stored list. For example, [LINE] hides the button, while null with the
     * default [LINE, MAP] shows it unless this is a saved search. An empty list is non-null, so it
     * still replaces the stored list afterwards.
     */
    override fun initialize(aAvailableViewTypes: List<ViewType>?, aViewType: ViewType) {
        binding.btnSwitch.isVisible =
            !savedSearch && aAvailableViewTypes.orEmpty().ifEmpty { mAvailableViewTypes }
                .contains(ViewType.MAP)
        aAvailableViewTypes?.let { mAvailableViewTypes = it }
        // initListingContent throws for UNDEFINED or any type other than MAP and LINE.
        initListingContent(aViewType)
    }

    override fun showCategories(info: CategoriesInfo) {
        // The search bar is hidden in saved searches and when
        // info.isRealEstate.isNewNavigationDesignInRealEstate() holds; in that same case the
        // toolbar shows the title and ad count instead.
        binding.searchLayout.root.isVisible = !savedSearch && !info.isRealEstate.isNewNavigationDesignInRealEstate()
        // Forwarded only when the current child is a BaseListingFragment; with no child or another
        // type nothing happens.
        val fragment = childFragmentManager.findFragmentById(R.id.listingContent)
        (fragment as? BaseListingFragment)?.showCategories(info)

        if (info.isRealEstate.isNewNavigationDesignInRealEstate()) {
            setToolbarTitle(info.title, info.adsCount)
        }
    }

    override fun showFastFilters(fastFilters: List<FastFilterItem>) {
        binding.rvFastFilters.isVisible = !savedSearch && fastFilters.isNotEmpty()
        // The adapter is updated even when the row is hidden, so it always holds the latest list.
        adapter.update(fastFilters)

        if (fastFilters.isNotEmpty()) {
            // Returns to the first chip after every non-empty update.
            binding.rvFastFilters.scrollToPosition(0)
        }
    }

    override fun showSearchHint(hint: String, moreCount: String?, isShowClearPlaceIcon: Boolean) =
        with(binding.searchLayout) {
            iconClear.isVisible = isShowClearPlaceIcon
            textSearch.hint = hint
            // A null moreCount clears the suffix hint.
            textSuffix.hint = moreCount
        }

    override fun inflateMenu(isNotAllCategoryList: Boolean) {
        // findItem returns null when the menu was never inflated, so this is then a no-op.
        binding.toolbar.menu.findItem(R.id.actionSubscribe)?.isVisible = isNotAllCategoryList
    }

    override fun showLocationFilterScreen(filterTable: LocationFilterTable, adCategory: Int) {
        val intent =
            LocationFilterActivity.getStartIntent(requireContext(), filterTable, adCategory)
        locationFilterLauncher.launch(intent)
    }

    /**
     * Shown on the child fragment manager; the chosen sorting goes back to the presenter through
     * the select action.
     */
    override fun showSortingChoices(sortingChoices: List<ListingSorting>) {
        SortingBottomSheetFragment.newInstance(sortingChoices).apply {
            setSortingSelectAction { listingPresenter.handleSortBySelection(it) }
        }.show(childFragmentManager)
    }

    /**
     * Runs after onViewCreated, so the views and router are bound before presenter initialization
     * starts calling back into the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listingPresenter.initialize(parentViewType)
    }

    /**
     * Fragment.setFragmentResultListener registers on this fragment's parent fragment manager,
     * which is where the four fast-filter sheets are shown, so their results arrive here; all four
     * keys lead to the same presenter handler.
     */
    private fun handleFastFilterSelectionResult() {
        setFragmentResultListener(".single_choice_result_key") { _, bundle ->
            listingPresenter.handleFastFilterResultSelection(bundle.requireFastFilter())
        }

        setFragmentResultListener(".multi_choice_result_key") { _, bundle ->
            listingPresenter.handleFastFilterResultSelection(bundle.requireFastFilter())
        }

        setFragmentResultListener(".range_choice_result_key") { _, bundle ->
            listingPresenter.handleFastFilterResultSelection(bundle.requireFastFilter())
        }

        setFragmentResultListener(".option_range_choice_result_key") { _, bundle ->
            listingPresenter.handleFastFilterResultSelection(bundle.requireFastFilter())
        }
    }

    /**
     * The presenter is told only when the fragment becomes visible, not when it is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            listingPresenter.onViewVisibleToUser()
        }
    }

    /**
     * The survey shows only while it is not marked complete in prefs and
     * Application.isSurveyAlreadySkipped is not set; completing it saves that state through
     * prefManager.
     */
    override fun showSurveyDialog() {
        ListingSurveySheetFragment.tryToShow(
            parentFragmentManager,
            path = prefManager.getListingSurveyPath().orEmpty(),
            isSurveyNeedShow = !prefManager.isListingSurveyComplete() && !Application.isSurveyAlreadySkipped,
            onSuccessCompleteListener = prefManager::saveListingSurveyComplete,
        )
    }

    override fun showSearchNotification() {
        // A LineListingFragment child stops scrolling before the dialog opens; a map child is left
        // as it is.
        val fragment = childFragmentManager.findFragmentById(R.id.listingContent)
        (fragment as? LineListingFragment)?.stopScrolling()

        // The dialog's confirm action triggers the same subscribe flow as the toolbar subscribe
        // item.
        NotificationDialogFragment.show(requireFragmentManager()) {
            listingPresenter.onSavedSearchSubscribeClick()
        }
    }

    /**
     * Called by the list child at fixed scroll depths: the fifth item may lead to the search
     * notification, the tenth to the survey.
     */
    override fun onScrolledToFifthItem() = listingPresenter.checkForShowSearchNotification()
    override fun onScrolledToTenthItem() = listingPresenter.tryToShowSurvey()

    /**
     * Runs only while attached to an activity; the feedback manager decides whether the dialog is
     * needed and may then start the review flow.
     */
    override fun onScrolledToTwentiesItem() {
        activity?.apply {
            feedbackManager.showFeedbackDialogIfNeed(this) {
                activity.launchReviewFlow()
            }
        }
    }

    /**
     * This and the other choice sheets below are shown on parentFragmentManager so their results
     * reach the listeners set up in handleFastFilterSelectionResult.
     */
    override fun showSingleChoiceFragment(fastFilter: FastFilter) {
        SingleChoiceBottomSheetFragment.newInstance(fastFilter)
            .show(parentFragmentManager)
    }

    override fun showHomeEvaluationSelectScreenBottomSheet(
        postalCode: String,
        adCategory: Int
    ) {
        val screenInfo = HomeEvaluationSelectScreenBottomSheet.ScreenInfo(
            postalCode = postalCode,
            adCategory = adCategory,
        )
        // Shown on parentFragmentManager with the postal code and category packed into ScreenInfo.
        HomeEvaluationSelectScreenBottomSheet
            .newInstance(screenInfo)
            .show(parentFragmentManager)
    }

    override fun showMultiChoiceFragment(fastFilter: FastFilter) {
        MultiChoiceBottomSheetFragment.newInstance(fastFilter)
            .show(parentFragmentManager)
    }

    override fun showRangeChoiceFragment(fastFilter: FastFilter) {
        RangeBottomSheetFragment.newInstance(fastFilter)
            .show(parentFragmentManager)
    }

    override fun showOptionRangeChoiceFragment(fastFilter: FastFilter) {
        OptionRangeBottomSheetFragment.newInstance(fastFilter)
            .show(parentFragmentManager)
    }

    /**
     * A reset builds a filter with category -1, clears the stored cities and location area in
     * prefs, and hands the filter straight to the presenter; otherwise the presenter just reloads.
     */
    override fun onRefresh(aResetFilter: Boolean) {
        if (aResetFilter) {
            val filter = AdFilter.Builder().withCategory(-1).build()
            prefManager.setSelectedCity(HashMultimap.create())
            prefManager.setLocationArea(null)
            listingPresenter.onFilterChanged(filter)
        } else {
            listingPresenter.onRefresh()
        }
    }

    override fun onScrolledToEnd() {
        listingPresenter.onScrolledToEnd()
    }

    /**
     * The click is logged before the presenter opens the ad.
     */
    override fun onItemClicked(liteAd: LiteAd) {
        eventTracker.logEvent(
            Event.AdvertClick(
                page = Analytics.Page.LISTING,
                advertId = liteAd.id,
                adCategory = liteAd.category,
            ),
            AnalyticsType.ANALYTICS3
        )
        listingPresenter.onAdItemClicked(liteAd)
    }

    override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {
        listingPresenter.onFavoriteClicked(liteAd, isChecked)
    }

    /**
     * Wired to the map child in setMapCallbacks; the presenter requests ads for the visible bounds
     * once the camera stops.
     */
    fun onCameraIdle(aBounds: LatLngBounds) {
        listingPresenter.onMapAdRequest(aBounds)
    }

    override fun categoryClicked(categoryId: Int) {
        eventTracker.logEvent(
            Event.CategoryClick(
                page = Analytics.Page.LISTING,
                adCategory = categoryId,
            ),
            AnalyticsType.ANALYTICS3
        )
        listingPresenter.onCategorySelected(categoryId)
    }

    override fun newBuildingCategoryClicked() {
        listingPresenter.newBuildingCategorySelected()
    }

    override fun homeEvaluationClicked(postalCode: String) {
        listingPresenter.homeEvaluationClicked(postalCode)
    }

    /**
     * A null user name becomes an empty string; the intent gets FLAG_ACTIVITY_NEW_TASK before it
     * starts.
     */
    override fun onAuthorClicked(userId: Int, userName: String?) {
        startActivity(
            authorNavigator.getStartIntent(
                requireContext(),
                userId,
                userName.orEmpty()
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun onImageScrolled(liteAd: LiteAd) {
        // Report only the first image swipe per ad
        if (firstImageScrolled[liteAd.id] != true) {
            eventTracker.logEvent(
                Event.PhotoSlideClick(Analytics.Page.LISTING, liteAd.id, liteAd.category),
                AnalyticsType.ANALYTICS3
            )
            eventTracker.logEvent(Event.GalleryListingEvent(liteAd.id), AnalyticsType.INNER)
            // Marked only after both events are logged, so a later swipe on the same ad logs
            // nothing.
            firstImageScrolled[liteAd.id] = true
        }
    }

    override fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo) {
        // Shown on the child fragment manager under the tag "emongoliaInfo".
        EmongoliaInfoSheetFragment.getInstance(emongoliaInfo).show(childFragmentManager, "emongoliaInfo")
    }

    override fun onSubscribeBannerClicked() {
        listingPresenter.onSavedSearchSubscribeClick()
    }

    /**
     * Each branch replaces the content pane and wires callbacks in runOnCommit, because the new
     * child can only be found by id once the transaction has been committed.
     */
    private fun initListingContent(aViewType: ViewType) {
        when (aViewType) {
            ViewType.MAP -> {
                childFragmentManager.beginTransaction()
                    .replace(R.id.listingContent, ListingMapboxFragment.newInstance())
                    .runOnCommit {
                        val fragment = childFragmentManager.findFragmentById(R.id.listingContent)
                        // A hard cast: the committed transaction has just put a
                        // ListingMapboxFragment in the container.
                        setMapCallbacks(fragment as ListingMapboxFragment)
                    }.commit()
            }
            ViewType.LINE -> {
                childFragmentManager.beginTransaction()
                    .replace(R.id.listingContent, LineListingFragment.newInstance())
                    .runOnCommit {
                        val fragment = childFragmentManager.findFragmentById(R.id.listingContent)
                        (fragment as LineListingFragment).apply {
                            setListingUICallback(this@ListingFragment)
                            // Navigation requested by the list goes through the presenter's
                            // flowRouter.
                            openScreenCallback = { listingPresenter.flowRouter.navigateTo(it) }
                        }
                    }.commit()
            }
            else -> throw IllegalArgumentException("ViewType can not be ViewType.UNDEFINED")
        }
    }

    /**
     * The count is shown as plain toString, without adsCountFormat: 12345 appears as "12345".
     */
    private fun setToolbarTitle(pageTitle: String, count: Int) {
        binding.toolbar.title = pageTitle
        binding.toolbar.subtitle = count.toString()
    }

    private fun setMapCallbacks(fragment: ListingMapboxFragment) {
        fragment.setOnCameraIdleCallback(this::onCameraIdle)
        fragment.setOnItemClickAction(this::onItemClicked)
        fragment.setOnFavoriteClickAction(this::onItemFavoriteClicked)
    }

    override fun showList(
        adChanges: AdChanges,
        category: Category?,
        viewType: ViewType,
        isSearchQueryNotEmpty: Boolean,
    ) {
        // MAP goes to the map; every other type, including UNDEFINED, goes to the list.
        when (viewType) {
            ViewType.MAP -> showMap(adChanges, category)
            else -> showList(adChanges, category, isSearchQueryNotEmpty)
        }
    }

    fun showList(adChanges: AdChanges, category: Category?, isSearchQueryNotEmpty: Boolean) {
        val fragment = childFragmentManager.findFragmentById(R.id.listingContent)
        // An existing list child is reused: its callbacks are set again and the data is shown
        // right away, with no transaction.
        if (fragment is LineListingFragment) {
            fragment.apply {
                setListingUICallback(this@ListingFragment)
                openScreenCallback = { listingPresenter.flowRouter.navigateTo(it) }
                // Categories are restored on the presenter before each show call.
                listingPresenter.restoreCategories()
                show(adChanges, category, isSearchQueryNotEmpty)
            }
            return
        }
        // Otherwise a new list child is created and filled once committed; commitAllowingStateLoss
        // lets this run even after the fragment's state has been saved, where commit would throw.
        childFragmentManager.beginTransaction()
            .replace(R.id.listingContent, LineListingFragment.newInstance())
            .runOnCommit {
                val listFragment = childFragmentManager.findFragmentById(R.id.listingContent)
                (listFragment as LineListingFragment).apply {
                    setListingUICallback(this@ListingFragment)
                    openScreenCallback = { listingPresenter.flowRouter.navigateTo(it) }
                    listingPresenter.restoreCategories()
                    show(adChanges, category, isSearchQueryNotEmpty)
                }
            }.commitAllowingStateLoss()
    }

    private fun showMap(aAdChanges: AdChanges, aAdCategory: Category?) {
        val fragment = childFragmentManager.findFragmentById(R.id.listingContent)
        // Same reuse-or-replace pattern as the list, but the replacing transaction uses plain
        // commit.
        if (fragment is ListingMapboxFragment) {
            setMapCallbacks(fragment)
            fragment.showMapData(aAdChanges)
        } else {
            childFragmentManager.beginTransaction()
                .replace(R.id.listingContent, ListingMapboxFragment.newInstance())
                .runOnCommit {
                    val listFragment = childFragmentManager.findFragmentById(R.id.listingContent)
                    (listFragment as ListingMapboxFragment).apply {
                        setMapCallbacks(this)
                        showMapData(aAdChanges)
                    }
                }.commit()
        }
    }

    override fun showLoadingProgress() {
        // The instance hash code in the log tells apart several ListingFragment instances.
        Timber.v("%s@%d showLoadingProgress", javaClass.simpleName, hashCode())
        val fragment = childFragmentManager.findFragmentById(R.id.listingContent)
        (fragment as? BaseListingFragment)?.showLoadingProgress()
    }

    override fun showProgress(show: Boolean) {
        val fragment = childFragmentManager.findFragmentById(R.id.listingContent)
        (fragment as? BaseListingFragment)?.showProgress(show)
    }

    override fun hideLoadingProgress(showClearFilter: Boolean, hasError: Boolean) {
        Timber.v("%s@%d hideLoadingProgress", javaClass.simpleName, hashCode())
        val fragment = childFragmentManager.findFragmentById(R.id.listingContent)
        (fragment as? BaseListingFragment)?.hideLoadingProgress(showClearFilter, hasError)
    }

    override fun showAdDetails(aAd: LiteAd, aAuthorAds: Boolean) {
        Timber.v("%s@%d showAdDetails %d", javaClass.simpleName, hashCode(), aAd.id)
        // The ad is saved through toAdItemAndSave before the detail screen opens.
        aAd.toAdItemAndSave()
        val intent = AdActivity.advertDetailIntent(
            context = requireContext(),
            advertId = aAd.id,
        )
        // The authors-ads flag is added only when requested; absent otherwise.
        if (aAuthorAds) intent.putExtra("net.syverix.jacars.EXTRA_AUTHORS_AD_ITEMS", true)
        // A returned category id in this request's result is handled in onActivityResult.
        startActivityForResult(intent, 1898)
    }

    override fun showLoginWithFavorite(aAdId: Int) {
        startActivityForResult(
            LogInActivity.getStartIntent(requireContext(), aAdId),
            123
        )
    }

    /**
     * The current filter, the location flag and the feature toggles all go to FiltersActivityV1;
     * its result comes back through filterLauncher.
     */
    override fun showFilterActivity(aFilter: AdFilter, shoulShowLocationFilter: Boolean) {
        filterLauncher.launch(
            FiltersActivityV1.getStartIntent(
                requireContext(),
                aFilter,
                shoulShowLocationFilter,
                featureToggleProvider
            )
        )
    }

    /**
     * Only a CategorySupportListingFragment child is reset; any other child ignores this.
     */
    override fun resetScrolling() {
        (childFragmentManager.findFragmentById(R.id.listingContent) as? CategorySupportListingFragment)?.resetScrolling()
    }

    override fun setSubscriberForSavedSearch(savedSearch: SavedSearchModel, isMapViewType: Boolean) {
        // Compared with SavedSearchModel.EMPTY: an equal model gets the outline icon, any other
        // the filled one.
        val iconId = if (savedSearch == SavedSearchModel.EMPTY) {
            R.drawable.ic_favorite_search
        } else {
            R.drawable.ic_favorite_search_fill
        }
        // Forces the subscribe item visible; with no inflated menu findItem is null and nothing
        // happens.
        binding.toolbar.menu.findItem(R.id.actionSubscribe)?.apply {
            isVisible = true
            icon = context?.drawable(iconId)
        }
    }

    override fun showLoginWithSavedModel(aSavedSearch: SavedSearchModel?) {
        // Progress is shown before login starts; the result under request code 11 later verifies
        // or cancels the saved search.
        showProgress(true)
        startActivityForResult(LogInActivity.getStartIntent(requireContext()), 11)
    }

    override fun showSavedSearchError(aMessage: String?) {
        Toast.makeText(requireActivity(), aMessage, Toast.LENGTH_SHORT).show()
    }

    override fun updateSwitchButton(viewType: ViewType) {
        // The button offers the other mode: while the map shows it reads as list with the list
        // icon, and the reverse for the list.
        val isMapType = viewType === ViewType.MAP
        binding.btnSwitch.apply {
            text = getString(if (isMapType) R.string.menu_list else R.string.menu_map)
            chipIcon = requireContext().drawable(if (isMapType) R.drawable.ic_list else R.drawable.ic_map)
            // The tag keeps the current type, which the switch click handler reads back.
            tag = viewType
        }
    }

    /**
     * Toolbar navigation clicks also end up here.
     */
    override fun onBackPressed() = listingPresenter.onBackPressed()

    // Request codes: 11 - login for saved search, 123 - login for favorite, 1898 - ad details
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on the result code first, then on the request code, so the same request code
        // can mean different actions.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    11 -> listingPresenter.verifySavedSearch()
                    // A category id of -1 or a missing extra counts as none; for example a
                    // returned 5 calls onBreadcrumbClicked(5).
                    1898 ->
                        data?.extras?.getInt("tj.somon.somontj.category_id", -1)
                            ?.takeIf { it != -1 }
                            ?.let(listingPresenter::onBreadcrumbClicked)
                }
            }
            RESULT_CANCELED -> {
                when (requestCode) {
                    11 -> listingPresenter.onCancelSavedSearch()
                    123 -> {
                        // When favorite login is cancelled, the ad id comes from the result or is
                        // -1, and the favorite is set to false.
                        val intExtra = data?.getIntExtra("EXTRA_AD_ITEM_IDS", -1) ?: -1
                        listingPresenter.onFavoriteClicked(intExtra, false)
                    }
                }
            }
        }
    }

    /**
     * Opens the area picker with the presenter's current filter; its result comes back through
     * locationAreaLauncher.
     */
    override fun showFilterLocationActivity() {
        locationAreaLauncher.launch(
            FilterLocationActivity.getIntent(
                requireContext(),
                listingPresenter.filter
            )
        )
    }

    companion object {

        /**
         * Dot for grouping and comma for decimals, with up to three fraction digits: 1234567
         * formats as "1.234.567" and 1234.5 as "1.234,5".
         */
        val adsCountFormat = DecimalFormat(
            "#,##0.###",
            DecimalFormatSymbols().apply {
                decimalSeparator = ','
                groupingSeparator = '.'
            }
        )

        /**
         * Builds the arguments that the delegates read; each call stores a new UUID, and the title
         * is stored only when non-null, so otherwise the delegate's null default applies.
         */
        fun create(
            filter: AdFilter,
            aParentViewType: ViewType = ViewType.UNDEFINED,
            newAds: ArrayList<Int> = arrayListOf(),
            savedSearch: Boolean = false,
            savedSearchId: Int = -1,
            screenTitle: String? = null,
        ): ListingFragment {
            return ListingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("net.syverix.jacars.EXTRA_AD_FILTER", filter)
                    // The enum is stored as Serializable under the key the parentViewType delegate
                    // reads.
                    putSerializable("net.syverix.jacars.EXTRA_PARENT_CATEGORY_VIEW_TYPE", aParentViewType)
                    putString("net.syverix.jacars.EXTRA_LISTING_UUID", UUID.randomUUID().toString())
                    putIntegerArrayList("net.syverix.jacars.EXTRA_NEW_AD_IDS", newAds)
                    putBoolean("net.syverix.jacars.EXTRA_SAVED_SEARCH", savedSearch)
                    putInt("net.syverix.jacars.EXTRA_SEARCH_ID", savedSearchId)
                    if (screenTitle != null) {
                        putString("net.syverix.jacars.EXTRA_SCREEN_TITLE", screenTitle)
                    }
                }
            }
        }
    }
}
