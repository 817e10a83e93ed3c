/*
 * Lets the user edit the photos of an advert draft: it loads the photo limit and the draft's
 * images, shows them in a two-column grid the user can reorder, adds photos from the camera, the
 * gallery or the device, crops existing photos and saves the result. Every picked or cropped URI
 * passes through handleLauncherResult, which copies it into a temp file off the main thread;
 * addImage then inserts or replaces the entry in `images`, and swapItems pushes that list to the
 * adapter. `images` is the one list that loading, adding, moving, removing and saving all read and
 * change, and its position order becomes localOrder before a save. Cropping a server image first
 * downloads it, and selectedImage and selectedImageServerUrl carry state from onPhotoClicked to
 * the crop result. Saving stores the whole list first and uploads only the local entries after
 * that.
 */
package tj.somon.somontj.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import com.aldenex.MediaPermissionCallback
import com.aldenex.picker.SourceItem
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import net.syverix.jacars.R
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.ActivityEditPhotosBinding
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.extension.parseCustomGalleryUri
import tj.somon.somontj.extension.showPermissionRationalDialog
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.presentation.createadvert.ui.AdImageAdapter
import tj.somon.somontj.presentation.createadvert.ui.ImageAdapterListening
import tj.somon.somontj.utils.FileUtil
import tj.somon.somontj.utils.ImageUtil
import tj.somon.somontj.utils.PhotoGridSpacingItemDecoration
import tj.somon.somontj.utils.SimpleItemTouchHelperCallback
import javax.inject.Inject

/**
 * Hilt fills the injected fields during super.onCreate, so they must not be read before that call.
 * The class also receives photoSourceSelected from the source chooser sheet it shows.
 */
@AndroidEntryPoint
class EditAdImagesActivity : Hilt_EditAdImagesActivity(), PhotoChooseSourceListener {

    @Inject
    lateinit var advertInteractor: AdvertInteractor

    @Inject
    lateinit var schedulers: SchedulersProvider

    /**
     * Supplies the per-user photo limit that loadDraft reads before it fetches the images.
     */
    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    /**
     * Created in initWidget. A drag starts only when the adapter reports onStartDrag and the
     * loader is hidden.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Stays -1 until onCreate reads the extra. It is passed to every load, save, temp-file and
     * camera-URI call.
     */
    private var advertId = -1
    /**
     * Set by startCamera as the file the camera writes into, then read by imageCaptureLauncher's
     * callback.
     */
    private var selectedMediaUri: Uri? = null
    private lateinit var adapter: AdImageAdapter
    /**
     * Position in this list is the display and save order. The adapter only gets copies of it
     * through swapItems.
     */
    private val images = mutableListOf<AdImage>()
    /**
     * Defaults to 8 and is replaced in loadDraft unless the setting is 0. It decides when the add
     * block hides and how many photos the gallery may return.
     */
    private var maxPhotoCount = 8
    /**
     * The entry being cropped. handleCropSuccessResult replaces it in `images` with the cropped
     * copy.
     */
    private var selectedImage: AdImage? = null
    /**
     * Holds a server image's remote URL while its downloaded copy is being cropped, so a cancelled
     * crop can put it back.
     */
    private var selectedImageServerUrl: String? = null

    lateinit var binding: ActivityEditPhotosBinding

