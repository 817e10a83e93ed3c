/*
 * Shows a paged list of new buildings, with fast filters, a location filter, search and sorting,
 * and turns every user action into a NewBuildingListEvent passed to the view model's
 * processUIEvent. The view model answers through handleState, either with a full UiState that
 * redraws the title, search bar, items and filter chips, or with one-shot effects that open bottom
 * sheets and screens or update the paging flags. Filter sheets are shown on the parent fragment
 * manager and report back through fragment result keys. The sorting sheet instead reports through
 * a callback set on it. The scroll listener reads isLastPage and isPageLoading, which only the
 * effects set.
 */
package com.syverix.presentation.newbuilding

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.syverix.domain.SearchResult
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.presentation.newbuilding.bottomsheets.SortingBottomSheetFragment
import com.aldenex.base.providesFactory
import com.aldenex.extensions.lazyViewModel
import com.aldenex.extensions.requireFastFilter
import com.aldenex.fastfiltermodals.MultiChoiceBottomSheetFragment
import com.aldenex.fastfiltermodals.OptionRangeBottomSheetFragment
import com.aldenex.fastfiltermodals.RangeBottomSheetFragment
import com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment
import com.aldenex.view.recyclerview.PaginationScrollListener
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentNewBuildingListBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.push.PushType
import tj.somon.somontj.ui.categories.SpaceItemDecoration

