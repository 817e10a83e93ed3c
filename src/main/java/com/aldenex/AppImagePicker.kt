/*
 * Lets a fragment pick images from one of several sources and reports the chosen Uris through one
 * listener. Construction registers four activity-result launchers on the caller. show opens a
 * source chooser, and launch sends the choice to the system photo picker, a FishBun album, or a
 * permission request. When that request is granted, it takes a photo into the Uri kept in
 * takePhotoUri. Every successful path ends in onImageUriResultListener, while the delete choice
 * calls onDeleteListener instead.
 */
package com.aldenex

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import com.aldenex.extensions.color
import com.aldenex.extensions.drawable
import com.aldenex.picker.MediaSource
import com.aldenex.picker.MediaSourceChooserFragment
import com.aldenex.picker.SourceItem

/**
 * Build this while the caller is still being set up, because init registers launchers and AndroidX
 * rejects registration once the caller has started.
 */
class AppImagePicker(
    private val context: Context,
    private val resources: ResourcesProvider,
    caller: ActivityResultCaller,
) {
    private lateinit var systemGalleryLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var takeImageResult: ActivityResultLauncher<Uri>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    /**
     * Set just before the camera launches and read when TakePicture reports back, so it links the
     * permission callback to the camera callback.
     */
    private var takePhotoUri: Uri? = null

    /**
     * Gets a one-element list from the photo picker or camera, and a possibly empty list from the
     * album picker.
     */
    var onImageUriResultListener: ((List<Uri>) -> Unit)? = null
    var onDeleteListener: (() -> Unit)? = null

    init {
        initSystemGalleryLauncher(caller)
        initCameraPermissions(caller)
        initTakeImage(caller)
        // The permission callback uses takeImageResult, which is assigned after it, but the lambda
        // only reads it when a result arrives.
        initGalleryLauncher(caller)
    }

    /**
     * Rebuilt on each access: [READ_MEDIA_IMAGES, CAMERA] on API 33+, and [READ_EXTERNAL_STORAGE,
     * WRITE_EXTERNAL_STORAGE, CAMERA] below that.
     */
    private val cameraPermissions
        get() = mutableListOf<String>().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            add(Manifest.permission.CAMERA)
        }.toTypedArray()

    /**
     * The chooser runs on the fragment's child fragment manager, and its selection goes to launch
     * with the same fragment and maxCount.
     */
    fun show(fragment: Fragment, sources: List<MediaSource>, maxCount: Int? = null) {
        val chooserFragment = MediaSourceChooserFragment.newInstance(sources)
        chooserFragment.setOnSourceSelectListener {
            launch(fragment, it, maxCount)
        }
        chooserFragment.show(fragment.childFragmentManager)
    }

    private fun launch(fragment: Fragment, source: MediaSource, maxCount: Int?) {
        when (source.source) {
            // Delete opens no picker and produces no Uri result.
            SourceItem.DELETE -> onDeleteListener?.invoke()
            SourceItem.CAMERA -> cameraPermissionLauncher.launch(cameraPermissions)
            // A null maxCount becomes 1 for the album, while the system picker always returns a
            // single image here.
            SourceItem.GALLERY -> openCustomGallery(fragment, maxCount ?: 1, galleryLauncher)
            SourceItem.FROM_DEVICE -> {
                systemGalleryLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }
        }
    }

    private fun initSystemGalleryLauncher(caller: ActivityResultCaller) {
        systemGalleryLauncher =
            caller.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
                // A null Uri means the picker was closed without a choice, so nothing is reported.
                if (it != null) {
                    onImageUriResultListener?.invoke(listOf(it))
                }
            }
    }

    private fun initCameraPermissions(caller: ActivityResultCaller) {
        cameraPermissionLauncher =
            caller.registerForActivityResult(MediaPermissionCallback()) { isGranted: Boolean ->
                if (isGranted) {
                    // Reached only when granted, and a denial calls no listener. The new Uri is
                    // stored first so the TakePicture callback can report it.
                    takePhotoUri = getUriForFile(context)
                    takeImageResult.launch(takePhotoUri!!)
                }
            }
    }

    private fun initTakeImage(caller: ActivityResultCaller) {
        takeImageResult = caller.registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { result ->
            if (result) {
                // TakePicture only reports success, so the Uri saved before launch is what gets
                // delivered.
                takePhotoUri?.let { listOf(it) }?.also {
                    onImageUriResultListener?.invoke(it)
                }
            }
        }
    }

    private fun initGalleryLauncher(caller: ActivityResultCaller) {
        galleryLauncher =
            caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK is read. A missing data Intent delivers nothing, while a
                    // missing Uri extra delivers an empty list.
                    result?.data?.let {
                        onImageUriResultListener?.invoke(it.parseCustomGalleryUri())
                    }
                }
            }
    }

    private fun openCustomGallery(
        fragment: Fragment,
        maxCount: Int,
        resultLauncher: ActivityResultLauncher<Intent>,
    ) {
        // Results return through resultLauncher (galleryLauncher from launch), and the album
        // requires at least one image and at most maxCount.
        FishBun.with(fragment)
            .setImageAdapter(GlideAdapter())
            .setIsUseDetailView(false)
            .setMaxCount(maxCount)
            .setMinCount(1)
            .setPickerSpanCount(4)
            .setActionBarColor(
                context.color(R.color.greyscale_0),
                context.color(R.color.greyscale_0),
                true
            )
            .setDoneButtonDrawable(context.drawable(R.drawable.ic_check))
            .setActionBarTitleColor(context.color(R.color.greyscale_800))
            .setAlbumSpanCount(2, 4)
            .setButtonInAlbumActivity(false)
            .setReachLimitAutomaticClose(true)
            .setHomeAsUpIndicatorDrawable(
                context.drawable(
                    R.drawable.ic_arrow_back_short
                )
            )
            .setActionBarTitle(resources.getString(R.string.ad_gallery_choose_title))
            .setAllViewTitle(resources.getString(R.string.ad_gallery_choose_title))
            .setSelectCircleStrokeColor(context.color(R.color.brand_color))
            .setIsShowCount(true)
            .enableEdgeToEdge(true)
            .startAlbumWithActivityResultCallback(resultLauncher)
    }

    /**
     * Reads Uris from the "intent_path" extra, using the typed overload on API 33+ and the untyped
     * one before; a missing extra gives an empty list.
     */
    private fun Intent.parseCustomGalleryUri(): MutableList<Uri> {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            getParcelableArrayListExtra<Uri>("intent_path") ?: mutableListOf()
        } else {
            getParcelableArrayListExtra("intent_path", Uri::class.java) ?: mutableListOf()
        }
    }
}