    private val imageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // GetContent gives null when the user backs out, and `?.run` skips that case.
            it?.run {
                handleLauncherResult(this)
            }
        }

    private val imageCaptureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            // The photo is written to the URI set in startCamera, so that field is read here
            // once the camera reports a photo taken.
            if (taken) selectedMediaUri?.run {
                handleLauncherResult(this)
            }
        }

    /**
     * The grant state is checked again here rather than read from the callback result. If a
     * permission is still missing, the rationale dialog sends the user to the settings screen.
     */
    private val imagePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(MediaPermissionCallback()) {
            val notGrantedPermissions =
                Environment.getNotGrantedPermissions(this, Environment.getCameraPermissions())
            if (notGrantedPermissions.isNullOrEmpty()) {
                showImagePickers()
            } else {
                showPermissionRationalDialog { intent ->
                    imagePermissionSettingsLauncher.launch(intent)
                }
            }
        }

    /**
     * After the user returns from settings, the pickers open only if every read permission is now
     * granted; otherwise nothing happens.
     */
    private val imagePermissionSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val notGrantedPermissions =
                Environment.getNotGrantedPermissions(this, Environment.getReadPermissions())
            if (notGrantedPermissions.isNullOrEmpty()) {
                showImagePickers()
            }
        }

    private val cropImageLauncher: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                handleCropSuccessResult(result)
            } else {
                // Crop was cancelled or failed. onPhotoClicked had pointed the server image at its
                // downloaded copy, so this puts the server URL back, if one was saved, and clears
                // the saved value.
                selectedImageServerUrl?.let { selectedImage?.url = it }
                selectedImageServerUrl = null
            }
        }

    private val finBunLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result with data is used. A cancelled gallery leaves the list unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data != null) {
                    handleFishBunResult(it.data!!)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditPhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableToolbarWithHomeAsUp()
        // Must run before loadDraft, because the load's callbacks call adapter.swapItems and
        // toggle binding.loader.
        initWidget()
        // Same key that getIntent writes. Without the extra the id stays -1.
        advertId = intent.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)
        loadDraft(advertId)
    }

    private fun loadDraft(advertId: Int) {
        // Settings are read first, and only after them are the draft's images requested. While the
        // loader shows, loaderIsGone blocks taps on the grid and the add block. On error a toast
        // appears and `images` stays empty.
        settingsInteractor.userSettings()
            .doOnSuccess {
                // Examples: a setting of 0 keeps 8; a setting of 12 allows 12 photos.
                maxPhotoCount =
                    if (it.advertImagesCount != 0) it.advertImagesCount else 8
            }
            .observeOn(schedulers.ui())
            .flatMap { advertInteractor.getAdImages(advertId) }
            .doOnSubscribe { binding.loader.visibility = View.VISIBLE }
            .doFinally { binding.loader.visibility = View.GONE }
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    images.addAll(it)
                    swapItems(it)
                },
                onError = {
                    Toast.makeText(this, errorMessage(it), Toast.LENGTH_LONG).show()
                }
            )
            .disposeOnDestroy()
    }

    private fun swapItems(items: List<AdImage>) {
        adapter.swapItems(items)
        // Called after every change to the list, so the add block follows the current count.
        showAddPhotoBlock(items.size)
    }

    private fun initWidget() {
        // Taps are ignored while the loader is visible, that is during a load or a save.
        binding.addPhotoContainer.setSingleOnClickListener {
            if (loaderIsGone()) {
                checkImagePermissions()
            }
        }
        binding.btnNextAction.setSingleOnClickListener {
            // Disabled to stop double saves. Only the error path enables it again, because success
            // closes the screen.
            binding.btnNextAction.isEnabled = false
            saveImages()
        }
        // The spacing decoration below uses the same span count of 2, so the two must change
        // together.
        binding.rvImages.layoutManager = GridLayoutManager(this, 2)
        val imagesMarginOffset = resources.getDimensionPixelOffset(R.dimen.photo_spacing)
        binding.rvImages.addItemDecoration(
            PhotoGridSpacingItemDecoration(2, imagesMarginOffset, false)
        )

        // Each callback does nothing while the loader is visible, so the list cannot change in the
        // middle of a load or a save.
        adapter = AdImageAdapter(object : ImageAdapterListening {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                if (loaderIsGone()) itemTouchHelper.startDrag(viewHolder)
            }

            override fun onItemMoved(items: List<AdImage>) {
                if (loaderIsGone()) itemMoved(items)
            }

            override fun onItemClick(image: AdImage) {
                if (loaderIsGone()) onPhotoClicked(image)
            }

            override fun onItemRemove(image: AdImage) {
                if (loaderIsGone()) removeImageClicked(image)
            }
        })
        binding.rvImages.adapter = adapter
        // Drag moves reach this screen through the adapter's onItemMoved callback.
        val callback = SimpleItemTouchHelperCallback(adapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvImages)
    }

    private fun saveImages() {
        // Renumbers localOrder from the current positions, so the saved order matches the grid.
        updateImagesLocalOrder(images)

        // Local entries are those with isLocal true; addImage creates every added or cropped photo
        // that way. Example: for [server A, local B, server C] all three are saved and only B is
        // uploaded.
        val localImages = mutableListOf<AdImage>()
        images.forEach {
            if (it.isLocal) localImages.add(it)
        }
        advertInteractor.saveAdImages(advertId, images)
            .andThen(
                if (localImages.isEmpty()) {
                    Completable.complete()
                } else {
                    advertInteractor.uploadAdImages(localImages)
                }
            )
            .doOnSubscribe { binding.loader.visibility = View.VISIBLE }
            .doFinally { binding.loader.visibility = View.GONE }
            .subscribeBy(
                onComplete = { closeScreen() },
                onError = {
                    binding.btnNextAction.isEnabled = true
                    AlertDialogFactory.createDialog(
                        this,
                        getString(R.string.imageUploadError),
                        errorMessage(it),
                        getString(R.string.retry),
                        { dialog, _ ->
                            saveImages()
                            // Retry calls saveImages again, which renumbers and saves the whole
                            // list again.
                            dialog.dismiss()
                        },
                        getString(R.string.cancel),
                        { dialog, _ ->
                            dialog.dismiss()
                        },
                        null
                    )
                }
            )
            .disposeOnDestroy()
    }

    private fun handleFishBunResult(data: Intent) {
        // The gallery can return several URIs. Each one goes through handleLauncherResult on its
        // own, so each photo is copied and added separately.
        parseCustomGalleryUri(data).forEach { uri ->
            handleLauncherResult(uri)
        }
    }

    private fun closeScreen() {
        // RESULT_OK tells the caller that the images were saved.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showAddPhotoBlock(imagesSize: Int) {
        // Example: with a limit of 8, eight images hide the add block and seven show it.
        binding.photoGroup.visibility =
            if (imagesSize >= maxPhotoCount) View.GONE else View.VISIBLE
    }

    private fun removeImageClicked(image: AdImage) {
        // Entries are matched by timestamp, which addImage sets fresh for every entry it creates.
        // localOrder is renumbered only when items are moved or saved, not here.
        val index = images.indexOfFirst { i -> i.timestamp == image.timestamp }
        images.removeAt(index)
        swapItems(images)
    }

    private fun onPhotoClicked(image: AdImage) {
        // Local images are cropped straight from their file path. Server images are downloaded
        // first, and the entry's url then points to the local copy until the crop ends.
        selectedImage = images.firstOrNull { i -> i.timestamp == image.timestamp }
        selectedImageServerUrl = null
        if (image.isLocal) {
            image.url?.let {
                val uri = Uri.fromFile(File(it))
                if (uri != null) {
                    startCrop(uri)
                } else {
                    showCropError(getString(R.string.create_ad_pick_image_error))
                }
            }
        } else {
            val serverImageUrl = image.url
            if (serverImageUrl == null) {
                showCropError(getString(R.string.create_ad_pick_image_error))
            } else {
                // Saved before the download starts so that the crop-cancel path can restore the
                // remote URL. A failed download clears it again.
                selectedImageServerUrl = serverImageUrl
                saveUploadedImageSingle(advertId, serverImageUrl)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeBy(
                        onSuccess = {
                            selectedImage?.url = it.toString()
                            startCrop(it)
                        },
                        onError = {
                            selectedImageServerUrl = null
                            showCropError(getString(R.string.create_ad_pick_image_error))
                        }
                    )
                    .disposeOnDestroy()
            }
        }
    }

    /**
     * The adapter reports the full new order, which replaces the contents of `images` and gets
     * renumbered.
     */
    private fun itemMoved(items: List<AdImage>) {
        images.clear()
        images.addAll(items)
        updateImagesLocalOrder(items)
    }

    // Downloads an already uploaded image into a local temp file so it can be cropped
    private fun saveUploadedImageSingle(advertId: Int, imageUrl: String): Single<Uri> {
        // Runs on the io scheduler chosen in onPhotoClicked. http URLs are rewritten to https, and
        // the result is a content URI from the FileProvider with authority
        // "<package>.fileprovider", so the crop screen can open the file.
        return Single.fromCallable {
            val tmpFile = FileUtil.createTmpFile(this, advertId, "jpg")
            URL(imageUrl.replace("http://", "https://")).openStream().use { connection ->
                FileOutputStream(tmpFile).use { fileOutputStream ->
                    val buffer = ByteArray(2048)
                    var mark: Int
                    // read returns the number of bytes it filled, or -1 at end of stream. mark
                    // keeps that count, so only the filled part of the buffer is written.
                    while (connection.read(buffer).also { mark = it } != -1) {
                        fileOutputStream.write(buffer, 0, mark)
                    }
                }
            }
            FileProvider.getUriForFile(
                applicationContext,
                "$packageName.fileprovider",
                tmpFile
            )
        }
    }

    private fun startCrop(uri: Uri) {
        // RESIZE_INSIDE fits the output within 1200×1200 while keeping the aspect ratio; for
        // example 3000×2000 comes out as 1200×800. A padding ratio of 0 starts the crop window
        // over the whole image.
        val options = CropImageOptions().apply {
            allowFlipping = false
            guidelines = CropImageView.Guidelines.OFF
            activityTitle = getString(R.string.activity_edit_photo)
            cropMenuCropButtonTitle = getString(R.string.activity_edit_crop_action)
            initialCropWindowPaddingRatio = 0f
            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
            outputRequestHeight = 1200
            outputRequestWidth = 1200
            outputCompressQuality = 100
        }
        val cropImageContractOptions = CropImageContractOptions(uri = uri, cropImageOptions = options)
        cropImageLauncher.launch(cropImageContractOptions)
    }

    private fun checkImagePermissions() {
        // If everything is already granted, the sheet opens at once; otherwise the missing
        // permissions are requested first.
        val notGrantedPermissions =
            Environment.getNotGrantedPermissions(this, Environment.getCameraPermissions(false))
        if (notGrantedPermissions.isEmpty()) {
            showImagePickers()
        } else {
            imagePermissionLauncher.launch(notGrantedPermissions)
        }
    }

    private fun showImagePickers() {
        // DELETE is not offered here, and photoSourceSelected ignores it.
        SourceChooserFragment.newInstance(
            items = listOf(SourceItem.CAMERA, SourceItem.GALLERY, SourceItem.FROM_DEVICE)
        )
            .show(supportFragmentManager)
    }

    private fun handleCropSuccessResult(result: CropImageView.CropResult) {
        val uriContent = result.uriContent
        // Read into locals so that both the URI and the edited entry are checked for null
        // together.
        val imageForEdit = selectedImage
        if (uriContent != null && imageForEdit != null) {
            try {
                // Passing the entry's imageId and the entry itself makes addImage replace it in
                // place, keeping its server id, rather than append a new one.
                handleLauncherResult(uriContent, imageForEdit.imageId, imageForEdit)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            showCropError(getString(R.string.create_ad_pick_image_error))
        }
    }

    /** A network failure reads as the connection error; any other shows its own message. */
    private fun errorMessage(error: Throwable) =
        if (ErrorHandling.isNetworkException(error)) getString(R.string.connection_error) else error.localizedMessage

    private fun showCropError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
    }

    /**
     * The defaults (-1 and null) mean a new photo that is appended at the end.
     */
    private fun handleLauncherResult(uri: Uri, imageId: Int = -1, selectedImage: AdImage? = null) {
        ImageUtil.createTempFileSingle(this, uri, advertId)
            .map { it.absolutePath }
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    addImage(imageId, it, selectedImage)
                },
                onError = {
                    showCropError(getString(R.string.create_ad_pick_image_error))
                }
            )
            .disposeOnDestroy()
    }

    /**
     * A matching index is searched for only when an entry is being replaced. The new entry is
     * always local and gets a fresh timestamp. Example: with 3 images, cropping the second gives
     * existingIndex 1 and localOrder 1, while a new pick is appended with localOrder 3.
     */
    private fun addImage(imageId: Int, path: String, selectedImage: AdImage?) {
        var existingIndex =
            images.indexOfFirst { selectedImage != null && it.timestamp == selectedImage.timestamp }
        val image = AdImage(path, true, advertId).apply {
            this.imageId = imageId
            timestamp = System.currentTimeMillis()
            localOrder = if (existingIndex != -1) existingIndex else images.size
        }
        if (existingIndex == -1) {
            images.add(image)
        } else {
            images[existingIndex] = image
        }
        swapItems(images)
    }

    private fun updateImagesLocalOrder(images: List<AdImage>) {
        // localOrder becomes the list position, starting at 0.
        images.forEachIndexed { index, adImage -> adImage.localOrder = index }
    }

    /**
     * Loader visibility doubles as the busy flag for every user action on the grid.
     */
    private fun loaderIsGone() = binding.loader.visibility == View.GONE

    override fun photoSourceSelected(type: SourceType, source: SourceItem) {
        // The source type is not used; only the chosen source matters.
        when (source) {
            SourceItem.CAMERA -> startCamera()
            SourceItem.GALLERY -> openCustomGallery()
            SourceItem.FROM_DEVICE -> imageLauncher.launch("image/*")
            SourceItem.DELETE -> {}
        }
    }

    private fun openCustomGallery() {
        val fishBun = FishBun.with(this@EditAdImagesActivity)
            .setImageAdapter(GlideAdapter())
            .setIsUseDetailView(false)
            .setMaxCount(maxPhotoCount - adapter.itemCount)
            .setMinCount(1)
            .setPickerSpanCount(4)
            .setActionBarColor(this.color(R.color.greyscale_0), this.color(R.color.greyscale_0), false)
            .setDoneButtonDrawable(this.drawable(R.drawable.ic_check))
            .setActionBarTitleColor(this.color(R.color.greyscale_800))
            .setAlbumSpanCount(2, 4)
            .setButtonInAlbumActivity(false)
            .setReachLimitAutomaticClose(true)
            .setHomeAsUpIndicatorDrawable(this.drawable(R.drawable.ic_arrow_back_short))
            .setActionBarTitle(getString(R.string.ad_gallery_choose_title))
            .setAllViewTitle(getString(R.string.ad_gallery_choose_title))
            .setSelectCircleStrokeColor(this.color(R.color.colorAccent))
            .setIsShowCount(true)

        fishBun.startAlbumWithActivityResultCallback(finBunLauncher)
    }

    private fun startCamera() {
        // The URI is stored before launching, because the capture callback reads this field rather
        // than receiving the URI. If it is null, the camera is not opened.
        selectedMediaUri = getUriForFile(advertId, SourceType.IMAGE)
        selectedMediaUri?.let {
            imageCaptureLauncher.launch(it)
        }
    }

    companion object {

        @JvmStatic
        fun getIntent(context: Context, draftId: Int): Intent {
            return Intent(context, EditAdImagesActivity::class.java).apply {
                putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", draftId)
            }
        }
    }
}
