/*
 * Hosts the home screen as a Compose view and passes user actions from its HomeScreenCallback to
 * HomeViewModel. The view model answers through two flows: a state flow that HomeScreen renders,
 * and an effect flow that handleState turns into router navigation, activity launches or dialogs.
 * onCreate acts on category and new-building targets from push or deeplink data before any view
 * exists. It also registers a local broadcast receiver that stays registered until onDestroy.
 * Results from the ad detail and login activities, and favorite-change broadcasts, all come back
 * to the view model as screen refresh events.
 */
package tj.somon.somontj.ui.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase
import com.syverix.fuelprices.ui.banner.FuelBannerContent
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent
import com.syverix.fuelprices.ui.model.FuelMapAction
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.syverix.usecase.DataRequest
import com.posthog.PostHog
import com.aldenex.Dimens
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.Screens
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.push.PushType
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.home.compose.HomeScreen
import tj.somon.somontj.ui.home.compose.HomeScreenCallback
import tj.somon.somontj.ui.home.compose.newyear.NewYearBottomSheetDialogFragment
import tj.somon.somontj.ui.home.compose.newyear.NewYearHelper
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog

@AndroidEntryPoint
class HomeComposeFragment : Hilt_HomeComposeFragment() {

    /**
     * Scoped to the host activity, so its router is shared with the activity's other screens;
     * every navigation in this class goes through it.
     */
    private val activityViewModel: CategoriesViewModel by activityViewModels()

    /**
     * Fragment-scoped; it receives every UI event and supplies both the state flow and the effect
     * flow.
     */
    val viewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var fuelPricesUiComponent: FuelPricesUiComponent

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var dealDialogUseCase: GetDealDialogUseCase

