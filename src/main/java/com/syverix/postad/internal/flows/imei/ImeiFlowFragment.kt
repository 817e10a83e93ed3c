/*
 * Hosts a Compose screen for an IMEI step, with a view model built from step info taken from the
 * fragment arguments. The screen sends user events to the view model. UI states redraw the screen,
 * while an OpenScanner effect passed to handleState checks camera permission and then opens the
 * scanner destination. The scanned barcode comes back as a fragment result and reaches the view
 * model as an ImeiScanned event. Denied permission leads to a rationale dialog that can open app
 * settings, and the permission is checked again on return.
 */
package com.syverix.postad.internal.flows.imei

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.compose.ui.platform.ComposeView
import com.syverix.postad.R
import com.syverix.postad.internal.showCameraPermissionRationaleDialog
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.aldenex.base.providesFactory
import com.aldenex.core.AppSettingsLauncher
import com.aldenex.extensions.isPermissionGranted
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

class ImeiFlowFragment : Hilt_ImeiFlowFragment<ImeiFlowState, ImeiFlowViewModel>() {
    @Inject
    lateinit var appSettingLauncher: AppSettingsLauncher

    @Inject
    lateinit var factory: ImeiFlowViewModel.Factory

    // The view model is created from the step info passed in the fragment arguments
    override val viewModel: ImeiFlowViewModel by lazyViewModel {
        providesFactory {
            // requireNotNull throws if the arguments lack a PostAdNextStepInfo under its
            // class-name key, so the fragment must be created with it.
            factory.create(
                requireNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The typed getParcelable exists only from API 33; older releases fall
                        // back to the deprecated untyped call.
                        arguments?.getParcelable(PostAdNextStepInfo::class.java.name, PostAdNextStepInfo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable(PostAdNextStepInfo::class.java.name)
                    },
                ),
            )
        }
    }

    /**
     * Both launchers are registered as property initializers, as the Activity Result API requires
     * registration before the fragment starts. On return from settings this one navigates only if
     * camera access was granted there, and otherwise does nothing.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isPermissionGranted(Manifest.permission.CAMERA)) {
                navigateToScanner()
            }
        }

    private val cameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            when {
                isGranted -> {
                    navigateToScanner()
                }

                !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                    openAppSettings()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefix = requireContext().packageName
        // Both keys are prefixed with the package name, so the scanner must post under the same
        // prefixed keys. A missing barcode string is ignored.
        setFragmentResultListener(prefix + ".BARCODE_RESULT_KEY") { _, bundle ->
            bundle.getString(prefix + ".ARG_BARCODE_RESULT")?.let {
                viewModel.processUIEvent(ImeiFlowEvent.ImeiScanned(it))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // filterIsInstance drops effects so they never replace the drawn state, and an
                // empty UiState is shown until the first emission.
                val uiState by viewModel.provideState()
                    .filterIsInstance<ImeiFlowState.UiState>()
                    .collectAsStateWithLifecycle(ImeiFlowState.UiState())
                SyverixAppTheme {
                    ImeiFlowScreen(
                        actionBar = uiState.actionBar,
                        bottomControls = uiState.bottomControls,
                        viewItems = uiState.items,
                        onEventAction = { viewModel.processUIEvent(it) },
                    )
                }
            }
        }
    }

    override fun handleState(state: ImeiFlowState) {
        // UiState is already drawn by the Compose collector, so only the effect needs work here.
        when (state) {
            is ImeiFlowState.UiState -> {}

            is ImeiFlowState.Effect.OpenScanner -> {
                startScanner()
            }
        }
    }

    private fun startScanner() {
        when {
            isPermissionGranted(Manifest.permission.CAMERA) -> {
                navigateToScanner()
            }

            // When a rationale is due, the dialog leading to settings replaces the system prompt.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                openAppSettings()
            }

            else -> {
                // The system prompt's answer arrives in cameraPermissionLauncher.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun navigateToScanner() {
        findNavController().navigate(R.id.scannerFragment)
    }

    private fun openAppSettings() {
        showCameraPermissionRationaleDialog {
            appSettingLauncher.launch(settingsLauncher)
        }
    }
}
