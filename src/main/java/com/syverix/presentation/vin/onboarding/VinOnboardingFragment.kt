/*
 * Shows the VIN onboarding permission screen in Compose. The fragment builds its view model from
 * the VinScannerArgs found in its arguments under the class name. It reports the camera permission
 * status each time the view is created and turns clicks into VinOnboardingEvent calls. UiState
 * drives the screen, and the NextScreen effect is passed to openNextScreen.
 */
package com.syverix.presentation.vin.onboarding

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.syverix.presentation.vin.images.component.VinPermissionsScreen
import com.syverix.presentation.vin.images.util.VinScannerArgs
import com.aldenex.extensions.isPermissionGranted
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

@AndroidEntryPoint
internal class VinOnboardingFragment :
    Hilt_VinOnboardingFragment() {

    @Inject
    lateinit var factory: VinOnboardingViewModel.Factory

    override val viewModel: VinOnboardingViewModel by lazyViewModel {
        // requireNotNull throws if the arguments lack VinScannerArgs. API 33 and later use the
        // typed getParcelable; older versions use the deprecated one.
        factory.create(
            requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(VinScannerArgs::class.java.name, VinScannerArgs::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<VinScannerArgs>(VinScannerArgs::class.java.name)
                }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        val isPermissionGranted = isPermissionGranted(Manifest.permission.CAMERA)
        // This is sent before setContent, so the view model learns the permission status before
        // the first frame collects state.
        viewModel.processUIEvent(VinOnboardingEvent.PermissionsGranted(isPermissionGranted))
        setContent {
            // Effects are filtered out here and go to handleState instead. A default UiState is
            // shown until the first state arrives.
            val state by viewModel
                .provideState()
                .filterIsInstance<VinOnboardingState.UiState>()
                .collectAsState(VinOnboardingState.UiState())
            SyverixAppTheme {
                VinPermissionsScreen(
                    isExpanded = state.isPermissionsGranted,
                    onPermissionClick = ::checkCameraPermission,

                    onAddVinClick = { viewModel.processUIEvent(VinOnboardingEvent.NextScreen()) },
                    onSkipClickAction = { viewModel.processUIEvent(VinOnboardingEvent.NextScreen(isSkipped = true)) },
                    onBackClickAction = { requireActivity().finish() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A permission granted later moves on just like the Add VIN click, with isSkipped false.
        setOnPermissionGrantedAction { viewModel.processUIEvent(VinOnboardingEvent.NextScreen()) }
    }

    /**
     * UiState needs no action here, since the Compose content already renders it.
     */
    override fun handleState(state: VinOnboardingState) = when (state) {
        is VinOnboardingState.UiState -> Unit
        is VinOnboardingState.Effect.NextScreen -> openNextScreen(state.images)
    }
}