    /**
     * Launchers are registered in property initializers because registration must happen before
     * the fragment is created. Whatever the result code, returning from the ad screen refreshes
     * with DataRequest.MEMORY.
     */
    private val adDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.processUIEvent(HomeEvent.UpdateScreen(DataRequest.MEMORY))
        }

    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val intent = result.data
            // A missing result intent and a missing extra both fall back to -1, which means no ad
            // is tied to this login.
            val adId: Int = intent?.getIntExtra("EXTRA_AD_ITEM_IDS", -1) ?: -1
            // After a successful login that carried an ad id, the favorite tap that needed login
            // is replayed as an add; for example, extra 42 becomes handleFavoriteClick(true, 42).
            // Without an id, the screen reloads with the default data request.
            if (result.resultCode == Activity.RESULT_OK) {
                if (adId != -1) {
                    viewModel.handleFavoriteClick(true, adId)
                } else {
                    viewModel.processUIEvent(HomeEvent.UpdateScreen())
                }
                return@registerForActivityResult
            }

            // A login that did not return RESULT_OK only refreshes from MEMORY.
            viewModel.processUIEvent(HomeEvent.UpdateScreen(DataRequest.MEMORY))
        }

    /**
     * Any broadcast on favorite_changed_action refreshes from MEMORY, whatever its extras, so
     * favorites changed on other screens show up here.
     */
    private val favoriteChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.processUIEvent(HomeEvent.UpdateScreen(DataRequest.MEMORY))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The effect flow is fetched once per view and collected only while the view is at least
        // STARTED. Collection stops on stop and restarts on the next start.
        val effect = viewModel.provideEffect()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect { handleState(it) }
            }
        }

        // Runs on every view creation; the preference check inside keeps the dialog to a single
        // showing.
        showNewYearDialogIfNeeded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModelStore.clear()

        // When push or deeplink data carries a category id, the view model opens that rubric right
        // away, as if the user had tapped it.
        val categoryId = peekCategoryIdFromPushOrDeeplink()

        if (categoryId != null) {
            viewModel.handleRubricClick(
                LiteCategory(
                    id = categoryId
                )
            )
        }

        // A NewBuilding push goes through the same rubric path, using a fixed category id.
        if (isContainPushType(PushType.NewBuilding())) {
            viewModel.handleRubricClick(
                LiteCategory(id = -999)
            )
        }

        // A new-building deeplink skips the home content and navigates straight to the
        // new-building list with its arguments.
        if (isNewBuildingDeeplink()) {
            activityViewModel.router.navigateTo(
                Screens.NewBuildingList(
                    args = getNewBuildingArgs()
                )
            )
        }

        // Registered in onCreate and removed in onDestroy, so it follows the fragment's lifecycle
        // rather than the view's. Broadcasts still reach the view model while the view is
        // destroyed on the back stack.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            favoriteChangedReceiver,
            IntentFilter("favorite_changed_action")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The fuel banner view model is taken only when the build flag is on; otherwise it is
            // null and the banner slot below is never built.
            val fuelBannerViewModel = if (BuildConfig.FUEL_PRICES_ENABLED) {
                fuelPricesUiComponent.fuelBannerViewModel
            } else null

            setContent {
                SyverixAppTheme {
                    // filterIsInstance drops every HomeState that is not UiState, and an empty
                    // UiState() is rendered until the first one arrives.
                    val state = viewModel.provideState()
                        .filterIsInstance<HomeState.UiState>()
                        .collectAsStateWithLifecycle(HomeState.UiState())

                    // The remote flag is read once and kept across recompositions; the banner is
                    // enabled only when the value equals "treatment".
                    val isFuelBannerEnabled = remember {
                        PostHog.getFeatureFlag("ff_general_fuel_banner") == "treatment"
                    }

                    // content stays null unless both the banner view model and the flag are
                    // present.
                    val content: (@Composable () -> Unit)? = if (
                        fuelBannerViewModel != null && isFuelBannerEnabled
                    ) {
                        {
                            val title = stringResource(R.string.fuel_prices_title)
                            val seeAll = stringResource(R.string.fuel_prices_see_all)
                            // The action handler is remembered with the fragment as key, so
                            // recomposition reuses the same lambda. Map navigation goes through
                            // the router, analytics actions are captured as PostHog events, and
                            // all other actions are ignored.
                            FuelBannerContent(
                                title = title,
                                seeAllText = seeAll,
                                modifier = Modifier.padding(bottom = Dimens.size4x),
                                viewModel = fuelBannerViewModel,
                                onAction = remember(this@HomeComposeFragment) {
                                    { action: FuelMapAction ->
                                        when (action) {
                                            is FuelMapAction.NavigateToFuelMap ->
                                                activityViewModel.router.navigateTo(Screens.FuelMap)

                                            is FuelMapAction.TrackAnalytics ->
                                                PostHog.capture(action.eventName, properties = action.params)

                                            else -> Unit
                                        }
                                    }
                                }
                            )
                        }
                    } else null

                    // Most callbacks only forward to the view model, which answers through the
                    // effect flow; author clicks start an activity directly.
                    HomeScreen(
                        uiState = state.value,
                        fuelBannerSlot = content,
                        callback = object : HomeScreenCallback {
                            override fun onSearchClick() {
                                viewModel.processUIEvent(HomeEvent.OpenSearch)
                            }

                            override fun onRubricClick(liteCategory: LiteCategory) {
                                viewModel.handleRubricClick(liteCategory)
                            }

                            override fun onAdvertClick(liteAd: LiteAd) {
                                viewModel.handleItemClick(liteAd)
                            }

                            override fun onGalleryClick(customGallery: CustomGallery) {
                                viewModel.handleGallery(customGallery)
                            }

                            override fun onFavoriteChanged(liteAd: LiteAd, isFavorite: Boolean) {
                                viewModel.handleFavoriteClick(isFavorite, liteAd)
                            }

                            override fun onAuthorClick(user: User) {
                                // FLAG_ACTIVITY_NEW_TASK is added to whatever intent the author
                                // navigator builds before it is started.
                                startActivity(
                                    authorNavigator.getStartIntent(
                                        requireContext(),
                                        user.id,
                                        user.name
                                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                )
                            }

                            override fun onEmongoliaClick(emongolia: EmongoliaInfo) {
                                viewModel.onEmongoliaClick(emongolia)
                            }

                            override fun onImageScrolled(liteAd: LiteAd) {
                                viewModel.onImageScrolled(liteAd)
                            }

                            override fun onLoadMore() {
                                // Paging and retry are separate events: load more asks for further
                                // items, while retry reloads the screen with the default data
                                // request.
                                viewModel.processUIEvent(HomeEvent.FetchMoreItems)
                            }

                            override fun onRetry() {
                                viewModel.processUIEvent(HomeEvent.UpdateScreen())
                            }

                            override fun onGalleryScroll(customGallery: CustomGallery) {
                                viewModel.onGalleryScrollOnce(customGallery)
                            }
                        }
                    )
                }
            }
        }
    }

    private fun showNewYearDialogIfNeeded() {
        // Shown only inside the New Year period and only if the preference flag is unset. The flag
        // is set before the dialog is shown, so dismissing it never makes it reappear.
        if (NewYearHelper.isNewYearPeriod() && !prefManager.isNewYearDialogShown()) {
            prefManager.setNewYearDialogShown()
            NewYearBottomSheetDialogFragment.newInstance().show(
                childFragmentManager,
                "NewYearBottomSheetDialogFragment"
            )
        }
    }

    override fun onBackPressed() {
        // Back is handled by exiting through the shared router instead of popping this fragment's
        // manager.
        activityViewModel.router.exit()
    }

    override fun onDestroy() {
        // Unregisters the receiver added in onCreate before the superclass tears the fragment
        // down.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(
            favoriteChangedReceiver
        )
        super.onDestroy()
    }

    /**
     * Maps each effect to exactly one UI action; any other HomeState, UiState included, is ignored
     * here.
     */
    fun handleState(state: HomeState) {
        when (state) {
            is HomeState.Effect.OpenPage -> {
                activityViewModel.router.navigateTo(
                    Screens.NewCategories(
                        type = state.type,
                        rubrics = state.rubrics,
                        isShowNewBuildingCategory = state.isShowNewBuildingCategory
                    )
                )
            }

            is HomeState.Effect.OpenAdvert -> {
                // The ad is converted and saved before the detail screen starts, and a null
                // recombeeSource is passed as an empty string. The activity result comes back to
                // adDetailLauncher.
                state.item.toAdItemAndSave()
                adDetailLauncher.launch(
                    AdActivity.advertDetailIntent(
                        context = requireContext(),
                        advertId = state.item.id,
                        recommbeSource = state.item.recombeeSource.orEmpty(),
                    )
                )
            }

            is HomeState.Effect.OpenFilteredListing -> {
                activityViewModel.router.navigateTo(
                    Screens.FilteredListing(filter = state.filter, screenTitle = state.screenTitle)
                )
            }

            is HomeState.Effect.OpenSearch -> {
                activityViewModel.router.navigateTo(
                    Screens.Search(state.hint, fromPage = Analytics.Page.MAIN),
                )
            }

            is HomeState.Effect.LanguageDialog -> {
                // Not cancelable, so a language has to be picked. Only needAuthorize is forwarded
                // as LoadTreeV2; the chosen language itself is not used here.
                SelectLanguageDialog.newInstance(state.languages).apply {
                    isCancelable = false
                    onSelectLanguage = { _, needAuthorize ->
                        viewModel.processUIEvent(HomeEvent.LoadTreeV2(needAuthorize))
                    }
                }.show(parentFragmentManager, "language")
            }

            is HomeState.Effect.OpenLogin -> {
                // An id of 0 means no ad is involved, so the plain login intent is used. Either
                // way the result returns to loginLauncher, which handles the ad id.
                loginLauncher.launch(
                    if (state.id != 0) {
                        LogInActivity.getStartIntent(requireContext(), state.id)
                    } else {
                        LogInActivity.getStartIntent(requireContext())
                    }
                )
            }

            is HomeState.Effect.OpenEmongolia -> {
                // Shown on the child fragment manager, so the sheet belongs to this fragment
                // rather than to its parent.
                EmongoliaInfoSheetFragment.getInstance(state.info)
                    .show(childFragmentManager, "emongolia_info")
            }

            else -> Unit
        }
    }
}
