/*
 * Shows the user's favorite ads in a two-column grid, with a horizontal strip of rubric filters
 * above it, and is driven by a Moxy presenter. The presenter pushes state through showList,
 * showRubrics, showLoadingProgress and hideLoadingProgress. User actions (scrolling to the end,
 * pull-to-refresh, rubric taps and favorite toggles) go back to it through listingCallback. The
 * adapter contents and the scroll listener's loading flag are shared state: showList reads that
 * flag to choose between a loading placeholder, the ads and the empty view. Because of that,
 * resetScrolling must run before any fresh load.
 */
package tj.somon.somontj.ui.favorites.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.xwray.groupie.GroupieAdapter

import javax.inject.Inject
import javax.inject.Provider

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import net.syverix.jacars.R

import tj.somon.somontj.databinding.FragmentFavoriteAdlistBinding
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.data.server.response.RubricRemote
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter
import tj.somon.somontj.presentation.favorites.list.FavoriteListView
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.favorites.viewmodel.EmptyFavoriteViewModel
import tj.somon.somontj.ui.listing.InfiniteScrollListener
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.SimpleListingUICallback
import tj.somon.somontj.ui.listing.SpaceListingItemDecoration
import tj.somon.somontj.ui.listing.adapter.GridAdvertItem
import tj.somon.somontj.ui.listing.adapter.GridVacancyAdvertItem
import tj.somon.somontj.ui.listing.adapter.ItemConfig
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.listing.viewmodel.LoadingViewItem
import tj.somon.somontj.utils.AppSettings

class FavoriteListFragment : Hilt_FavoriteListFragment(), FavoriteListView {

    /**
     * Used only by createPresenter, which Moxy calls through the generated binder to obtain the
     * presenter instance.
     */
    @Inject lateinit var presenterProvider: Provider<FavoriteListPresenter>
    @Inject lateinit var authorNavigator: AuthorNavigator

    @InjectPresenter lateinit var presenter: FavoriteListPresenter
    @ProvidePresenter fun createPresenter(): FavoriteListPresenter = presenterProvider.get()

    private var binding: FragmentFavoriteAdlistBinding? = null
    /**
     * The span count of 2 is read by the GridLayoutManager, and the adapter's spanSizeLookup lets
     * each item decide how many columns it fills.
     */
    private val itemAdapter = GroupieAdapter().apply {
        spanCount = 2
    }
    /**
     * Stays null until onViewCreated; its loading flag is read by showList and set by the loading
     * and reset methods.
     */
    private var scrollListener: InfiniteScrollListener? = null
    private val rubricAdapter: GroupieAdapter = GroupieAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoriteAdlistBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvAds?.apply {
            layoutManager = GridLayoutManager(
                    context,
                    itemAdapter.spanCount
            ).apply { spanSizeLookup = itemAdapter.spanSizeLookup }

            // The cast holds because the layout manager was set to a GridLayoutManager just above.
            scrollListener = InfiniteScrollListener(
                    linearLayoutManager = layoutManager as GridLayoutManager,
                    listingCallback = listingCallback
            ).also {
                addOnScrollListener(it)
            }
            val spaceHorizontal = resources.getDimensionPixelSize(R.dimen.size_4x)
            val spaceVertical = resources.getDimensionPixelSize(R.dimen.size_6x)
            addItemDecoration(
                    SpaceListingItemDecoration(
                            spaceHorizontal = spaceHorizontal,
                            spaceVertical = spaceVertical
                    )
            )
            // With no animator, the changes made by update() are applied without item change
            // animations.
            itemAnimator = null
            adapter = itemAdapter
        }

        binding?.rubrics?.apply {
            val margin = resources.getDimensionPixelSize(R.dimen.size_2x)
            addItemDecoration(SpaceItemDecoration(0, 0, margin, 0))
            adapter = rubricAdapter
        }

        // Passes false, so pull-to-refresh clears the list and paging but does not ask for a
        // filter reset.
        binding?.refreshAdItems?.setOnRefreshListener {
            listingCallback.onRefresh(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first, so the favorites are fetched again each
        // time the fragment returns to the foreground.
        presenter.onRefresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.onRefresh()
        }
    }

    override fun onDestroyView() {
        // The listeners are detached while binding is still set, because after it is nulled the
        // views can no longer be reached.
        scrollListener?.let { binding?.rvAds?.removeOnScrollListener(it) }
        binding?.refreshAdItems?.setOnRefreshListener(null)
        binding = null
        super.onDestroyView()
    }

