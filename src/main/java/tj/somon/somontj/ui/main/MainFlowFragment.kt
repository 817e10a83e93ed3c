package tj.somon.somontj.ui.main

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
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.base.OnBackPressedListener
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentMainFlowBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.favorite.SavedSearchWorker
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.push.PushType
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.utils.ChatFactory

/**
 * The main screen: the bottom tabs home (0), favourites (1), post an ad (2), chats (3) and menu
 * (4). Each tab keeps its own flow fragment, so switching back finds it where it was left; the
 * post tab opens the ad creation screen and leaves the selected tab as it was.
 */
@AndroidEntryPoint
class MainFlowFragment : Hilt_MainFlowFragment(), OnBottomNavigationProvider {

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var systemMessageNotifier: SystemMessageNotifier

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var chatFactory: ChatFactory

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    private val viewModel: MainFlowViewModel by viewModels()

    private var binding: FragmentMainFlowBinding? = null

    /**
     * The new adverts of the saved searches (counted by SavedSearchWorker and the saved-search
     * list) stand as a badge on the favourites tab; none hides it.
     */
    private val newAdsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val count = intent?.getIntExtra("net.syverix.jacars.EXTRA_AD_COUNT", 0) ?: 0
            binding?.bottomNavigation?.getOrCreateBadge(R.id.tab_favorites)?.apply {
                number = count
                isVisible = count > 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The main screen is its activity's primary navigation fragment, as a default nav host is,
        // so that Back reaches the menu tab's graph (see setPrimaryTab); a restored one stays so.
        if (savedInstanceState == null) {
            parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentMainFlowBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomNavigation = binding?.bottomNavigation ?: return
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(newAdsReceiver, IntentFilter("net.syverix.jacars.NEW_AD_ACTION"))
        // The count is asked for now that the badge can take it: the run that the app scheduled at
        // its start may have broadcast it before the tabs existed.
        SavedSearchWorker.startNow()

        // A tab asked for by the launch (push, deep link) wins over the one last selected.
        val launchTab = arguments?.getInt(EXTRA_TAB, -1) ?: -1
        arguments?.remove(EXTRA_TAB)
        val tab = if (launchTab in TAB_IDS.indices && launchTab != POST_TAB) launchTab else viewModel.lastSelectedTab

        bottomNavigation.selectedItemId = TAB_IDS[tab]
        selectTab(tab)
        bottomNavigation.setOnItemSelectedListener { item ->
            val index = TAB_IDS.indexOf(item.itemId)
            if (index == POST_TAB) {
                openPostAd()
                false
            } else {
                selectTab(index)
                true
            }
        }
        // Re-selecting a tab brings its flow back to its first screen.
        bottomNavigation.setOnItemReselectedListener { item ->
            val index = TAB_IDS.indexOf(item.itemId)
            if (index != POST_TAB) resetTab(index)
        }

        // A push that asked for the post screen before login opens it now.
        if (isContainPushType(PushType.PostAdScreen)) {
            popPushType()
            openPostAd()
        }
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(newAdsReceiver)
        binding = null
        super.onDestroyView()
    }

    override fun showBottomNavigation(isShowBottomNavigation: Boolean) {
        binding?.bottomNavigation?.isVisible = isShowBottomNavigation
    }

    /**
     * Back is handled by the selected tab's flow, which leaves the app from its first screen.
     */
    override fun onBackPressed() {
        val current = childFragmentManager.findFragmentByTag(TAB_TAGS[viewModel.lastSelectedTab])
        (current as? OnBackPressedListener)?.onBackPressed()
    }

    /** A signed-out user logs in first, as the post-ad push target does; the post screen opens once logged in. */
    private fun openPostAd() {
        if (prefManager.isSingIn) router.navigateTo(Screens.NewAd)
        else loginForPostAd.launch(LogInActivity.getStartIntent(requireContext()))
    }

    private val loginForPostAd = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) router.navigateTo(Screens.NewAd)
    }

    private fun selectTab(index: Int) {
        val tag = TAB_TAGS[index]
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments
            .filter { it.tag in TAB_TAGS && it.tag != tag && !it.isHidden }
            .forEach { transaction.hide(it) }
        val existing = childFragmentManager.findFragmentByTag(tag)
        if (existing == null) {
            transaction.add(R.id.mainFlowContainer, createTabFragment(index), tag)
        } else {
            transaction.show(existing)
        }
        transaction.commitNow()
        setPrimaryTab(index)
        viewModel.lastSelectedTab = index
        viewModel.lastSelectedTadTag = tag
    }

    private fun resetTab(index: Int) {
        val existing = childFragmentManager.findFragmentByTag(TAB_TAGS[index]) ?: return
        childFragmentManager.beginTransaction()
            .remove(existing)
            .add(R.id.mainFlowContainer, createTabFragment(index), TAB_TAGS[index])
            .commitNow()
        setPrimaryTab(index)
    }

    /**
     * The menu tab hosts a navigation graph, its default nav host, which pops its own screens on
     * Back: while selected, it is the primary navigation fragment. The other tabs' flows take Back
     * through their handlers.
     */
    private fun setPrimaryTab(index: Int) {
        val menu = childFragmentManager.findFragmentByTag(TAB_TAGS[MENU_TAB])
        childFragmentManager.beginTransaction()
            .setPrimaryNavigationFragment(menu.takeIf { index == MENU_TAB })
            .commitNow()
    }

    private fun createTabFragment(index: Int): Fragment {
        val screen: FragmentScreen = when (index) {
            FAVORITES_TAB -> {
                val args = arguments
                val favorites = Screens.FavoriteFlow(
                    savedSearch = args?.getBoolean(EXTRA_SHOW_SEARCH, false) ?: false,
                    savedSearchId = args?.getLong(EXTRA_SEARCH_ID, -1L) ?: -1L,
                    savedSearchModel = args?.getSerializable(EXTRA_SEARCH_MODEL) as? SavedSearchModel
                )
                // The saved search of the launch is shown once.
                args?.remove(EXTRA_SHOW_SEARCH)
                args?.remove(EXTRA_SEARCH_ID)
                args?.remove(EXTRA_SEARCH_MODEL)
                favorites
            }
            CHATS_TAB -> Screens.Chat
            MENU_TAB -> Screens.MenuFlow
            else -> Screens.CategoriesFlow
        }
        return screen.createFragment(childFragmentManager.fragmentFactory)
    }

    companion object {
        private const val EXTRA_SHOW_SEARCH = "net.syverix.jacars.EXTRA_SHOW_SEARCH"
        private const val EXTRA_SEARCH_ID = "net.syverix.jacars.EXTRA_SEARCH_ID"
        private const val EXTRA_SEARCH_MODEL = "net.syverix.jacars.EXTRA_SEARCH_MODEL"
        private const val EXTRA_TAB = "net.syverix.jacars.EXTRA_LAUNCH_TAB"

        private const val FAVORITES_TAB = 1
        private const val POST_TAB = 2
        private const val CHATS_TAB = 3
        private const val MENU_TAB = 4

        private val TAB_IDS = listOf(R.id.tab_home, R.id.tab_favorites, R.id.tab_post, R.id.tab_chats, R.id.tab_menu)
        private val TAB_TAGS = listOf("tab_home", "tab_favorites", "tab_post", "tab_chats", "tab_menu")

        fun create(
            savedSearch: Boolean,
            savedSearchId: Long,
            savedSearchModel: SavedSearchModel?,
            tab: Int
        ): MainFlowFragment =
            MainFlowFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_SHOW_SEARCH, savedSearch)
                    putLong(EXTRA_SEARCH_ID, savedSearchId)
                    putSerializable(EXTRA_SEARCH_MODEL, savedSearchModel)
                    putInt(EXTRA_TAB, tab)
                }
            }
    }
}
