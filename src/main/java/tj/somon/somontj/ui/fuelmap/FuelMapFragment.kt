/*
 * Hosts the fuel-price map as a Compose screen inside a Hilt fragment and hides the bottom
 * navigation while it is shown. The map's view model comes from the injected UI component. Map
 * actions come back to this fragment: back requests go to the router held by the activity-scoped
 * view model, analytics events go to PostHog, and the fuel-map navigation request is ignored. The
 * system back button uses the same router exit.
 */
package tj.somon.somontj.ui.fuelmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent
import com.syverix.fuelprices.ui.map.FuelMapContent
import com.syverix.fuelprices.ui.model.FuelMapAction
import com.posthog.PostHog
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.base.OnBackPressedListener
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import javax.inject.Inject

@AndroidEntryPoint
class FuelMapFragment : Hilt_FuelMapFragment(), OnBackPressedListener {

    @Inject
    lateinit var uiComponent: FuelPricesUiComponent

    /**
     * Scoped to the activity, so this fragment uses the activity's router instead of owning one.
     */
    private val activityViewModel by activityViewModels<CategoriesViewModel>()

    override fun onStart() {
        super.onStart()
        // Returns early when the fragment is detached. Only the activity's top-level fragments are
        // searched, so nothing is hidden if none of them implements the provider.
        val activity = activity ?: return
        val fragments = activity.supportFragmentManager.fragments
        (fragments.firstOrNull { it is OnBottomNavigationProvider } as? OnBottomNavigationProvider)
            ?.showBottomNavigation(false)
    }

    override fun onBackPressed() {
        activityViewModel.router.exit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment view rather than to the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SyverixAppTheme {
                    val fuelViewModel = uiComponent.fuelMapViewModel

                    // Remembered so recomposition keeps one lambda instance. It captures only
                    // activityViewModel.
                    val onAction: (FuelMapAction) -> Unit = remember {
                        { action ->
                            when (action) {
                                is FuelMapAction.NavigateBack -> {
                                    activityViewModel.router.exit()
                                }

                                is FuelMapAction.TrackAnalytics -> {
                                    PostHog.capture(
                                        event = action.eventName,
                                        properties = action.params
                                    )
                                }

                                is FuelMapAction.NavigateToFuelMap -> {
                                    // No-op on this screen
                                }
                            }
                        }
                    }

                    FuelMapContent(
                        viewModel = fuelViewModel,
                        onAction = onAction
                    )
                }
            }
        }
    }
}
