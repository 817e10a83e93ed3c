/*
 * Shows a full-screen progress indicator while an injected navigator runs the VIN flow. The view
 * model comes from the injected factory, fed the PostAdNextStepInfo parcelable from the fragment
 * arguments. onCreate wires navigator callbacks that turn a finished or cancelled flow into
 * SuccessResult or CancelResult events, and onViewCreated sends OnViewCreated. A StartFlow effect
 * reaching handleState then launches the navigator's flow.
 */
package com.syverix.postad.internal.flows.vin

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
import com.syverix.postad.internal.flows.vin.VinFlowEvent.CancelResult
import com.syverix.postad.internal.flows.vin.VinFlowEvent.OnViewCreated
import com.syverix.postad.internal.flows.vin.VinFlowEvent.SuccessResult
import com.syverix.postad.internal.flows.vin.VinFlowState.Effect
import com.syverix.postad.internal.flows.vin.VinFlowState.UiState
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.VinDocuments
import com.aldenex.base.BaseComposeFragment
import com.aldenex.base.NavigationCommand
import com.aldenex.base.NavigationCommand.Back
import com.aldenex.compose.FullScreenCircularProgressBar
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Covers the unchecked cast of the factory-built VinFlowViewModel to the requested type T.
 */
@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class VinFlowFragment : Hilt_VinFlowFragment() {

    @Inject
    lateinit var factory: VinFlowViewModel.Factory

    @Inject
    lateinit var flowNavigator: VinFlowNavigator

    override val viewModel: VinFlowViewModel by viewModels<VinFlowViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // TIRAMISU added the class-typed getParcelable overload, and older releases use
                // the reified one with the same key.
                val arguments = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(
                        PostAdNextStepInfo::class.java.name,
                        PostAdNextStepInfo::class.java,
                    )
                } else {
                    arguments?.getParcelable<PostAdNextStepInfo>(
                        PostAdNextStepInfo::class.java.name,
                    )
                }

                // The arguments must hold a PostAdNextStepInfo under its class name, or the
                // non-null assertion throws on first access of viewModel.
                return factory.create(arguments!!) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before onViewCreated sends its event, so both outcomes are
        // routed back into the view model as events.
        flowNavigator.init(
            fragment = this,
            onResult = { viewModel.processUIEvent(SuccessResult(it)) },
            onCancel = { viewModel.processUIEvent(CancelResult) },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme(true) {
                    // Only UiState emissions are kept because effects go through handleState, and
                    // UiState() is shown until the first one arrives.
                    val uiState by viewModel
                        .provideState()
                        .filterIsInstance<UiState>()
                        .collectAsStateWithLifecycle(initialValue = UiState())

                    SyverixAppTheme {
                        FullScreenCircularProgressBar(uiState.isLoading)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.processUIEvent(OnViewCreated)
    }

    override fun handleState(state: VinFlowState) {
        when (state) {
            is Effect.StartFlow -> startFlow(state.payload)

            is UiState -> {
                // Rendered by the composable collecting the state
            }
        }
    }

    private fun startFlow(payload: VinDocuments) {
        flowNavigator.startVinFlow(payload)
    }

    /**
     * Back is intercepted so that, when this fragment is the first destination on the back stack,
     * leaving the flow closes the activity.
     */
    override fun handleNavigation(navCommand: NavigationCommand) {
        when (navCommand) {
            is Back -> {
                // No previous destination: leave the flow by closing the host activity
                findNavController()
                    .previousBackStackEntry
                    ?: run {
                        activity?.finish()
                        // Leaves handleNavigation so the base Back handling is skipped once the
                        // activity is finishing.
                        return
                    }

                // Reached only when a previous entry exists, so the base class handles Back.
                super.handleNavigation(navCommand)
            }

            else -> super.handleNavigation(navCommand)
        }
    }
}
