/*
 * Hosts the image-upload step of an ad-posting flow as a Compose screen that turns user actions
 * into UploadImagesEvent calls on the view model and reacts to one-off effects from it. The view
 * model is built from a PostAdNextStepInfo read from the fragment arguments. The screen draws only
 * UiState emissions, while handleState sends effects either to a media-source picker dialog or to
 * a cropping activity. Picked URIs go back to the view model as PickImages and cropped ones as
 * CroppedImageResult, so the view model decides every next step of each round trip.
 */
package com.syverix.postad.internal.flows.images

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.syverix.postad.R
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.aldenex.AppImagePicker
import com.aldenex.ResourcesProvider
import com.aldenex.picker.MediaSource
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

class UploadImagesFlowFragment : Hilt_UploadImagesFlowFragment<UploadImagesState, UploadImagesViewModel>() {

    @Inject lateinit var factory: UploadImagesViewModel.Factory

    @Inject lateinit var resources: ResourcesProvider

    /**
     * This factory runs when the view model is first accessed and reads the arguments only then,
     * so a fragment started without a PostAdNextStepInfo fails with IllegalArgumentException at
     * that moment.
     */
    override val viewModel: UploadImagesViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // The typed getParcelable overload exists only from API 33, and older devices
                    // use the deprecated one. Both look up the class's fully qualified name, so
                    // the caller must store the parcelable under that exact key.
                    val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable(
                            PostAdNextStepInfo::class.java.name,
                            PostAdNextStepInfo::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable<PostAdNextStepInfo>(PostAdNextStepInfo::class.java.name)
                    }
                        ?: throw IllegalArgumentException("Required value was null.")
                    // The unchecked cast holds because this provider only ever backs the
                    // UploadImagesViewModel delegate.
                    return factory.create(args) as VM
                }
            }
        }
    )

    private lateinit var imagePicker: AppImagePicker

    /**
     * AndroidX requires result launchers to be registered before the fragment is created, which is
     * why this is a field initializer rather than code in onCreate.
     */
    private val cropImageLauncher: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                // Use the returned uri.
                val uriContent = result.uriContent
                // Unsuccessful results, such as a cancelled crop, fall through and are ignored. A
                // success without a URI shows a toast with the error message, or the generic
                // pick-image error string when there is none.
                if (uriContent != null) {
                    viewModel.processUIEvent(
                        UploadImagesEvent.CroppedImageResult(
                            uriContent
                        )
                    )
                } else {
                    val uriFilePath = result.error?.message
                        ?: getString(R.string.create_ad_pick_image_error)
                    Toast
                        .makeText(requireContext(), uriFilePath, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context is available here because onCreate runs after attach. The picker needs the
        // fragment so that show can launch from it.
        imagePicker = AppImagePicker(requireContext(), resources, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Only UiState values reach the screen, because effects go through handleState. The
            // initial value is built from viewModel.imageContentResources so the first frame has
            // content before the view model emits.
            val state by viewModel.provideState()
                .filterIsInstance<UploadImagesState.UiState>()
                .collectAsStateWithLifecycle(UploadImagesState.UiState(viewModel.imageContentResources))
            SyverixAppTheme {
                UploadImagesScreen(
                    title = state.actionBar?.title,
                    description = state.hint,
                    imageContentResources = state.imageContentResources,
                    bottomControls = state.bottomControls,
                    imageItems = state.items,
                    onImageRemove = { id, uri ->
                        viewModel.processUIEvent(
                            UploadImagesEvent.RemoveImage(id, uri)
                        )
                    },
                    onImageEdit = { id, uri ->
                        viewModel.processUIEvent(
                            UploadImagesEvent.EditImage(id, uri)
                        )
                    },
                    onAddClick = {
                        viewModel.processUIEvent(UploadImagesEvent.AddPhotoClick)
                    },
                    onBackClick = {
                        viewModel.processUIEvent(UploadImagesEvent.OnBackClick)
                    },
                    onBottomControlClick = { bottomControl, items ->
                        viewModel.processUIEvent(UploadImagesEvent.NextStepClick(bottomControl, items))
                    },
                )
            }
        }
    }

    /**
     * UiState needs no work here because the Compose content already renders it.
     */
    override fun handleState(state: UploadImagesState) {
        when (state) {
            is UploadImagesState.UiState -> Unit
            is UploadImagesState.Effect.ShowMediaSourceDialog -> showMediaSourceDialog(
                sources = state.sources,
                maxCount = state.maxCount
            )
            is UploadImagesState.Effect.OpenCropScreen -> startCropScreen(state.uri)
        }
    }

    private fun showMediaSourceDialog(sources: List<MediaSource>, maxCount: Int?) {
        // The listener is reassigned each time the dialog opens, so picked URIs are always
        // forwarded to the current view model as PickImages.
        imagePicker.onImageUriResultListener = {
            viewModel.processUIEvent(UploadImagesEvent.PickImages(it))
        }
        imagePicker.show(
            fragment = this,
            sources = sources,
            maxCount = maxCount,
        )
    }

    /**
     * Start crop image activity for the given image.
     */
    private fun startCropScreen(uri: Uri) {
        val cropOptions = CropImageOptions()
        cropOptions.allowFlipping = false
        cropOptions.guidelines = CropImageView.Guidelines.OFF
        cropOptions.activityTitle = getString(R.string.activity_edit_photo)
        cropOptions.cropMenuCropButtonTitle = getString(R.string.activity_edit_crop_action)
        // A padding ratio of 0 makes the crop window start out covering the whole image.
        cropOptions.initialCropWindowPaddingRatio = 0f
        // RESIZE_INSIDE with 1200 by 1200 only scales down while keeping the aspect ratio, so a
        // 4000x3000 crop becomes 1200x900 and an 800x600 crop stays as it is.
        cropOptions.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
        cropOptions.outputRequestHeight = 1200
        cropOptions.outputRequestWidth = 1200
        cropOptions.outputCompressQuality = 100 // Max compress quality

        cropImageLauncher.launch(CropImageContractOptions(uri, cropOptions))
    }
}
