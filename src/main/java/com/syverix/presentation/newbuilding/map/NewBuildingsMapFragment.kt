/*
 * Shows new buildings on a map with a row of fast filters above it, and turns view-model states
 * into screen changes. The view model's state flow is read in two places: handleState gets every
 * state, while the Compose content keeps only UiState values for the map. In handleState, UiState
 * refreshes the filter row and each Effect opens one bottom sheet. Filter sheets send their
 * choices back as fragment results under four string keys, and each one is passed to the view
 * model as HandleFastFeatureResult.
 */
package com.syverix.presentation.newbuilding.map

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.presentation.newbuilding.bottomsheets.mapNewBuilding.MapNewBuildingBottomSheetFragment
import com.syverix.presentation.newbuilding.map.components.NewBuildingMapScreen
import com.syverix.presentation.newbuilding.map.components.ViewTypeButton
import com.aldenex.Dimens
import com.aldenex.extensions.lazyViewModel
import com.aldenex.extensions.requireFastFilter
import com.aldenex.fastfiltermodals.MultiChoiceBottomSheetFragment
import com.aldenex.fastfiltermodals.OptionRangeBottomSheetFragment
import com.aldenex.fastfiltermodals.RangeBottomSheetFragment
import com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentMapBoxBinding
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel

/**
 * Screen for new buildings on a map; the generated Hilt base class gives it the layout binding,
 * the state type and the view model.
 */
