/*
 * Hosts an externally launched location flow inside a fragment whose own screen is only a
 * full-screen loading spinner. The view model is built from a PostAdNextStepInfo argument. On view
 * creation it is sent OnViewCreated, and a StartFlow effect from it hands its args to the
 * navigator. The navigator's result or cancel callbacks, registered in onCreate, are fed back to
 * the view model as events. A flowLaunched flag, saved across recreation, stops a second launch
 * while a flow is still open.
 */
package com.syverix.postad.internal.flows.location

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.aldenex.base.NavigationCommand
import com.aldenex.compose.FullScreenCircularProgressBar
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

@AndroidEntryPoint
internal class LocationFlowFragment :
    Hilt_LocationFlowFragment<LocationFlowState, LocationFlowViewModel>() {

    companion object {
        internal const val ARG_LOCATION_FLOW_ARGS = "location_flow_args"
        /**
         * Key under which flowLaunched is written to the saved instance state and read back in
         * onCreate.
         */
        private const val STATE_FLOW_LAUNCHED = "state_flow_launched"
    }

    @Inject
    lateinit var factory: LocationFlowViewModel.Factory

    @Inject
    lateinit var locationFlowNavigator: LocationFlowNavigator

    override val viewModel: LocationFlowViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // From API 33 the typed getParcelable overload is used, and older versions fall
                // back to the deprecated one. Both read the PostAdNextStepInfo class name as the
                // key.
                val nextStepInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(
                        PostAdNextStepInfo::class.java.name,
                        PostAdNextStepInfo::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<PostAdNextStepInfo>(PostAdNextStepInfo::class.java.name)
                }
                // If the argument is absent, the !! throws when the view model is first accessed.
                return factory.create(nextStepInfo!!) as VM
            }
        }
    }

    private val flowArgs by lazy {
        // When no args were passed under ARG_LOCATION_FLOW_ARGS, a default LocationFlowArgs is
        // used.
        arguments?.getParcelable<LocationFlowArgs>(ARG_LOCATION_FLOW_ARGS) ?: LocationFlowArgs()
    }

    /**
     * True from the moment StartFlow is handled until the navigator reports a result or a cancel.
     */
    private var flowLaunched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the flag keeps a recreated fragment from launching a second flow while the
        // first is still showing.
        flowLaunched = savedInstanceState?.getBoolean(STATE_FLOW_LAUNCHED) == true
        // Both callbacks clear the flag before forwarding, so a later OnViewCreated can launch the
        // flow again.
        locationFlowNavigator.init(
            fragment = this,
            onResult = { result ->
                flowLaunched = false
                viewModel.processUIEvent(LocationFlowEvent.SuccessResult(result = result))
            },
            onCancel = {
                flowLaunched = false
                viewModel.processUIEvent(LocationFlowEvent.CancelResult)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Effects are filtered out, so only UiState reaches the UI. A default UiState is
                // shown until the first one arrives.
                val uiState by viewModel.provideState()
                    .filterIsInstance<LocationFlowState.UiState>().collectAsStateWithLifecycle(
                        LocationFlowState.UiState()
                    )
                SyverixAppTheme {
                    FullScreenCircularProgressBar(visible = uiState.isLoading)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when a flow is already open, for example after recreation while the location
        // screen is in front.
        if (!flowLaunched) {
            viewModel.processUIEvent(LocationFlowEvent.OnViewCreated)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_FLOW_LAUNCHED, flowLaunched)
    }

    override fun handleState(state: LocationFlowState) {
        when (state) {
            is LocationFlowState.Effect.StartFlow -> {
                // The flag is set before launching, so state saved during the launch already
                // records it.
                flowLaunched = true
                locationFlowNavigator.startLocationFlow(state.args)
            }
            is LocationFlowState.UiState -> Unit
        }
    }

    override fun handleNavigation(navCommand: NavigationCommand) {
        when (navCommand) {
            is NavigationCommand.Back -> {
                // With nothing left on the back stack, leave the host activity
                if (findNavController().previousBackStackEntry == null) {
                    activity?.finish()
                } else {
                    super.handleNavigation(navCommand)
                }
            }
            else -> super.handleNavigation(navCommand)
        }
    }
}
