/*
 * Turns the user's choice of image source into an image uploaded to a chat. Every activity-result
 * launcher is registered in the constructor, so the helper has to be built while the caller can
 * still register, before it is started. The camera path writes to a FileProvider temp uri and
 * uploads it. The gallery path uploads the first picked uri. The device-content path and
 * handleResult first send the image through cropping. Each path ends in uploadImage, which copies
 * the image to a temp file and either uploads it or hands the file back through
 * notCreatedChatImageLoadingListener when no chat id is known yet.
 */
package tj.somon.somontj.ui.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import com.aldenex.MediaPermissionCallback
import com.aldenex.picker.SourceItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import net.syverix.jacars.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.extension.parseCustomGalleryUri
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.retrofit.response.UploadedImage
import tj.somon.somontj.utils.FileUtil
import tj.somon.somontj.utils.ImageUtil

class GetImageHelper(
    caller: ActivityResultCaller,
    private val context: Context,
    private var chatId: String?,
    private val commonRepository: CommonRepository?,
) {

    /**
     * Each permission launcher calls launch again with its own source once permission is granted.
     * Nothing happens on denial.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> =
        caller.registerForActivityResult(MediaPermissionCallback()) { isPermissionGranted ->
            if (isPermissionGranted) {
                launch(SourceItem.CAMERA)
            }
        }
    private val galleryPermissionLauncher: ActivityResultLauncher<Array<String>> =
        caller.registerForActivityResult(MediaPermissionCallback()) { isPermissionGranted ->
            if (isPermissionGranted) {
                launch(SourceItem.GALLERY)
            }
        }
    private val imagePermissionLauncher: ActivityResultLauncher<Array<String>> =
        caller.registerForActivityResult(MediaPermissionCallback()) { isPermissionGranted ->
            if (isPermissionGranted) {
                launch(SourceItem.FROM_DEVICE)
            }
        }

    /**
     * TakePicture only returns a success flag, so the target uri is kept here by getTmpFileUri and
     * read back in the result callback.
     */
    private var latestTmpUri: Uri? = null

    private val takeImageResult =
        caller.registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                uploadImage(latestTmpUri!!)
            }
        }

    private var path: ArrayList<Uri> = ArrayList()

    private val galleryLauncher =
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // The picker returns its selection under "intent_path". Only the first uri is
                // uploaded, and the gallery is opened with a limit of one.
                path = data?.getParcelableArrayListExtra("intent_path") ?: arrayListOf()
                uploadImage(path[0])
            }
        }
    private val cropImageLauncher =
        caller.registerForActivityResult(CropImageContract()) { result: CropImageView.CropResult ->
            if (result.isSuccessful) {
                handleCropSuccessResult(result)
            }
        }

    /**
     * GetContent delivers null when the user backs out, so nothing is cropped then.
     */
    private val getContentResult =
        caller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                startCropScreen(uri)
            }
        }

    var listener: ((UploadedImage) -> Unit)? = null
    private var selectListener: ((File) -> Boolean)? = null
    /**
     * Receives the prepared temp file when there is no chat id yet, so the caller can hold it
     * until a chat exists and pass it to loadImage.
     */
    var notCreatedChatImageLoadingListener: ((File) -> Unit)? = null
    /**
     * Set to true when the upload subscribes and to false in doFinally, so it is reset after both
     * success and error.
     */
    var imageLoadingStateListener: ((Boolean) -> Unit)? = null
    var imageLoadingErrorListener: (() -> Unit)? = null


    private fun getTmpFileUri(): Uri {
        val tmpFile = FileUtil.createTmpFile(
            context,
            0,
            "jpg"
        )
        // The authority is built from the package name plus ".fileprovider" and has to match the
        // FileProvider the app declares, or getUriForFile throws.
        return FileProvider.getUriForFile(
            context.applicationContext,
            context.applicationContext.packageName + ".fileprovider",
            tmpFile
        ).also { latestTmpUri = it }
    }

    private fun uploadImage(uri: Uri) {
        ImageUtil.createTempFileSingle(context, uri, 0).subscribeBy(
            onError = {
                imageLoadingErrorListener?.invoke()
            }
        ) { file ->
            selectListener?.let {
                if (it(file)) return@subscribeBy
            }
            if (chatId != null) {
                // The null check has already happened, but chatId is a mutable property that
                // Kotlin will not smart-cast, so orEmpty only satisfies the String type.
                upload(chatId.orEmpty(), file)
            } else {
                notCreatedChatImageLoadingListener?.invoke(file)
            }
        }
    }

    /**
     * Stores the id, so later picks upload directly instead of going to
     * notCreatedChatImageLoadingListener. A null id is stored too, and nothing is uploaded.
     */
    fun loadImage(chatId: String?, file: File) {
        this.chatId = chatId
        chatId?.let {
            upload(it, file)
        }
    }

    private fun upload(chatId: String, file: File) {
        // If commonRepository is null, the whole chain is skipped and no loading, error or success
        // listener fires.
        commonRepository?.uploadChatImageRx(
            file.asRequestBody("text/plain".toMediaType()),
            chatId
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { imageLoadingStateListener?.invoke(true) }
            ?.doFinally { imageLoadingStateListener?.invoke(false) }
            ?.subscribeBy(
                onError = {
                    imageLoadingErrorListener?.invoke()
                },
                onSuccess = {
                    listener?.invoke(it)
                }
            )
    }

    fun launch(source: SourceItem) {
        when (source) {
            SourceItem.CAMERA -> takeImageResult.launch(getTmpFileUri())
            // A limit of 1 with 0 already selected lets the gallery pick exactly one image.
            SourceItem.GALLERY -> openCustomGallery(1, 0)
            // Any other source falls through to the else branch and is ignored.
            SourceItem.FROM_DEVICE -> getContentResult.launch("image/*")
            else -> Unit
        }
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 27 && resultCode == Activity.RESULT_OK && data != null) {
            // Unlike galleryLauncher, this route sends the first parsed image to cropping rather
            // than straight to upload.
            parseCustomGalleryUri(data).firstOrNull()?.let {
                startCropScreen(it)
            }
        }
    }

    private fun startCropScreen(imageUri: Uri) {
        cropImageLauncher.launch(
            CropImageContractOptions(
                imageUri,
                CropImageOptions().apply {
                    allowFlipping = false
                    activityTitle = context.getString(R.string.activity_edit_photo)
                    guidelines = CropImageView.Guidelines.OFF
                    cropMenuCropButtonTitle = context.getString(R.string.activity_edit_crop_action)
                    // A padding ratio of 0 makes the first crop window cover the whole image.
                    initialCropWindowPaddingRatio = 0f
                    // RESIZE_INSIDE with 1200 by 1200 scales down while keeping the aspect ratio,
                    // so a 4000x3000 crop comes out as 1200x900.
                    outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
                    outputRequestHeight = 1200
                    outputRequestWidth = 1200
                    outputCompressQuality = 100
                }
            )
        )
    }

    private fun handleCropSuccessResult(result: CropImageView.CropResult) {
        val uriContent = result.uriContent
        // A crop flagged as successful can still lack uriContent. That case is shown as an error
        // toast instead of being uploaded.
        if (uriContent != null) {
            uploadImage(uriContent)
        } else {
            handleCropError(result.error)
        }
    }

    private fun handleCropError(error: Exception?) {
        // Uses the exception's message when there is one, otherwise a generic pick-image error
        // string.
        val message = error?.message ?: context.getString(R.string.create_ad_pick_image_error)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    private fun openCustomGallery(chooseLimitCount: Int, alreadySelectedCount: Int) {
        // FishBun needs an Activity. With any other context the gallery simply does not open.
        if (context is Activity) {
            FishBun.with(context)
                .setImageAdapter(GlideAdapter())
                .setIsUseDetailView(false)
                .setMaxCount(chooseLimitCount - alreadySelectedCount)
                .setMinCount(1)
                .setPickerSpanCount(4)
                .setActionBarColor(
                    context.color(R.color.greyscale_0),
                    context.color(R.color.greyscale_0),
                    false
                )
                .setActionBarTitleColor(context.color(R.color.greyscale_800))
                .setDoneButtonDrawable(context.drawable(R.drawable.ic_check))
                .setAlbumSpanCount(2, 4)
                .setButtonInAlbumActivity(false)
                .setReachLimitAutomaticClose(true)
                .setHomeAsUpIndicatorDrawable(
                    context.drawable(R.drawable.ic_arrow_back_short)
                )
                .setActionBarTitle(context.getString(R.string.ad_gallery_choose_title))
                .setAllViewTitle(context.getString(R.string.ad_gallery_choose_title))
                .setSelectCircleStrokeColor(context.color(R.color.colorAccent))
                .setIsShowCount(true)
                .startAlbumWithActivityResultCallback(galleryLauncher)
        }
    }
}
