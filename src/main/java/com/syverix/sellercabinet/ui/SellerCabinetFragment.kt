/*
 * Hosts the seller cabinet Compose UI in a Hilt-injected fragment and routes system back presses.
 * The composed host hands its NavHostController to the fragment, which pops the inner stack first
 * and calls the injected navigator otherwise.
 */
package com.syverix.sellercabinet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.aldenex.base.OnBackPressedListener
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SellerCabinetFragment : Hilt_SellerCabinetFragment(), OnBackPressedListener {
    /**
     * Set from composition and cleared in onDestroyView, so it is null before the first
     * composition and after the view is torn down.
     */
    private var composeNavController: NavHostController? = null

    @Inject
    lateinit var navigator: SellerCabinetNavigator

    @Inject
    lateinit var uiComponent: SellerCabinetUiComponent

    override fun onBackPressed() {
        // Inner navigation gets the first chance; only when it declines does the navigator leave
        // the cabinet.
        if (!handleInternalBack()) {
            navigator.navigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                SyverixAppTheme {
                    SellerCabinetHost(
                        uiComponent = uiComponent,
                        navigator = navigator,
                        onNavControllerReady = { composeNavController = it }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view's controller, so a back press before a new composition goes
        // straight to the navigator.
        composeNavController = null
    }

    // Pops the inner Compose back stack while more than the start entries remain
    private fun handleInternalBack(): Boolean {
        val navController = composeNavController ?: return false
        // With 3 entries one is popped and true is returned; with 2 or fewer the method returns
        // false and onBackPressed calls navigateBack.
        if (navController.currentBackStack.value.size > 2) {
            navController.popBackStack()
            return true
        }

        return false
    }

    companion object
}
