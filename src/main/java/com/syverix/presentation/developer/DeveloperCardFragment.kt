/*
 * Shows a developer's card screen: a paged RecyclerView filled by a Groupie adapter, plus toolbar,
 * call and more buttons that only forward events to DeveloperCardViewModel. The view model is
 * built lazily from the injected factory with the developer from the arguments. Its output comes
 * back through handleState: UiState replaces the list items, and effects open bottom sheets or set
 * the two paging flags that the scroll listener reads. Fast-filter sheets are shown on
 * parentFragmentManager, which is also where the fragment-ktx setFragmentResultListener registers,
 * so their results come back here as HandleFastFeatureResult events.
 */
package com.syverix.presentation.developer

import android.os.Build
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syverix.domain.newbuilding.Developer
import com.syverix.presentation.newbuilding.bottomsheets.AdvertisingTextBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment
import com.aldenex.DomainModel
import com.aldenex.extensions.addSystemBottomPadding
import com.aldenex.extensions.addSystemTopPadding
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
import kotlinx.parcelize.Parcelize
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentDeveloperCardBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener

@AndroidEntryPoint
class DeveloperCardFragment : Hilt_DeveloperCardFragment<FragmentDeveloperCardBinding, DeveloperCardState, DeveloperCardViewModel>(
    FragmentDeveloperCardBinding::inflate
) {

    /**
     * Argument bundle for this screen: developer is passed to the view model factory, and advertId
     * is only forwarded to the email screen opened from the contacts sheet.
     */
    @Parcelize
    data class ScreenInfo(val developer: Developer, val advertId: Long) : DomainModel

    /**
     * Filled by Hilt during attach, so viewModel must not be touched before then; its lazy
     * initializer is what reads this factory.
     */
    @Inject
    lateinit var factory: DeveloperCardViewModel.Factory

    /**
     * Arguments are stored under the ScreenInfo class name; the typed getParcelable overload
     * exists only from API 33, so older versions use the deprecated call.
     */
    val args: ScreenInfo by lazy {
        val screenInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ScreenInfo::class.java.name)
        }
        // Throws IllegalArgumentException if the fragment was opened without a bundle or under a
        // different key than the ScreenInfo class name.
        requireNotNull(screenInfo)
    }

    /**
     * Built on first access from args.developer and the result of GlideSyverix.with for this
     * fragment; any later access reuses the same instance.
     */
    override val viewModel: DeveloperCardViewModel by lazyViewModel {
        factory.create(args.developer, GlideSyverix.with(this@DeveloperCardFragment))
    }

    /**
     * The adapter lives as long as the fragment, not its view, so it keeps its items across view
     * recreation.
     */
    private val adapter = GroupieAdapter()

    /**
     * Both flags are written only by UpdateLastPageState and UpdateLoadingState effects and read
     * by the pagination listener to decide whether to request another page.
     */
    var isLastPage: Boolean = false
    var isPageLoading: Boolean = false

    override val isShowBottomNavigation = false

    /**
     * The RecyclerView's adapter is cleared first because the adapter outlives the view; a
     * still-attached adapter would keep the destroyed RecyclerView referenced.
     */
    override fun onDestroyView() {
        binding?.rvItems?.adapter = null
        super.onDestroyView()
    }

    override fun initViews(binding: FragmentDeveloperCardBinding) = with(binding) {
        // System bar padding is added only from API 30 upward; older versions leave root and app
        // bar padding unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root.addSystemBottomPadding()
            appBarLayout.addSystemTopPadding()
        }

        toolbar.setNavigationOnClickListener {
            viewModel.processUIEvent(DeveloperCardEvent.Back)
        }

        rvItems.adapter = adapter
        // The listener casts the RecyclerView's layout manager to LinearLayoutManager, so the
        // layout must set one; a null or different manager throws here.
        addScrollListener(rvItems)
        btnCall.setSingleOnClickListener {
            viewModel.processUIEvent(DeveloperCardEvent.CallClick)
        }

        btnMore.setSingleOnClickListener {
            viewModel.processUIEvent(DeveloperCardEvent.MoreActionClick)
        }

        initFastFilterResultListeners()
    }

    private fun initFastFilterResultListeners() {
        // All four keys are handled the same way: the bundle's fast filter is wrapped in one
        // event, so the view model does not learn which sheet produced it.
        setFragmentResultListener(".single_choice_result_key") { _, bundle ->
            viewModel.processUIEvent(DeveloperCardEvent.HandleFastFeatureResult(bundle.requireFastFilter()))
        }
        setFragmentResultListener(".multi_choice_result_key") { _, bundle ->
            viewModel.processUIEvent(DeveloperCardEvent.HandleFastFeatureResult(bundle.requireFastFilter()))
        }
        setFragmentResultListener(".range_choice_result_key") { _, bundle ->
            viewModel.processUIEvent(DeveloperCardEvent.HandleFastFeatureResult(bundle.requireFastFilter()))
        }
        setFragmentResultListener(".option_range_choice_result_key") { _, bundle ->
            viewModel.processUIEvent(DeveloperCardEvent.HandleFastFeatureResult(bundle.requireFastFilter()))
        }
    }

    private fun addScrollListener(rvItems: RecyclerView) {
        rvItems.addOnScrollListener(object : PaginationScrollListener(rvItems.layoutManager as LinearLayoutManager) {
            // Each time the listener asks for more items the view model gets FetchNewBuildings;
            // duplicate requests are held back only by isPageLoading and isLastPage.
            override fun loadMoreItems() = viewModel.processUIEvent(DeveloperCardEvent.FetchNewBuildings)
            override fun isLastPage(): Boolean = isLastPage
            override fun isLoading(): Boolean = isPageLoading
        })
    }

    override fun handleState(state: DeveloperCardState) {
        when (state) {
            is DeveloperCardState.UiState -> handleUiState(state)
            is DeveloperCardState.Effect.ShowContactDetail -> {
                // The contacts sheet is shown on childFragmentManager; its write-us action opens
                // the email screen with an empty email when no contacts are present.
                DeveloperContactsBottomSheetFragment.newInstance(state.developer, state.contacts)
                    .apply {
                        setWriteUsClickAction {
                            findNavController().navigate(
                                R.id.emailSendingFragment,
                                EmailSendingFragment.ScreenInfo(
                                    name = state.developer.name,
                                    email = state.contacts?.email.orEmpty(),
                                    contactType = "developer",
                                    id = state.developer.id,
                                    advertId = args.advertId,
                                ).toBundle(),
                            )
                        }
                    }.show(childFragmentManager)
            }
            is DeveloperCardState.Effect.ShowDescriptionScreen -> AdvertisingTextBottomSheetFragment.newInstance(
                title = state.title,
                description = state.description,
            ).show(childFragmentManager)
            is DeveloperCardState.Effect.UpdateLoadingState -> {
                // This value is what isLoading returns, so while it is true the scroll listener
                // does not request another page.
                isPageLoading = state.isPageLoading
            }
            is DeveloperCardState.Effect.UpdateLastPageState -> {
                // Once true, isLastPage stops all further page requests until an effect sets it
                // back to false.
                isLastPage = state.isLastPage
            }
            is DeveloperCardState.Effect.ShowSingleFeatureChoiceScreen -> {
                // Choice sheets go on parentFragmentManager so their fragment results reach the
                // listeners set in initFastFilterResultListeners.
                SingleChoiceBottomSheetFragment.newInstance(state.fastFilter).show(
                    parentFragmentManager,
                )
            }
            is DeveloperCardState.Effect.ShowMultiFeatureChoiceScreen -> {
                MultiChoiceBottomSheetFragment.newInstance(state.fastFilter).show(
                    parentFragmentManager,
                )
            }
            is DeveloperCardState.Effect.ShowRangeChoiceScreen -> {
                RangeBottomSheetFragment.newInstance(
                    state.fastFilter,
                ).show(parentFragmentManager)
            }
            is DeveloperCardState.Effect.ShowOptionRangeChoiceScreen -> {
                OptionRangeBottomSheetFragment.newInstance(state.fastFilter).show(
                    parentFragmentManager,
                )
            }
            is DeveloperCardState.Effect.ShowDescriptionTextScreen ->
                AdvertisingTextBottomSheetFragment.newInstance(
                    state.title,
                    state.description,
                ).show(childFragmentManager)
        }
    }

    private fun handleUiState(state: DeveloperCardState.UiState) {
        // Groupie's update diffs the new groups against the current ones, so an unchanged list
        // produces no item changes.
        adapter.update(state.items)
    }
}