@AndroidEntryPoint
class NewBuildingsMapFragment :
    Hilt_NewBuildingsMapFragment<FragmentMapBoxBinding, NewBuildingsMapState, NewBuildingsMapViewModel>(
        FragmentMapBoxBinding::inflate
    ) {

    companion object

    /**
     * Injected by Hilt in onAttach, so it is set before the lazy viewModel below first calls
     * create.
     */
    @Inject
    lateinit var factory: NewBuildingsMapViewModel.Factory

    @Inject
    lateinit var languageProvider: LanguageProvider

    /**
     * Made once per fragment instance and kept across view re-creation, which is why onDestroyView
     * detaches it from the RecyclerView.
     */
    private val fastFilterAdapter = GroupieAdapter()

    /**
     * The factory gets parentFragmentManager, the same manager the filter sheets in handleState
     * are shown on.
     */
    override val viewModel: NewBuildingsMapViewModel by lazyViewModel { factory.create(parentFragmentManager) }

    /**
     * Scoped to the activity, so this screen shares the router with other fragments of that
     * activity.
     */
    private val routerViewModel by activityViewModels<CategoriesViewModel>()

    /**
     * The clear runs after super.onCreate on every creation, including after a configuration
     * change, when the store would otherwise still hold the earlier instances.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Drops the view models kept in this fragment's own store
        viewModelStore.clear()
    }

    /**
     * The adapter is unset before super runs, so the RecyclerView stops holding the long-lived
     * fastFilterAdapter while the binding is still reachable.
     */
    override fun onDestroyView() {
        binding?.rvFastFilters?.adapter = null
        super.onDestroyView()
    }

    override fun initViews(binding: FragmentMapBoxBinding) {
        with(binding) {
            toolbar.setNavigationOnClickListener { closeFlow() }

            rvFastFilters.apply {

                // This size is used as the top margin the decoration puts on filter lines.
                val topPadding = resources.getDimensionPixelSize(R.dimen.size_2x)

                adapter = fastFilterAdapter
                addItemDecoration(
                    SpaceItemDecoration(
                        lineTopMargin = topPadding,
                    )
                )
            }
            // Runs on every view creation; a new listener for the same key replaces the old one.
            initFastFilterResultListeners()
            composeView.setContent {
                // Until the first UiState arrives, the screen draws a default UiState();
                // collection stops while the lifecycle is below STARTED.
                val fragmentState = viewModel.provideState()
                    .filterIsInstance<NewBuildingsMapState.UiState>()
                    .collectAsStateWithLifecycle(NewBuildingsMapState.UiState())
                SyverixAppTheme {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The language is read each time this content recomposes, not once.
                        NewBuildingMapScreen(
                            state = fragmentState.value,
                            language = languageProvider.getLanguage(),
                            setEvent = viewModel::processUIEvent,
                        )
                        // Placed after the map inside the Box, so it is drawn on top of it at the
                        // bottom centre.
                        ViewTypeButton(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = Dimens.size6x),
                            onClickAction = { viewModel.processUIEvent(NewBuildingsMapEvent.OnSwitchViewClick) },
                        )
                    }
                }
            }
        }
    }

    private fun closeFlow() {
        // Leaves this screen through the activity-scoped router rather than popping the fragment
        // itself.
        routerViewModel.router.exit()
    }

    /**
     * Effects 1–4 open filter sheets on parentFragmentManager; the building card goes on
     * childFragmentManager instead.
     */
    override fun handleState(state: NewBuildingsMapState) {
        when (state) {
            is NewBuildingsMapState.UiState -> handleFastFilters(state.fastFilterItems)

            is NewBuildingsMapState.Effect.ShowOptionRangeChoiceScreen -> {
                OptionRangeBottomSheetFragment.newInstance(
                    fastFilter = state.fastFilter,
                ).show(parentFragmentManager)
            }

            is NewBuildingsMapState.Effect.ShowRangeChoiceScreen -> {
                RangeBottomSheetFragment.newInstance(
                    fastFilter = state.fastFilter,
                ).show(parentFragmentManager)
            }

            is NewBuildingsMapState.Effect.ShowMultiFeatureChoiceScreen -> {
                MultiChoiceBottomSheetFragment.newInstance(
                    fastFilter = state.fastFilter,
                ).show(parentFragmentManager)
            }

            is NewBuildingsMapState.Effect.ShowSingleFeatureChoiceScreen -> {
                SingleChoiceBottomSheetFragment.newInstance(
                    fastFilter = state.fastFilter
                ).show(parentFragmentManager)
            }

            is NewBuildingsMapState.Effect.ShowNewBuildingCard -> {
                // Each callback wraps the building from this effect into its event, so open and
                // close refer to the card that was shown.
                MapNewBuildingBottomSheetFragment.newInstance(
                    newBuilding = state.newBuilding,
                ).apply {
                    setOnClickAction { viewModel.processUIEvent(NewBuildingsMapEvent.OpenNewBuildingCard(state.newBuilding)) }
                    setOnCloseAction { viewModel.processUIEvent(NewBuildingsMapEvent.CloseNewBuildingCard(state.newBuilding)) }
                    // The value the sheet passes in is forwarded to PhotoScrolled unchanged.
                    setOnPhotoScrolledAction { viewModel.processUIEvent(NewBuildingsMapEvent.PhotoScrolled(it)) }
                    // This runs against the same childFragmentManager the new card is then shown
                    // in: the screen's own, not the new sheet's.
                    closePreviousInNeed(this@NewBuildingsMapFragment.childFragmentManager)
                }.show(childFragmentManager)
            }
        }
    }

    private fun handleFastFilters(filters: List<FastFilterItem>) {
        // With an empty list the row is hidden, not drawn as a blank strip.
        binding?.rvFastFilters?.isVisible = filters.isNotEmpty()
        // GroupieAdapter.update diffs the new items against the current ones instead of redrawing
        // the whole list.
        fastFilterAdapter.update(filters)
    }

    private fun initFastFilterResultListeners() {
        // All four keys lead to the same event; only the sheet that sent the filter differs.
        setFragmentResultListener(".single_choice_result_key") { _, bundle ->
            val fastFilter = bundle.requireFastFilter()
            viewModel.processUIEvent(NewBuildingsMapEvent.HandleFastFeatureResult(fastFilter))
        }

        setFragmentResultListener(".multi_choice_result_key") { _, bundle ->
            val fastFilter = bundle.requireFastFilter()
            viewModel.processUIEvent(NewBuildingsMapEvent.HandleFastFeatureResult(fastFilter))
        }

        setFragmentResultListener(".range_choice_result_key") { _, bundle ->
            val fastFilter = bundle.requireFastFilter()
            viewModel.processUIEvent(NewBuildingsMapEvent.HandleFastFeatureResult(fastFilter))
        }

        setFragmentResultListener(".option_range_choice_result_key") { _, bundle ->
            val fastFilter = bundle.requireFastFilter()
            viewModel.processUIEvent(NewBuildingsMapEvent.HandleFastFeatureResult(fastFilter))
        }
    }

}
