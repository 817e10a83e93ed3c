/*
 * Shows a two-tab pager with favorite ads on tab 0 and saved searches on tab 1. create() packs a
 * show-search flag, a search id and a search model into the fragment arguments. Those arguments
 * are read back through delegated properties. The flag picks the starting tab once the view
 * exists, and all three values go to the saved-searches screen. Back navigation is handed to the
 * injected router.
 */
package tj.somon.somontj.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentPagerAdapter
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentFavoritesBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.extension.argument

@AndroidEntryPoint
class FavoriteTabFragment : Hilt_FavoriteTabFragment() {

    /**
     * Set in onCreateView, so the null-safe calls in moveToFirst do nothing before a view exists.
     */
    private var binding: FragmentFavoritesBinding? = null
    /**
     * Built on first use in onViewCreated and bound to childFragmentManager, so the page fragments
     * are nested in this fragment.
     */
    private val adapter by lazy { FavoritesPagerAdapter() }

    private val savedSearch by argument(EXTRA_SHOW_SEARCH, false)
    private val savedSearchId by argument(EXTRA_SEARCH_ID, -1L)
    private val savedSearchModel by argument(EXTRA_SEARCH_MODEL, SavedSearchModel.EMPTY)

    @Inject lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = FragmentFavoritesBinding.inflate(inflater)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.viewPager?.adapter = adapter
        // The tab labels come from the adapter's getPageTitle.
        binding?.tablayout?.setupWithViewPager(binding?.viewPager)
        binding?.toolbar?.setTitle(R.string.tab_favorites)
        // Open the saved searches tab directly when requested
        if (savedSearch) {
            binding?.viewPager?.currentItem = 1
        }
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Jumps back to the favorite-ads tab.
     */
    fun moveToFirst() {
        binding?.viewPager?.currentItem = 0
    }

    private inner class FavoritesPagerAdapter :
        FragmentPagerAdapter(childFragmentManager) {
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment {
            // Position 1 gets the saved-searches screen with this fragment's arguments; every
            // other position gets the favorites list.
            val screen = if (position == 1) {
                Screens.SavedSearch(savedSearch, savedSearchId, savedSearchModel)
            } else Screens.FavoriteList
            // A new FragmentFactory is made for each page created.
            return screen.createFragment(FragmentFactory())
        }

        /**
         * Positions outside 0 and 1 get an empty title.
         */
        override fun getPageTitle(position: Int): String = when(position) {
            0 -> getString(R.string.favorite_ads_counter)
            1 -> getString(R.string.saved_searches_counter)
            else -> ""
        }
    }

    companion object {
        private const val EXTRA_SHOW_SEARCH = "net.syverix.jacars.EXTRA_SHOW_SEARCH"
        private const val EXTRA_SEARCH_ID = "net.syverix.jacars.EXTRA_SEARCH_ID"
        private const val EXTRA_SEARCH_MODEL = "net.syverix.jacars.EXTRA_SEARCH_MODEL"

        fun create(
            savedSearch: Boolean,
            savedSearchId: Long,
            savedSearchModel: SavedSearchModel
        ): FavoriteTabFragment {
            val args = Bundle()
            args.putBoolean(EXTRA_SHOW_SEARCH, savedSearch)
            args.putLong(EXTRA_SEARCH_ID, savedSearchId)
            // Stored with putSerializable, so SavedSearchModel must be Serializable for the
            // arguments bundle to accept it.
            args.putSerializable(EXTRA_SEARCH_MODEL, savedSearchModel)
            return FavoriteTabFragment().also { it.arguments = args }
        }
    }
}
