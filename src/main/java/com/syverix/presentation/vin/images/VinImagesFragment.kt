/*
 * Runs the screen where the user supplies the front and back images, drawing it with Compose and
 * sending each user action to the view model as a VinImagesEvent. The view model comes from an
 * injected factory and is given VinScannerArgs read from the fragment arguments. Persistent
 * UiState values drive the Compose screen through a flow. One-shot Effect states arrive in
 * handleState, which opens the image source chooser or moves on with the collected images. A
 * gallery pick and a scanner capture both end as the same HandleSelectedImage event.
 */
package com.syverix.presentation.vin.images

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syverix.presentation.vin.VinScannerFragment
import com.syverix.presentation.vin.images.component.VinImagesScreen
import com.syverix.presentation.vin.images.util.VinScannerArgs
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import javax.inject.Inject
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import com.aldenex.picker.SourceItem

@AndroidEntryPoint
class VinImagesFragment : Hilt_VinImagesFragment<VinImagesState, VinImagesViewModel>() {

    @Inject
    lateinit var factory: VinImagesViewModel.Factory

    override val viewModel: VinImagesViewModel by lazyViewModel {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // requireNotNull throws IllegalArgumentException when the arguments or the
                // parcelable under the class-name key are missing. API 33 and later use the typed
                // getParcelable, and older versions use the deprecated overload.
                val args = requireNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable(VinScannerArgs::class.java.name, VinScannerArgs::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable<VinScannerArgs>(VinScannerArgs::class.java.name)
                    }
                )
                return factory.create(args) as VM
            }
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. A null uri means the picker was dismissed, so no event is
     * sent.
     */
    private val systemGalleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            viewModel.processUIEvent(
                VinImagesEvent.HandleSelectedImage(uri = uri)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // filterIsInstance drops Effect emissions so they never replace what the screen shows.
            // The empty initial UiState renders until the first real state arrives.
            val state: VinImagesState.UiState by viewModel
                .provideState()
                .filterIsInstance<VinImagesState.UiState>()
                .collectAsState(initial = VinImagesState.UiState())

            SyverixAppTheme(darkTheme = false) {
                VinImagesScreen(
                    state = state,
                    setEvent = { viewModel.processUIEvent(it) },
                    onNextClickAction = { viewModel.processUIEvent(VinImagesEvent.NextScreen(false)) },
                    onSkipClickAction = { viewModel.processUIEvent(VinImagesEvent.NextScreen(true)) },
                    onBackClick = { requireActivity().finish() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // openScanner is only reached through this action. The camera choice in openSourceChooser
        // goes through checkCameraPermission rather than opening the scanner directly.
        setOnPermissionGrantedAction {
            openScanner()
        }
    }

    override fun handleState(state: VinImagesState) {
        when (state) {
            is VinImagesState.UiState -> { /* No-op, handled by Compose */
            }

            VinImagesState.Effect.OpenImageSourceDialog -> {
                openSourceChooser()
            }

            is VinImagesState.Effect.NextScreen -> {
                openNextScreen(state.images)
            }
        }
    }

    private fun openSourceChooser() {
        val fragment = SourceChooserFragment.newInstance()
        // GALLERY launches the system photo picker restricted to images, and every other source
        // takes the camera permission path.
        fragment.setOnSourceSelectListener { _, source ->
            when (source) {
                SourceItem.GALLERY -> systemGalleryLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )

                else -> checkCameraPermission()
            }
        }
        fragment.show(childFragmentManager)
    }

    private fun openScanner() {
        val fragment = VinScannerFragment()
        // A captured photo's uri goes through the same event as a gallery pick.
        fragment.onTakePictureListener = {
            viewModel.processUIEvent(
                event = VinImagesEvent.HandleSelectedImage(uri = it)
            )
        }
        fragment.show(childFragmentManager)
    }
}
