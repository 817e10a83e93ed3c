/*
 * Hosts the video step of an ad-posting flow by rendering the view model's UiState through a
 * Compose screen and turning the Effect states passed to handleState into system actions. Screen
 * events and results from the activity-result launchers go back to the view model through
 * processUIEvent. A source chooser leads either to the system video picker or, after a
 * camera-permission check, to video capture into a Uri supplied by the view model. If camera
 * access is denied, a rationale dialog can open app settings, and the permission is checked again
 * on return.
 */
package com.syverix.postad.internal.flows.video

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.showCameraPermissionRationaleDialog
import com.aldenex.core.AppSettingsLauncher
import com.aldenex.extensions.isPermissionGranted
import com.aldenex.picker.MediaSource
import com.aldenex.picker.MediaSourceChooserFragment
import com.aldenex.picker.SourceItem
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

@AndroidEntryPoint
internal class UploadVideoFlowFragment : Hilt_UploadVideoFlowFragment() {
    @Inject
    lateinit var factory: UploadVideoViewModel.Factory
    /**
     * The factory reads PostAdNextStepInfo from the arguments under its class-name key, using the
     * typed overload on API 33+ and the deprecated one below it. A missing argument throws
     * IllegalArgumentException on the first access to viewModel.
     */
    override val viewModel by viewModels<UploadVideoViewModel> {
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                @Suppress("DEPRECATION")
                val nextStepInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(PostAdNextStepInfo::class.java.name, PostAdNextStepInfo::class.java)
                } else {
                    arguments?.getParcelable<PostAdNextStepInfo>(PostAdNextStepInfo::class.java.name)
                } ?: throw IllegalArgumentException("Required value was null.")
                return factory.create(nextStepInfo) as VM
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Effects are filtered out so only UiState drives the screen, and an empty UiState
                // is shown until the first one arrives.
                val state by viewModel
                    .provideState()
                    .filterIsInstance<UploadVideoState.UiState>()
                    .collectAsStateWithLifecycle(UploadVideoState.UiState())
                SyverixAppTheme {
                    UploadVideoScreen(
                        actionBar = state.actionBar,
                        bottomControls = state.bottomControls,
                        viewItems = state.items,
                        onEventAction = { viewModel.processUIEvent(it) }
                    )
                }
            }
        }
    }

    /**
     * Launchers are created as property initializers because registerForActivityResult must run
     * before the fragment is started. A null Uri from a cancelled pick sends no event.
     */
    private val systemGalleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { viewModel.processUIEvent(UploadVideoEvent.VideoSelected(it)) }
    }
    private val captureVideoLauncher =
        registerForActivityResult(ActivityResultContracts.CaptureVideo()) {
            if (it) viewModel.processUIEvent(UploadVideoEvent.VideoFromCameraSelected)
        }
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Nothing is sent if the user returns from settings without granting the camera
        // permission.
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            viewModel.processUIEvent(UploadVideoEvent.CameraPermissionGranted)
        }
    }
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // After a denial, the settings dialog appears only when the system reports that no
        // rationale should be shown. Otherwise nothing happens.
        if (it) viewModel.processUIEvent(UploadVideoEvent.CameraPermissionGranted) else {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) openAppSettings()
        }
    }

    @Inject
    lateinit var appSettingLauncher: AppSettingsLauncher

    override fun handleState(state: UploadVideoState) {
        when (state) {
            is UploadVideoState.UiState -> return
            is UploadVideoState.Effect.ShowVideoPicker -> showMediaSourcePicker(state.sources)
            is UploadVideoState.Effect.OpenCamera -> checkPermission(state.videoUri)
        }
    }

    private fun checkPermission(videoUri: Uri) {
        // If the permission is granted, capture starts at once. If a rationale is due, the
        // settings dialog is shown instead of a request. Otherwise the permission is requested,
        // and a grant is reported back as CameraPermissionGranted.
        when {
            isPermissionGranted(Manifest.permission.CAMERA) -> captureVideoLauncher.launch(videoUri)
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> openAppSettings()
            else -> cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun openAppSettings() = showCameraPermissionRationaleDialog {
        // Launching through settingsLauncher lets its callback re-check the permission when the
        // user comes back.
        appSettingLauncher.launch(settingsLauncher)
    }

    private fun showMediaSourcePicker(sources: List<MediaSource>) {
        val mediaSourceChooserFragment = MediaSourceChooserFragment.newInstance(sources)
        mediaSourceChooserFragment.setOnSourceSelectListener { source ->
            when (source.source) {
                SourceItem.GALLERY ->
                    systemGalleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))

                // The camera choice is only reported to the view model here, not launched. Any
                // other SourceItem is ignored.
                SourceItem.CAMERA -> viewModel.processUIEvent(UploadVideoEvent.CameraSourceSelected)

                else -> Unit
            }
        }
        // Shown through childFragmentManager, so the chooser belongs to this fragment.
        mediaSourceChooserFragment.show(childFragmentManager)
    }
}
