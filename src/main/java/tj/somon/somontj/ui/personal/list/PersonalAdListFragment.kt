/*
 * Shows a paged list of the user's own adverts for one advert status, sending user actions to
 * PersonalListViewModel as PersonalListEvent values and reacting to the states and effects it
 * emits. Pull-to-refresh, scrolling near the end and results from the advert detail screen each
 * become an event. Effects either update the adapter, set the isLoading and isLastPage flags that
 * the scroll listener reads, start activities, or pass a changed advert to the activity-scoped
 * AppViewModel. Changes reported by that shared view model are collected from onCreate and sent
 * back to this fragment's view model.
 */
package tj.somon.somontj.ui.personal.list

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.databinding.MyAdsFragmentBinding
import tj.somon.somontj.ui.base.AppViewModel
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import com.aldenex.view.recyclerview.PaginationScrollListener as EndlessScrollListener

@AndroidEntryPoint
class PersonalAdListFragment : Hilt_PersonalAdListFragment<MyAdsFragmentBinding, PersonalListState, PersonalListViewModel>(
    MyAdsFragmentBinding::inflate
) {
    companion object {
        /**
         * The view model factory reads the status back from these arguments, so a fragment built
         * without them throws when its view model is first created.
         */
        fun newInstance(type: AdvertStatus) = PersonalAdListFragment().apply {
            arguments = type.toBundle()
        }
    }

    @Inject
    lateinit var factory: PersonalListViewModel.Factory

    // The view model is built for the advert status passed in the fragment arguments
    override val viewModel: PersonalListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // API 33 and later use the typed getParcelable, and older versions use the
                // deprecated one. A missing status ends in IllegalArgumentException.
                val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(
                        AdvertStatus::class.java.name,
                        AdvertStatus::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<AdvertStatus>(AdvertStatus::class.java.name)
                } ?: throw IllegalArgumentException("Required value was null.")

                // The status is rebuilt from its tabId through fromTabID instead of passing the
                // parcelled instance on.
                return factory.create(AdvertStatus.fromTabID(type.tabId)) as VM
            }
        }
    }
    /**
     * This is activity-scoped and nullable, so every use goes through a safe call and is skipped
     * when it is null.
     */
    private val sharedViewModel: AppViewModel? by activityViewModels()

    private var scrollListener: EndlessScrollListener? = null
    /**
     * These two flags are written only by handleState and are read by the pagination listener on
     * each scroll.
     */
    var isLastPage = false
    var isLoading = false

    private val groupAdapter = GroupieAdapter()

    private val detailsLauncher = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        callback = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing intent or a missing extra both give -1, and in that case no event is
                // sent.
                val itemId = result.data?.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1) ?: -1
                if (itemId != -1) {
                    viewModel.processUIEvent(PersonalListEvent.ItemChanged(itemId))
                }
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is started in onCreate on the fragment's lifecycleScope, so collection is tied to
        // the fragment and not to its view. collectLatest drops a handler that is still running
        // when a newer advert arrives.
        collectChangedIds()
    }

    override fun initViews(binding: MyAdsFragmentBinding) = with(binding) {
        rvItems.adapter = groupAdapter
        // This cast expects the RecyclerView to already have a LinearLayoutManager. Any other
        // manager throws ClassCastException.
        val layoutManager = rvItems.layoutManager as LinearLayoutManager
        addOnScrollInfinityListener(rvItems, layoutManager)

        refreshAdItems.setOnRefreshListener {
            viewModel.processUIEvent(PersonalListEvent.Refresh)
            // The swipe spinner is hidden at once. Loading progress is tracked separately through
            // the Loading effect.
            binding.refreshAdItems.isRefreshing = false
        }
    }

    private fun collectChangedIds() {
        lifecycleScope.launch {
            sharedViewModel?.peekPersonalChangedItem()?.collectLatest { ad ->
                viewModel.processUIEvent(PersonalListEvent.AdvertChanged(ad))
            }
        }
    }

    override fun handleState(state: PersonalListState) {
        when (state) {
            is PersonalListState.UiState -> {
                groupAdapter.update(state.items)
            }

            is PersonalListState.Effect.Loading -> {
                // While this is true, the scroll listener does not ask for another page.
                isLoading = state.isRefreshing
            }

            PersonalListState.Effect.NewAd -> {
                newAd()
            }

            is PersonalListState.Effect.OpenAd -> {
                openAd(state.id)
            }

            PersonalListState.Effect.EndOfListAchieved -> {
                isLastPage = true
            }

            is PersonalListState.Effect.ShareChangedItem -> {
                // The advert goes to the shared flow that collectChangedIds reads, so the change
                // comes back as an AdvertChanged event.
                sharedViewModel?.notifyItemChanged(state.ad)
            }

            PersonalListState.Effect.ScrollToTop -> with(binding) {
                this?.rvItems?.scrollToPosition(0)
            }
        }
    }

    private fun newAd() {
        startActivity(CreateNewAdActivity.getIntent(requireContext()))
    }

    private fun openAd(id: Int) {
        val intent = PersonalAdvertActivity.getStartIntent(
            requireContext(),
            id
        )
        // Launching through detailsLauncher sends the detail screen's result to the callback
        // above.
        detailsLauncher.launch(intent)
    }

    private fun addOnScrollInfinityListener(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager
    ) {
        // The overrides read the fragment's fields on each call, so later flag changes take effect
        // without registering the listener again.
        val scrollListener = object : EndlessScrollListener(layoutManager) {
            override fun loadMoreItems() {
                viewModel.processUIEvent(PersonalListEvent.LoadMore)
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        this.scrollListener = scrollListener
    }
}
