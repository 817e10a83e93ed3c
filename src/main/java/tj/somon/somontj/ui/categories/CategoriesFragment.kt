/*
 * Runs the main categories screen: a category list plus a two-column grid of mixed main-screen
 * items, both filled by a Moxy CategoryPresenter through the CategoriesView callbacks. User taps
 * go to the presenter, and navigation goes through the router of the activity-scoped
 * CategoriesViewModel. Results from the login, filter and ad-detail screens come back through
 * activity-result launchers and lead to presenter reloads. A local broadcast receiver lives from
 * onCreate to onDestroy and refreshes the screen when a favorite changes. Dependencies are
 * injected in onAttach, because providePresenter hands the injected presenter to Moxy.
 */
package tj.somon.somontj.ui.categories

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentCategoriesBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.extension.applyHintWithIcon
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.extension.getAppComponent
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.presentation.categoies.CategoriesView
import tj.somon.somontj.presentation.categoies.CategoryPresenter
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.categories.adapter.LiteCategoryAdapter
import tj.somon.somontj.ui.categories.adapter.MainScreenAdapter
import tj.somon.somontj.ui.categories.model.CustomGalleryItem
import tj.somon.somontj.ui.categories.model.EmptySpace
import tj.somon.somontj.ui.categories.model.LoadingHeader
import tj.somon.somontj.ui.categories.model.MainScreenAdItem
import tj.somon.somontj.ui.categories.model.MainScreenHeaderItem
import tj.somon.somontj.ui.categories.model.MainScreenVacancyAdItem
import tj.somon.somontj.ui.categories.model.RecommendationItem
import tj.somon.somontj.ui.categories.model.ReloadAds
import tj.somon.somontj.ui.categories.model.ShowAllAds
import tj.somon.somontj.ui.categories.model.TitlesItem
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.filter.FiltersActivity
import tj.somon.somontj.ui.global.BaseFragment
import tj.somon.somontj.ui.listing.SimpleListingUICallback
import tj.somon.somontj.ui.listing.author.AuthorActivity
import tj.somon.somontj.ui.listing.yandex.CustomSpacingDecoration
import tj.somon.somontj.ui.login.LogInActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CategoriesFragment : BaseFragment(), CategoriesView, OnSearchResultListener {

    @Inject
    lateinit var savedSearchInteractor: SavedSearchInteractor

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var factory: dagger.Lazy<ViewModelProvider.Factory>

    private val viewModel: CategoriesViewModel by activityViewModels()

    /**
     * Built by Dagger only so providePresenter can hand it to Moxy; the rest of the fragment calls
     * the Moxy-managed presenter field.
     */
    @Inject
    lateinit var ignoredPresenter: CategoryPresenter

    @InjectPresenter
    lateinit var presenter: CategoryPresenter

    @ProvidePresenter
    fun providePresenter(): CategoryPresenter {
        return ignoredPresenter
    }

    /**
     * A tapped category opens the listing for that category's id.
     */
    private val categoriesAdapter = LiteCategoryAdapter {
        presenter.openListing(it.id)
    }

    /**
     * The first callback opens the listing with id -1, the second reloads the screen content, and
     * the third opens a gallery's saved search as a filtered listing.
     */
    private val screenAdapter = MainScreenAdapter(
        { presenter.openListing(-1) },
        {
            presenter.loadContent()
        },
        { title, savedSearch ->
            handleGallery(title, savedSearch)
        },
        object : SimpleListingUICallback() {
            // Belongs to the callback object, so one fragment instance logs the gallery event only
            // for the first image scroll on any ad.
            private var firstImageScrolled = false

            override fun onItemClicked(liteAd: LiteAd) {
                presenter.logIndexAdvertClick(liteAd)
                liteAd.toAdItemAndSave()
                // The result is ignored apart from triggering updateScreen in adDetailLauncher, so
                // the screen refreshes whenever the detail screen returns.
                adDetailLauncher.launch(
                    AdActivity.advertDetailIntent(requireContext(), liteAd.id)
                )
            }

            override fun onItemFavoriteClicked(liteAd: LiteAd, added: Boolean) {
                presenter.handleFavoriteClick(added, liteAd.id)
            }

            override fun onAuthorClicked(authorId: Int, authorType: String?) {
                // A null author type is passed on as an empty string.
                startActivity(
                    AuthorActivity.getStartIntent(requireContext(), authorId, authorType ?: "", false)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }

            override fun onImageScrolled(liteAd: LiteAd) {
                if (firstImageScrolled.not()) {
                    eventTracker.logEvent(Event.GalleryListingEvent(liteAd.id), AnalyticsType.INNER)
                    firstImageScrolled = true
                }
            }
        }
    )

    private var binding: FragmentCategoriesBinding? = null

    val layoutRes: Int = R.layout.fragment_categories

    /**
     * With RESULT_OK and an ad id in the extras (for example 42), the favorite click for ad 42 is
     * repeated after login. A missing id (-1) or any other result code only reloads the
     * recommendations.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val adIdFavorite = it.data?.getIntExtra("EXTRA_AD_ITEM_IDS", -1) ?: -1
        if (it.resultCode == Activity.RESULT_OK) {
            if (adIdFavorite != -1) presenter.handleFavoriteClick(true, adIdFavorite, true)
            else presenter.loadRecommendations()
        } else {
            presenter.loadRecommendations()
        }
    }

    /**
     * Only a RESULT_OK result with a filter extra acts: the presenter stores the filter before the
     * router opens the filtered listing, and anything else is ignored.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getParcelableExtra<AdFilter>("net.syverix.jacars.EXTRA_AD_FILTER")?.let { filter ->
                presenter.refreshFilter(filter)
                viewModel.router.navigateTo(Screens.FilteredListing(filter))
            }
        }
    }

    private val adDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.updateScreen()
    }

    /**
     * The int extra holds the id of the changed ad. The screen refreshes if that id matches a
     * shown ad item or vacancy ad item, or if the extra is missing (-1). For example, id 42 with
     * no item 42 in the list causes no refresh.
     */
    private val favoriteChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.getIntExtra("favorite_click_action", -1) ?: -1
            if (action != -1) {
                if (screenAdapter.currentList.filterIsInstance<MainScreenAdItem>()
                    .count { it.ad.id == action } > 0
                ) {
                    presenter.updateScreen()
                    return
                }
            }
            if (action != -1) {
                if (screenAdapter.currentList.filterIsInstance<MainScreenVacancyAdItem>()
                    .count { it.ad.id == action } > 0
                ) {
                    presenter.updateScreen()
                    return
                }
            }

            if (action == -1)   presenter.updateScreen()
        }
    }

    /**
     * Injection runs before the fragment's onCreate, so ignoredPresenter is set by the time
     * providePresenter can be called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so favorite changes are still
        // tracked while the view is torn down and rebuilt.
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        val filter = IntentFilter("favorite_changed_action")
        lbm.registerReceiver(favoriteChangeReceiver, filter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoriesBinding.inflate(inflater)
        // binding was assigned on the line before, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val margin = resources.getDimensionPixelSize(R.dimen.grid_layout_margin)

        binding?.rvItems?.let { rv ->
            rv.addItemDecoration(CustomSpacingDecoration(margin))
            // Two spans per row: the types listed in the lookup below fill a whole row, and every
            // other item takes half a row.
            val manager = GridLayoutManager(rv.context, 2)

            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the adapter's current list, so span sizes always follow the last
                    // submitted list. For example, a header followed by two items of other types
                    // puts the header alone on one row and the two items side by side on the next.
                    return when (val item = screenAdapter.currentList[position]) {
                        is ShowAllAds, is MainScreenAdItem, is ReloadAds, is MainScreenHeaderItem,
                        is LoadingHeader, is RecommendationItem, is CustomGalleryItem, is EmptySpace,
                        is TitlesItem -> {
                            2
                        }
                        else -> {
                            1
                        }
                    }
                }
            }
            rv.layoutManager = manager
            // Turns off the RecyclerView item animator, so list updates appear without add, remove
            // or change animations.
            rv.itemAnimator = null

            rv.adapter = screenAdapter
        }

        binding?.rvCategories?.let { rv ->
            rv.adapter = categoriesAdapter
        }

        binding?.pnlSearch?.setSingleOnClickListener {
            goToSearch()
        }

        binding?.toolbar?.let {
            it.inflateMenu(R.menu.category_menu)
            // Every menu item click is treated as the filter action.
            it.setOnMenuItemClickListener {
                presenter.onFilterClicked()
                true
            }
        }

        // Runs on each view creation, so a recreated view loads the recommendations again.
        presenter.loadRecommendations()
    }

    /**
     * An empty title gets the fallback recommendation label; a non-empty title is passed on as
     * the listing label.
     */
    private fun handleGallery(title: String, savedSearch: String) {
        val filter = savedSearchInteractor.getFilterByRawQuery(savedSearch)
        openFilteredListing(
            filter,
            if (title.isEmpty()) getString(R.string.empty_recommendation_title) else title
        )
    }
    private fun goToSearch() {
        // The trimmed hint currently shown in the search field is passed on to the search screen.
        val searchHint = binding?.searchEditText?.hint.toString().trim()
        viewModel.router.navigateTo(Screens.Search(searchHint, fromPage = Analytics.Page.MAIN))
    }

    override fun openFilteredListing(filter: AdFilter, label: String?) {
        viewModel.router.navigateTo(Screens.FilteredListing(filter, screenTitle = label))
    }

    /**
     * The ad id travels to the login screen, and the result comes back through loginLauncher as
     * the extra that loginLauncher reads.
     */
    override fun openLoginScreen(adId: Int) {
        val intent = LogInActivity.getStartIntent(requireContext(), adId)
        loginLauncher.launch(intent)
    }

    /**
     * Without a view binding this does nothing, so filter-state updates made while no view exists
     * are dropped.
     */
    override fun updateFilterState(applied: Boolean) {
        binding?.toolbar?.let {
            invalidateMenu(it, applied)
        }
    }

    override fun openFilterScreen(currentFilter: AdFilter) {
        filterLauncher.launch(
            FiltersActivity.getStartIntent(requireContext(), currentFilter)
        )
    }

    private fun invalidateMenu(toolbar: Toolbar, applied: Boolean) {
        // If the menu has no applyFilter item, nothing changes; otherwise the icon shows whether a
        // filter is applied.
        toolbar.menu.findItem(R.id.applyFilter)?.icon =
            toolbar.context.drawable(if (applied) R.drawable.ic_filter_used else R.drawable.ic_filter_new)
    }

    override fun showSearchHint(searchHint: String) {
        // The hint is first set as plain text and then replaced by a hint that includes the search
        // icon.
        binding?.searchEditText?.hint = searchHint
        binding?.searchEditText?.let {
            it.applyHintWithIcon(R.drawable.ic_search_24dp, searchHint)
        }
    }

    override fun showLiteCategories(categories: List<LiteCategory>) {
        categoriesAdapter.submitList(categories)
    }

    /**
     * The span lookup reads the list submitted here, so the item types in it decide the grid
     * layout.
     */
    override fun showScreenContent(items: List<ScreenItem>) {
        screenAdapter.submitList(items)
    }

    override fun onBackPressed() {
        viewModel.router.exit()
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding views after they are destroyed, and
        // the binding?-calls elsewhere then do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Paired with the registration in onCreate.
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        lbm.unregisterReceiver(favoriteChangeReceiver)
        super.onDestroy()
    }

    /**
     * Unlike openFilteredListing, no screen title is passed, so the listing opens with the filter
     * alone.
     */
    override fun handleSearchResult(adFilter: AdFilter) {
        viewModel.router.navigateTo(Screens.FilteredListing(adFilter))
    }
}