    override fun showList(aAdChanges: AdChanges) {
        // True while a page request is in progress or right after resetScrolling.
        val loading = scrollListener?.loading == true
        // There are three cases: no ads while loading gives a single spinner; any ads are mapped
        // to grid items; no ads while not loading gives the empty-favorites view. For example,
        // hideLoadingProgress calls this with an empty AdChanges after clearing loading, so the
        // result is the empty view.
        val ads = if (loading && aAdChanges.mAds.isEmpty()) {
            listOf(LoadingViewItem())
        }
        else if (aAdChanges.mAds.isNotEmpty()) {
            aAdChanges.mAds.map {
                // Job listings get the vacancy card with the app timezone; every other view type
                // gets the standard card, and the Emongolia flag is read from preferences for each
                // ad.
                when (ListingViewType.from(it.viewType)) {
                    ListingViewType.JOB_LIST, ListingViewType.JOB_GRID -> {
                        GridVacancyAdvertItem(
                                it,
                                AppSettings.getTimezone(),
                                listingCallback
                        )
                    }
                    else -> {
                        GridAdvertItem(
                                it,
                                ItemConfig(isEmongoliaEnabled = presenter.prefManager.isEmongoliaEnabled()),
                                listingCallback
                        )
                    }
                }
            }
        }
        else {
            listOf(EmptyFavoriteViewModel())
        }

        // Replaces the whole adapter content with the new list rather than appending to it.
        itemAdapter.update(ads)
    }

    private var listingCallback: ListingUICallback = object : SimpleListingUICallback() {

        override fun onItemClicked(liteAd: LiteAd) {
            // Saves the ad before opening the detail screen, which receives only the id.
            liteAd.toAdItemAndSave()
            AdActivity.openAdvertDetail(requireContext(), liteAd.id)
        }

        override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {
            presenter.onFavoriteClicked(liteAd)
            // The last remaining favorite was toggled, so reload the list
            if (itemAdapter.itemCount == 1) {
                onRefresh(false)
            }
        }

        override fun onAuthorClicked(userId: Int, userName: String?) {
            // A null author name is passed as an empty string.
            startActivity(authorNavigator.getStartIntent(requireContext(), userId, userName?: "")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        override fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo) {
            EmongoliaInfoSheetFragment.getInstance(emongoliaInfo).show(childFragmentManager, "emongolia_info")
        }

        override fun onScrolledToEnd() {
            presenter.onScrolledToEnd()
        }

        override fun onRefresh(aResetFilter: Boolean) {
            super.onRefresh(aResetFilter)
            // Clears the list and sets loading before the presenter reloads, so an empty result
            // arriving meanwhile shows a spinner rather than the empty view.
            resetScrolling()
            presenter.onRefresh()
        }
    }

    /**
     * Empties the adapter, restarts the page counter and marks loading, so the next load starts
     * from the first page.
     */
    fun resetScrolling() {
        itemAdapter.clear()
        scrollListener?.apply {
            resetPageCount()
            loading = true
        }
    }

    override fun showLoadingProgress() {
        // addAll appends, so during paging the spinner appears below the ads already shown;
        // pull-to-refresh stays disabled until hideLoadingProgress.
        itemAdapter.addAll(listOf(LoadingViewItem()))
        binding?.refreshAdItems?.isEnabled = false
        scrollListener?.loading = true
    }

    override fun hideLoadingProgress() {
        binding?.refreshAdItems?.isRefreshing = false
        binding?.refreshAdItems?.isEnabled = true
        scrollListener?.loading = false
        // A spinner at position 0 means nothing was shown when loading began; with loading now
        // false, showList(AdChanges()) swaps it for the empty view.
        if (itemAdapter.itemCount > 0 && itemAdapter.getItem(0) is LoadingViewItem) {
            showList(AdChanges())
        }
    }

    override fun showRubrics(selectedTreeId: Int, totalCount: Int, rubrics: List<RubricRemote>) {
        if (rubrics.isNotEmpty()) {
            // Prepends a synthetic "all categories" rubric with id -1 that carries totalCount. It
            // is selected when selectedTreeId is 0 or negative; for example, selectedTreeId 5
            // instead selects the rubric whose treeId is 5.
            val items = listOf(
                RubricItem(
                    RubricRemote(
                        -1,
                        -1,
                        getString(R.string.all_categories),
                        "",
                        totalCount,
                        false
                    ),
                    selected = selectedTreeId <= 0,
                    onRubricClicked = ::onRubricClicked
                )
            ) + rubrics.map { RubricItem(it, selected = selectedTreeId == it.treeId, onRubricClicked = ::onRubricClicked) }
            rubricAdapter.update(items)
        } else {
            // An empty rubric list hides the strip's items entirely.
            rubricAdapter.clear()
        }
    }

    fun onRubricClicked(rubric: RubricRemote) {
        // Resets paging and the list before the presenter loads ads for the chosen rubric.
        resetScrolling()
        presenter.onRubricClicked(rubric)
    }
}