@AndroidEntryPoint
class NewBuildingListFragment :
    Hilt_NewBuildingListFragment(
        FragmentNewBuildingListBinding::inflate
    ) {

    @Inject
    lateinit var factory: NewBuildingListViewModel.Factory

    /**
     * Built lazily from the injected factory, so the view model must not be touched before
     * injection has filled factory.
     */
    override val viewModel: NewBuildingListViewModel by lazyViewModel {
        providesFactory {
            factory.create(GlideSyverix.with(this))
        }
    }

    /**
     * Both adapters are fields that outlive the view, which is why onDestroyView detaches them
     * from their RecyclerViews.
     */
    private val fastFilterAdapter = GroupieAdapter()
    private val itemsAdapter = GroupieAdapter()

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the fragment is started. Cancelled results are ignored, and an OK result without the
     * table extra makes requireNotNull throw.
     */
    private val locationFilterLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.let { data ->
                val locationFilterTableSelected: LocationFilterTable =
                    requireNotNull(data.getParcelableExtra<LocationFilterTable>(LocationFilterTable::class.java.name))
                viewModel.processUIEvent(
                    NewBuildingListEvent.LocationFilterChanged(locationFilterTableSelected)
                )
            }
        }
    }

    /**
     * Mirrors of the view model's paging state, written only by the UpdateLastPageState and
     * UpdateLoadingState effects.
     */
    private var isLastPage = false
    private var isPageLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate and only without saved state, so it fires once rather than on
        // every recreation.
        @Suppress("DEPRECATION")
        arguments?.getParcelable<NewBuildingsFlowArgs>(NewBuildingsFlowArgs::class.java.name)?.let {
            if (savedInstanceState == null && it.isOpenedFromDeeplink) {
                viewModel.processUIEvent(NewBuildingListEvent.OpenedFromDeeplink(it.newBuilding))
            }
        }
    }

    /**
     * Setting the adapters to null happens before the super call.
     */
    override fun onDestroyView() {
        binding?.rvFastFilters?.adapter = null
        binding?.rvItems?.adapter = null
        super.onDestroyView()
    }

    override fun initViews(binding: FragmentNewBuildingListBinding) {
        // A pending NewBuilding push is popped and turned into an event to open its detail screen.
        // The cast depends on the popped entry being the type that was just checked, and a null
        // slug is dropped.
        if (isContainProxyType(PushType.NewBuilding())) {
            (popPushProxyType() as PushType.NewBuilding).slug?.let {
                viewModel.processUIEvent(NewBuildingListEvent.OpenDetailFromPush(it))
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            viewModel.processUIEvent(NewBuildingListEvent.Back)
        }

        binding.searchLayout.root.setSingleOnClickListener {
            viewModel.processUIEvent(NewBuildingListEvent.LocationFilterClick)
        }

        binding.searchLayout.iconClear.setSingleOnClickListener {
            viewModel.processUIEvent(NewBuildingListEvent.LocationFilterClearClick)
        }

        binding.iconSearch.setSingleOnClickListener {
            viewModel.processUIEvent(NewBuildingListEvent.OnSearchClicked)
        }

        // The spacing decoration is added here, on each newly created view, so it is not stacked
        // on one RecyclerView.
        binding.rvFastFilters.run {
            adapter = fastFilterAdapter
            addItemDecoration(
                SpaceItemDecoration(
                    endSpace = resources.getDimensionPixelSize(R.dimen.size_2x)
                )
            )
        }
        binding.rvItems.run {
            adapter = itemsAdapter
        }
        // Must run after the adapter is set. The listener casts rvItems' layout manager to
        // LinearLayoutManager, which throws if the layout does not provide one.
        addScrollListener(binding)

        binding.btnSwitch.setSingleOnClickListener {
            viewModel.processUIEvent(NewBuildingListEvent.OnMapView)
        }

        initFastFilterResultListeners()
    }

    /**
     * UiState redraws the screen, and every other branch is a one-shot effect. The four filter
     * sheets are shown on parentFragmentManager, where initFastFilterResultListeners listens for
     * their results.
     */
    override fun handleState(state: NewBuildingListState) {
        when (state) {
            is NewBuildingListState.UiState -> handleUiState(state)
            is NewBuildingListState.Effect.ShowSingleFeatureChoiceScreen -> {
                SingleChoiceBottomSheetFragment.newInstance(
                    state.fastFilter,
                ).show(parentFragmentManager)
            }

            is NewBuildingListState.Effect.ShowMultiFeatureChoiceScreen -> {
                MultiChoiceBottomSheetFragment.newInstance(
                    state.fastFilter,
                ).show(parentFragmentManager)
            }

            is NewBuildingListState.Effect.ShowRangeChoiceScreen -> {
                RangeBottomSheetFragment.newInstance(
                    state.fastFilter,
                ).show(parentFragmentManager)
            }

            is NewBuildingListState.Effect.ShowSortingMenu -> {
                // Sorting goes through handleFastFiltersClick rather than a result key.
                handleFastFiltersClick(state.sortingChoices)
            }

            is NewBuildingListState.Effect.ShowOptionRangeChoiceScreen -> {
                OptionRangeBottomSheetFragment.newInstance(
                    state.fastFilter,
                ).show(parentFragmentManager)
            }

            is NewBuildingListState.Effect.UpdateLastPageState -> {
                isLastPage = state.isLastPage
            }

            is NewBuildingListState.Effect.UpdateLoadingState -> {
                isPageLoading = state.isPageLoading
            }

            is NewBuildingListState.Effect.OpenLocationFilterScreen -> {
                locationFilterLauncher.launch(
                    LocationFilterActivity.getStartIntent(
                        requireContext(),
                        state.locationFilter
                    )
                )
            }
        }
    }

    private fun initFastFilterResultListeners() {
        // Each key must match the one its sheet sets. All four filter kinds feed the same
        // HandleFastFeatureResult event, carrying the edited filter taken from the bundle.
        setFragmentResultListener(".single_choice_result_key") { _, result ->
            viewModel.processUIEvent(NewBuildingListEvent.HandleFastFeatureResult(result.requireFastFilter()))
        }
        setFragmentResultListener(".multi_choice_result_key") { _, result ->
            viewModel.processUIEvent(NewBuildingListEvent.HandleFastFeatureResult(result.requireFastFilter()))
        }
        setFragmentResultListener(".range_choice_result_key") { _, result ->
            viewModel.processUIEvent(NewBuildingListEvent.HandleFastFeatureResult(result.requireFastFilter()))
        }
        setFragmentResultListener(".option_range_choice_result_key") { _, result ->
            viewModel.processUIEvent(NewBuildingListEvent.HandleFastFeatureResult(result.requireFastFilter()))
        }

        // From TIRAMISU on, the typed getParcelable overload is used, and older versions fall back
        // to the deprecated one. If the parcelable is missing, requireNotNull throws instead of
        // sending a null result.
        setFragmentResultListener(".search_result") { _, bundle ->
            val searchResult: SearchResult = requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(SearchResult::class.java.name, SearchResult::class.java)
                } else {
                    bundle.getParcelable<SearchResult>(SearchResult::class.java.name)
                }
            )
            viewModel.processUIEvent(NewBuildingListEvent.HandleSearchResult(searchResult))
        }
    }

    private fun handleFastFilters(filters: List<FastFilterItem>) {
        // The whole filter group is hidden when the list is empty, for example when zero filters
        // come back.
        binding?.fastFilterGroup?.isVisible = filters.isNotEmpty()
        fastFilterAdapter.update(filters)
    }

    private fun addScrollListener(binding: FragmentNewBuildingListBinding) {
        binding.rvItems.addOnScrollListener(
            object : PaginationScrollListener(binding.rvItems.layoutManager as LinearLayoutManager) {
                override fun loadMoreItems() {
                    // Only signals the view model. The page size and offset are kept there.
                    viewModel.processUIEvent(NewBuildingListEvent.FetchNewBuildings)
                }

                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return isPageLoading
                }
            }
        )
    }

    private fun handleUiState(state: NewBuildingListState.UiState) {
        binding?.run {
            // A search title takes priority over the plain title. If searchTitle is null and title
            // is "", the title view is hidden.
            val screenTitle = state.searchTitle ?: state.title
            textScreenTitle.text = screenTitle
            textScreenTitle.isVisible = screenTitle.isNotEmpty()
            searchLayout.textSearch.hint = state.placesTitle
            searchLayout.textSuffix.text = state.moreLocationsCount
            // GONE rather than INVISIBLE, so the clear icon takes no space when no place is
            // selected.
            searchLayout.iconClear.visibility =
                if (state.isShowClearPlaceIcon) View.VISIBLE else View.GONE
            // Items and fast filters are sent in full on each UiState, and the Groupie adapters
            // update only the rows that changed.
            itemsAdapter.update(state.items)
            handleFastFilters(state.fastFilterItems)
        }
    }

    /**
     * A new sheet is built for each effect, and the selected sort is returned through the callback
     * set on this instance. It is shown on childFragmentManager, unlike the filter sheets.
     */
    private fun handleFastFiltersClick(sortingChoices: List<ListingSorting>) {
        val fragment = SortingBottomSheetFragment.newInstance(sortingChoices)
        fragment.setSortingSelectAction { sort ->
            viewModel.processUIEvent(NewBuildingListEvent.SortingChanged(sort))
        }
        fragment.show(childFragmentManager)
    }

    companion object {
        /**
         * onCreate reads the NewBuildingsFlowArgs back from arguments under its class name.
         */
        fun newInstance(args: NewBuildingsFlowArgs): NewBuildingListFragment =
            NewBuildingListFragment().apply {
                arguments = args.toBundle()
            }
    }
}
