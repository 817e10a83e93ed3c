/*
 * Lets the user choose an image from the camera or the gallery and passes the resulting Uri to a
 * single listener. show() opens a chooser fragment, and the chosen source is routed to launch().
 * The camera path first requests permissions, then creates a file Uri, keeps it in takePhotoUri
 * and starts TakePicture. When the picture succeeds, that kept Uri is delivered. The gallery path
 * uses the system photo picker limited to images. All launchers are registered while the object is
 * constructed, so it must be created before the caller reaches STARTED.
 */
package tj.somon.somontj.utils

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.aldenex.MediaPermissionCallback
import com.aldenex.getUriForFile
import com.aldenex.picker.SourceItem
import tj.somon.somontj.Environment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment

@Deprecated(
    message = "Will be deleted soon",
)
class AppImagePicker(
    private val context: Context,
    caller: ActivityResultCaller,
) {
    /**
     * Results that arrive while this is null are dropped.
     */
    private var onImageUriResultListener: ((Uri) -> Unit)? = null

    /**
     * The picker returns null when the user cancels, so nothing is delivered in that case.
     */
    private val systemGalleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        caller.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) onImageUriResultListener?.invoke(uri)
        }

    private val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> =
        caller.registerForActivityResult(MediaPermissionCallback()) { granted ->
            if (granted) {
                val uri = getUriForFile(context)
                // TakePicture reports only a Boolean, so the Uri has to be kept here to be
                // delivered later.
                takePhotoUri = uri
                takeImageResult.launch(uri)
            }
        }


    private var takePhotoUri: Uri? = null
    private val takeImageResult: ActivityResultLauncher<Uri> =
        caller.registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                takePhotoUri?.let {
                    onImageUriResultListener?.invoke(it)
                }
            }
        }

    fun setOnImageUriResultListener(onImageUriResultListener: ((Uri) -> Unit)?) {
        this.onImageUriResultListener = onImageUriResultListener
    }

    fun show(fragmentManager: FragmentManager) {
        val fragment = SourceChooserFragment.newInstance()
        fragment.setOnSourceSelectListener { _, source ->
            launch(source)
        }
        fragment.show(fragmentManager)
    }

    private fun launch(source: SourceItem) {
        when (source) {
            SourceItem.CAMERA -> {
                cameraPermissionLauncher.launch(
                    Environment.getCameraPermissions()
                )
            }

            // Both sources open the same image-only system picker. Any other source is ignored.
            SourceItem.GALLERY, SourceItem.FROM_DEVICE -> {
                systemGalleryLauncher.launch(
                    PickVisualMediaRequest(
                         ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }

            else -> {}
        }
    }
}
