/*
 * Shows a paged list of ads in a two-column grid, with an optional categories header on top,
 * pull-to-refresh, and loading and error rows. User actions go out through listingCallback:
 * refresh, ad click, category click and end-of-scroll. Results come back through show,
 * showCategories, showLoadingProgress and hideLoadingProgress, which rebuild or patch one shared
 * GroupieAdapter. Subclasses choose how each ad row is built through the factory hooks, and
 * returning null omits a row. The binding and scroll listener exist only between onCreateView and
 * onDestroyView, so steps that need them are skipped outside that window.
 */
package tj.somon.somontj.ui.listing

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.AdListFragmentBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.ChildCategory
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.listing.adapter.CategoriesItem
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.ui.listing.adapter.SubscriptionBannerItem
import tj.somon.somontj.ui.listing.model.CategoryType
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment
import tj.somon.somontj.ui.listing.viewmodel.EmptyViewModel
import tj.somon.somontj.ui.listing.viewmodel.ErrorViewModel
import tj.somon.somontj.ui.listing.viewmodel.LoadingViewItem
import tj.somon.somontj.ui.listing.viewmodel.TitleViewModel
import tj.somon.somontj.utils.DeviceUtil
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

abstract class CategorySupportListingFragment : BaseListingFragment() {

    @Inject
    lateinit var adsInteractor: AdsInteractor

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Cleared in onDestroyView. Subclasses can read it but only this class assigns it.
     */
    protected var binding: AdListFragmentBinding? = null
        private set

    /**
     * Created in initRecyclerView. Its loading flag decides whether show may ignore an empty
     * update.
     */
    private var scrollListener: InfiniteScrollListener? = null
    /**
     * The span count of 2 also sizes the GridLayoutManager, and the adapter's spanSizeLookup lets
     * each item choose its width. The adapter is a fragment field, so it outlives each view and is
     * detached in onDestroyView.
     */
    private val groupAdapter = GroupieAdapter().apply {
        spanCount = 2
    }

    /**
     * Kept so that every rebuild in show can put the header back at position 0.
     */
    private var categoriesInfo: CategoriesInfo? = null
    private var categories: List<ChildCategory>? = null
    /**
     * Assigned in onCreateView, not injected, so any use before that throws.
     */
    lateinit var glideSyverix: GlideSyverix

    @Inject
    lateinit var savedSearchInteractor: SavedSearchInteractor

    @Inject
    lateinit var yandexAdManager: YandexAdQueue

    /**
     * Forwards header clicks to the current callback. Clicks are dropped while no callback is set.
     */
    private val categoryClick = object : CategoriesViewItemClickListener {
        override fun categoryClicked(categoryId: Int) {
            listingCallback?.categoryClicked(categoryId)
        }

        override fun newBuildingsLinkClicked() {
            listingCallback?.newBuildingCategoryClicked()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AdListFragmentBinding.inflate(inflater)
        glideSyverix = GlideSyverix.with(this)
        // binding was assigned two lines above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.refreshAdItems?.setOnRefreshListener {
            listingCallback?.onRefresh(false)
        }

        initRecyclerView()

        // Clicking the error row asks for the next page again, which works as a retry.
        groupAdapter.setOnItemClickListener { groupieItem, _ ->
            if (groupieItem is LineAdvertItem) {
                listingCallback?.onItemClicked(groupieItem.liteAd)
            }
            if (groupieItem is ErrorViewModel) {
                listingCallback?.onScrolledToEnd()
            }
        }
    }

    private fun initRecyclerView() {
        // With no binding there is no view yet, so nothing is set up.
        val recyclerView = binding?.recyclerView ?: return
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context, groupAdapter.spanCount
        ).also {
            it.spanSizeLookup = groupAdapter.spanSizeLookup
        }
        // The cast holds because the layout manager was just set. The listener starts with the
        // current callback, and setListingUICallback replaces it later.
        scrollListener = InfiniteScrollListener(recyclerView.layoutManager as GridLayoutManager, listingCallback).also {
            recyclerView.addOnScrollListener(it)
        }

        val spacingItemDecoration = SpaceListingItemDecoration(
            recyclerView.resources.getDimensionPixelSize(R.dimen.size_4x),
            recyclerView.resources.getDimensionPixelSize(R.dimen.size_6x),
        )
        recyclerView.addItemDecoration(spacingItemDecoration)

