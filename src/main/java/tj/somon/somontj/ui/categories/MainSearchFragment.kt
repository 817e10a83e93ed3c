/*
 * Shows a search box whose every text change asks MainSearchViewModel for suggestions, which come
 * back through LiveData into MainSearchAdapter. Tapping a suggested category or a title, or
 * pressing the keyboard action, builds an AdFilter from the incoming filter plus the location
 * settings held by PrefManager and hands it to a parent fragment that implements
 * OnSearchResultListener. Tapping a saved search goes through the view model instead, and the
 * resulting filter arrives on searchesLiveData. The incoming filter is read from the arguments in
 * onCreate, before onViewCreated wires the listeners that use it. newInstance puts the hint, the
 * prefilled text, the filter and the source page into those arguments.
 */
package tj.somon.somontj.ui.categories

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.core.extensions.orDefault
import dagger.Lazy
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentMainSearchBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.extension.applyHintWithIcon
import tj.somon.somontj.extension.focusAndShowKeyboard
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.categories.adapter.MainSearchAdapter
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel
import tj.somon.somontj.ui.filter.AdFilter

class MainSearchFragment : Hilt_MainSearchFragment() {

    @Inject
    lateinit var factory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var savedSearchInteractor: SavedSearchInteractor

    private lateinit var binding: FragmentMainSearchBinding
    /**
     * factory.get() runs only on first access of viewModel, which happens after injection.
     */
    private val viewModel by viewModels<MainSearchViewModel> { factory.get() }
    /**
     * Scoped to the activity, so its router is the one shared with the other screens; back and
     * toolbar navigation both exit through it.
     */
    private val categoryViewModel by activityViewModels<CategoriesViewModel>()
    private lateinit var adapter: MainSearchAdapter
    /**
     * Not null once onCreate has run, because a missing argument falls back to getDefaultFilter().
     */
    private var filter: AdFilter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and up the typed getParcelable overload is used and older versions use the
        // untyped one. Both read the key that newInstance writes, the AdFilter class name.
        filter = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arguments?.getParcelable(
                    AdFilter::class.java.name,
                    AdFilter::class.java
                )
            else -> arguments?.getParcelable<AdFilter>(AdFilter::class.java.name)
        } ?: getDefaultFilter()
    }

    /**
     * Used only when no filter was passed. It takes cities, location area and map polygon from
     * preferences and sorts by "relevant".
     */
    private fun getDefaultFilter(): AdFilter {
        return AdFilter.Builder()
            .withCities(prefManager.cities())
            .withLocation(prefManager.getLocationArea())
            .withMapPolygon(prefManager.getMapPolygon())
            .withOrder("relevant")
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainSearchBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to MAIN when the argument is absent or is not an Analytics.Page.
        val page: Analytics.Page =
            arguments?.getSerializable(ARG_FROM_PAGE) as? Analytics.Page
                ?: Analytics.Page.MAIN
        // Each of the three click paths logs a SearchDropdown event for the source page before it
        // acts.
        adapter = MainSearchAdapter(
            onSuggestedClick = { query, suggested ->
                eventTracker.logEvent(
                    Event.SearchDropdown(page),
                    type = AnalyticsType.ANALYTICS3
                )
                openListing(suggested, query)
            },
            onSearchesClick = {
                eventTracker.logEvent(
                    Event.SearchDropdown(page),
                    type = AnalyticsType.ANALYTICS3
                )
                viewModel.onSearchClick(it)
            },
            onTitlesClick = {
                eventTracker.logEvent(
                    Event.SearchDropdown(page),
                    type = AnalyticsType.ANALYTICS3
                )
                val filter = AdFilter.Builder()
                    .withFilter(filter)
                    .withSearchString(it)
                    .withLocationFilter(prefManager.getLocationFilters())
                    .withLocation(prefManager.getLocationArea())
                    .withMapPolygon(prefManager.getMapPolygon())
                    .build()
                openFilteredListing(adFilter = filter)
            },
        )

        binding.searchEditText.apply {
            applyHintWithIcon(R.drawable.ic_search_16, arguments?.getString(ARG_HINT).orEmpty())
            // Runs for any editor action. Only IME_ACTION_SEARCH logs analytics, but the filter is
            // built and delivered every time, and returning true consumes the action.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    eventTracker.logEvent(
                        Event.SearchEvent(
                            page,
                            binding.searchEditText.text.toString(),
                            0,
                            0
                        ),
                        type = AnalyticsType.ANALYTICS3
                    )

                    // Logs a second, separate event to the DEFAULT tracker in addition to the
                    // ANALYTICS3 search event.
                    eventTracker.logEvent(Event.MainScreenSearchUse, type = AnalyticsType.DEFAULT)
                }
                val adFilter = AdFilter.Builder()
                    .withFilter(filter)
                    .withLocationFilter(prefManager.getLocationFilters())
                    .withLocation(prefManager.getLocationArea())
                    .withMapPolygon(prefManager.getMapPolygon())
                    .withSearchString(binding.searchEditText.text.toString())
                    .withOrder("relevant").build()
                setResult(adFilter)
                true
            }
            // Empty text still triggers a query, and it hides the clear button.
            addAfterChangeTextListener {
                viewModel.querySuggested(it)
                binding.cancelSearch.isVisible = it.isNotEmpty()
            }

            // Called after the listener is attached, so prefilled input at once starts a
            // suggestion query and shows the clear button.
            setText(arguments?.getString(ARG_INPUT).orEmpty())
        }

        binding.cancelSearch.setSingleOnClickListener {
            // Setting null fires the change listener with empty text, which hides this button
            // again.
            binding.searchEditText.text = null
        }
        binding.toolbar.setNavigationOnClickListener {
            categoryViewModel.router.exit()
        }
        binding.rvItems.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.loader.isVisible = isLoading.orDefault()
        }
        // Null emissions are ignored, so only a resolved saved search opens a listing.
        viewModel.searchesLiveData.observe(viewLifecycleOwner) { adFilter ->
            adFilter?.let { openFilteredListing(adFilter = it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard comes back after returning from another screen.
        binding.searchEditText.focusAndShowKeyboard()
    }

    override fun onDestroyView() {
        // Runs before super, while the view and its window token still exist.
        hideKeyboard()
        super.onDestroyView()
    }

    private fun openListing(suggested: Suggested, query: String) {
        categoryViewModel.router.apply {
            val cities = prefManager.cities()
            // Starts from a fresh builder, not from the incoming filter, so only category, query,
            // cities, location and order are carried over.
            val builder = AdFilter.Builder().withCategory(suggested.id)
                .withSearchString(query)
                .withCities(cities)
                .withLocationFilter(prefManager.getLocationFilters())
                .withLocation(prefManager.getLocationArea())
                .withMapPolygon(prefManager.getMapPolygon())
                .withOrder("relevant")

            // Replaces the preference-based location filter set just above with the incoming
            // filter's one, or with an empty LocationFilterTable when there is no filter.
            val filter = builder
                .withLocationFilter(filter?.locationFilter ?: LocationFilterTable())
                .build()
            setResult(adFilter = filter)
        }
    }

    private fun openFilteredListing(adFilter: AdFilter) {
        categoryViewModel.router.apply {
            setResult(adFilter = adFilter)
        }
    }

    override fun onBackPressed() {
        categoryViewModel.router.exit()
    }

    private fun setResult(adFilter: AdFilter) {
        (parentFragment as? OnSearchResultListener)?.handleSearchResult(adFilter)
    }

    companion object {

        fun newInstance(
            hint: String,
            input: String?,
            filter: AdFilter?,
            fromPage: Analytics.Page,
        ): MainSearchFragment {
            // The hint is always stored. Input and filter are added only when not null, so
            // onCreate and the text setup fall back to their defaults.
            val args = bundleOf(
                ARG_HINT to hint,
            )

            input?.let { args.putString(ARG_INPUT, it) }
            filter?.let {
                args.putParcelable(AdFilter::class.java.name, it)
            }
            // Stored as Serializable, which matches the getSerializable cast in onViewCreated.
            args.putSerializable(ARG_FROM_PAGE, fromPage)

            val fragment = MainSearchFragment()
            fragment.arguments = args

            return fragment
        }

        private const val ARG_HINT = ".arg_hint"
        private const val ARG_INPUT = ".arg_input"
        private const val ARG_FROM_PAGE = ".arg_from_page"
    }
}