        // No change animations run when update swaps the whole item list.
        recyclerView.itemAnimator = null
        recyclerView.adapter = groupAdapter
    }

    override fun onDestroyView() {
        // Removes the listener and the adapter from the old RecyclerView so neither stays attached
        // to a destroyed view.
        scrollListener?.let { binding?.recyclerView?.removeOnScrollListener(it) }
        scrollListener = null
        binding?.recyclerView?.adapter = null
        binding?.refreshAdItems?.setOnRefreshListener(null)
        binding = null
        super.onDestroyView()
    }

    override fun setListingUICallback(aListingUICallback: ListingUICallback) {
        super.setListingUICallback(aListingUICallback)
        // Before the view exists scrollListener is null, and initRecyclerView then uses whatever
        // callback is current.
        scrollListener?.setListingCallback(listingCallback)
    }

    open fun show(adChanges: AdChanges, category: Category?, isSearchQueryNotEmpty: Boolean) {
        // While a page is loading, an empty change is ignored so the current rows stay. For
        // example, after resetScrolling sets loading to true, a change with zero ads returns here.
        val isLoading = scrollListener?.loading ?: false
        if (isLoading && adChanges.mAds.isEmpty()) {
            return
        }

        showListingSurveyIfNeed(isSearchQueryNotEmpty, adChanges.mAds)

        val newItems = mutableListOf<Group>()

        // The header is added first, so it always sits at index 0 after the rebuild.
        categories?.let { childCategories ->
            CategoriesItem(
                title = categoriesInfo?.title.orEmpty(),
                adsCount = categoriesInfo?.adsCount ?: 0,
                isRealEstate = categoriesInfo?.isRealEstate ?: false,
                categories = childCategories,
                clickListener = categoryClick,
            ).also(newItems::add)
        }

        // mapNotNull drops every row whose builder returns null. Ad-type rows are dropped when
        // Environment.ADS_ENABLED is false, and gallery or banner rows are dropped when a subclass
        // keeps the defaults.
        adChanges.mAds.mapNotNull { ad ->
            when (ad.category) {
                in listOf(
                    CategoryType.PREMIUM_ADS.id, CategoryType.TOP_ADS.id, CategoryType.NORMAL_ADS.id
                ) -> {
                if (Environment.ADS_ENABLED) {
                    createNativeViewModel(ad)
                } else {
                    null
                }
            }
                CategoryType.TITLE_FROM_OTHER_LOCATION.id -> createTitleViewModel(
                    getString(R.string.ads_from_other_regions)
                )
                CategoryType.GALLERY.id -> createGallery(category, ad)
                CategoryType.SUBSCRIPTION_BANNER.id -> {
                    createSubscriptionBanner()
                }
                CategoryType.EMPTY.id -> {
                    EmptyViewModel()
                }
                else -> createViewModel(category, ad)
            }
        }.also(newItems::addAll)

        // The whole list is diffed against the new items with move detection turned off.
        groupAdapter.update(newItems, false)
    }

    private fun showListingSurveyIfNeed(isSearchQueryNotEmpty: Boolean, ads: List<LiteAd>) {
        // если задача в поиске
        // если результатов меньше или 10
        // если еще не проходили
        if (isSearchQueryNotEmpty && ads.size <= 10) {
            val handler = Handler(Looper.getMainLooper())
            // The survey path and the eligibility flags are read when the task runs, 3000 ms
            // later, not when it is posted.
            handler.postDelayed({
                try {
                    ListingSurveySheetFragment.tryToShow(
                        childFragmentManager,
                        prefManager.getListingSurveyPath().orEmpty(),
                        !prefManager.isListingSurveyComplete() && !Application.isSurveyAlreadySkipped(),
                        { prefManager.saveListingSurveyComplete() },
                    )
                } catch (throwable: Throwable) {
                    // A failure to show the sheet is only logged and does not reach the caller.
                    Timber.e(throwable)
                }
            }, 3.seconds.inWholeMilliseconds)
        }
    }

    /**
     * Returning null leaves that ad out of the list.
     */
    protected abstract fun createNativeViewModel(liteAd: LiteAd): Group?

    protected abstract fun createViewModel(category: Category?, liteAd: LiteAd): Group?

    protected open fun createGallery(aAdCategory: Category?, ad: LiteAd): Group? = null

    /**
     * The default returns null, so no banner row appears unless a subclass overrides this.
     */
    protected open fun createSubscriptionBanner(): Group? = null

    protected open fun createTitleViewModel(title: String): Group {
        return TitleViewModel(title)
    }

    override fun showLoadingProgress() {
        super.showLoadingProgress()
        // Appends a loading row after the existing items without clearing them. Swipe-to-refresh
        // stays off until hideLoadingProgress runs.
        groupAdapter.addAll(listOf(
            LoadingViewItem()
        ))
        binding?.refreshAdItems?.isEnabled = false
    }

    override fun hideLoadingProgress(showClearFilter: Boolean, hasError: Boolean) {
        super.hideLoadingProgress(showClearFilter, hasError)
        binding?.refreshAdItems?.isRefreshing = false
        // Only hasError changes anything here. On an error the whole list, header included, is
        // replaced by a single error row.
        if (groupAdapter.itemCount > 0 || hasError) {
            if (hasError) {
                groupAdapter.update(listOf(
                    ErrorViewModel()
                ))
            }
        }

        // Refresh is enabled again whether or not the load failed.
        binding?.refreshAdItems?.isEnabled = true
    }

    override fun showCategories(info: CategoriesInfo) {
        categoriesInfo = info
        categories = info.categories

        // If the list is empty the info is only cached, and the next show adds the header. If a
        // header is already first, it is kept as it is and not rebuilt with the new info.
        if (groupAdapter.itemCount > 0) {
            val firstItem = groupAdapter.getItem(0)
            if (firstItem !is CategoriesItem) {
                CategoriesItem(
                    title = info.title,
                    adsCount = info.adsCount,
                    isRealEstate = info.isRealEstate,
                    categories = info.categories,
                    clickListener = categoryClick,
                ).also { groupAdapter.add(0, it) }
            }
        }
    }

    /**
     * Clears the rows and the page count, and marks loading so that empty updates are ignored
     * until data arrives.
     */
    fun resetScrolling() {
        groupAdapter.clear()
        scrollListener?.resetPageCount()
        scrollListener?.loading = true
    }

    /**
     * Removes only the first subscription banner found. Nothing happens when there is none.
     */
    fun hideSubscriptionBanner() {
        (0 until groupAdapter.itemCount)
            .map { groupAdapter.getItem(it) }
            .filterIsInstance<SubscriptionBannerItem>()
            .firstOrNull()
            ?.let { groupAdapter.remove(it) }
    }

    override fun onResume() {
        super.onResume()
        binding?.recyclerView?.let { DeviceUtil.hideKeyboard(requireContext(), it) }
    }

}
