/*
 * Screen for adding, ordering, cropping and removing the photos of an ad draft, then moving on to
 * the next creation step. The add button opens a source chooser, and photoSourceSelected routes
 * the choice to the camera, a custom gallery or the system photo picker. Each path ends in an
 * activity-result launcher whose callback hands URIs or paths to the presenter. The presenter
 * answers through the contract's view methods, which fill the two-column grid, toggle the loader
 * and navigate through the Cicerone router. While the loader is visible, the add button and every
 * grid gesture are ignored, so the image list cannot change under a running operation.
 */
package tj.somon.somontj.presentation.createadvert.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.github.terrakok.cicerone.Router
import com.aldenex.MediaPermissionCallback
import com.aldenex.extensions.isPermissionGranted
import com.aldenex.picker.SourceItem
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import org.json.JSONObject
import tj.somon.somontj.Environment
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdAddPhotoBinding
import tj.somon.somontj.extension.parseCustomGalleryUri
import tj.somon.somontj.extension.showPermissionRationalDialog
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.presentation.createadvert.ui.AdImageAdapter
import tj.somon.somontj.presentation.createadvert.ui.ImageAdapterListening
import tj.somon.somontj.utils.FileUtil
import tj.somon.somontj.utils.PhotoGridSpacingItemDecoration
import tj.somon.somontj.utils.SimpleItemTouchHelperCallback

@Suppress("TooManyFunctions")
class AdAddPhotoFragment :
    Hilt_AdAddPhotoFragment(),
    AdAddPhotoContract.View,
    PhotoChooseSourceListener {

    /**
     * Hilt fills this instance and providePresenter returns it, so the presenter Moxy binds into
     * the field below is the one Hilt built with its dependencies.
     */
    @Inject
    lateinit var ignoredPresenter: AdAddPhotoPresenter

    @InjectPresenter
    lateinit var presenter: AdAddPhotoPresenter

    @Inject
    lateinit var router: Router

    override fun getLayoutRes(): Int = R.layout.fragment_ad_add_photo
    private lateinit var binding: FragmentAdAddPhotoBinding
    private lateinit var adapter: AdImageAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Last limit passed to loadImageFromStorage; it stays unbounded until the presenter supplies
     * one.
     */
    private var maxPhotoCount: Int = Int.MAX_VALUE
    /**
     * This action is deferred until the user comes back from settings with the read permissions
     * granted. It is set only in loadImageFromStorage.
     */
    private var permissionAction: (() -> Unit)? = null
    private var panoramaEnabled = false

    @ProvidePresenter
    fun providePresenter(): AdAddPhotoPresenter = ignoredPresenter

    override fun getToolbarTitle(): String = getString(R.string.ad_photo_screen_title)

    // Camera
    private val cameraSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Returning from settings carries no result, so the camera permission is checked again and
        // the camera opens only if it is now granted.
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            presenter.loadFromCameraClicked(true)
        }
    }

    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        when {
            // The permission state is queried afresh rather than trusting the callback flag.
            isPermissionGranted(Manifest.permission.CAMERA) -> {
                presenter.loadFromCameraClicked(true)
            }

            // No rationale after a denial leaves only the settings route; if a rationale should be
            // shown, nothing happens here.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA).not() -> {
                openSettings()
            }
        }
    }

    /**
     * The photo is written to the URI built in openCamera, whose path the presenter already
     * stored, so a success only needs a context to read it back.
     */
    private val imageCaptureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { taken ->
        if (taken) context?.let { presenter.retrievedCameraResult(it) }
    }

    // Gallery
    private val galleryPermissionLauncher = registerForActivityResult(MediaPermissionCallback()) {
        // The grant result goes to the presenter unchanged; the presenter decides whether to open
        // the gallery or ask again.
        presenter.loadImageFromCustomClicked(it)
    }

    private val systemGalleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let {
            presenter.addLocalImages(requireContext(), listOf(uri))
        }
    }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A cancelled or failed pick is ignored; on success the custom gallery's selection is
        // unpacked into a URI list.
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                presenter.addLocalImages(
                    activity,
                    parseCustomGalleryUri(data)
                )
            }
        }
    }

    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Settings returns no useful result, so the read permissions are queried again. A
            // null list from orEmpty counts as nothing missing, and only then does the deferred
            // action run.
            if (Environment.getNotGrantedPermissions(requireContext(), Environment.getReadPermissions()).orEmpty().isEmpty()) {
                permissionAction?.invoke()
            }
        }

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            presenter.addLocalImages(requireContext(), listOf(uri))
        }
    }

    // Crop
    private val cropPermissionLauncher = registerForActivityResult(MediaPermissionCallback()) {
        // A denial does nothing, so the crop flow only continues once read access exists.
        if (it) presenter.cropIsGranted()
    }

    private val cropImageLauncher = registerForActivityResult(
        CropImageContract()
    ) { result ->
        if (result.isSuccessful) {
            handleCropSuccessResult(result)
        } else {
            // A failed or cancelled crop tells the presenter to drop the image chosen for
            // cropping.
            presenter.clearSelectedImage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transitArgumentToPresenter(presenter)
        // The presenter's flag is set only when the key exists, so a missing key keeps the
        // presenter's own default rather than forcing false.
        arguments?.let { bundle ->
            if (bundle.containsKey("tj.somon.somontj.is_from_all_categories")) {
                presenter.setIsFromAllCategories(
                    bundle.getBoolean(
                        "tj.somon.somontj.is_from_all_categories",
                        false
                    )
                )
            }
        }
        sendPostAdStepEvent(presenter, getToolbarTitle())
        // Errors are swallowed, so panoramaEnabled keeps false unless the settings stream delivers
        // a value.
        disposeOnDestroy(
            settingsInteractor.settings()
                .subscribeBy(onError = {}) { panoramaEnabled = it.panoramaEnabled }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdAddPhotoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before presenter.onAttach, because the presenter's callbacks such
        // as bindImages touch the lateinit adapter and would throw if it were unset.
        initAdapter()
        binding.btnAddImage.setSingleOnClickListener {
            if (loaderIsGone()) {
                showImagePickers()
            }
        }
        binding.btnNextAction.setSingleOnClickListener { handleNextBtnClick() }
        presenter.onAttach()
    }

    /**
     * The loader's visibility is the single busy flag that gates every user action on this screen.
     */
    private fun loaderIsGone(): Boolean = binding.loader.isGone

    private fun initAdapter() {
        // Two columns here must match the span count of the spacing decoration below, or the
        // spacing is computed for the wrong grid.
        binding.rvImages.layoutManager = GridLayoutManager(activity, 2)
        val spacing = resources.getDimensionPixelOffset(R.dimen.photo_spacing)
        binding.rvImages.addItemDecoration(PhotoGridSpacingItemDecoration(2, spacing, false))
        // The listener reads itemTouchHelper lazily, which is fine because the helper is assigned
        // a few lines later, before any drag can start.
        binding.rvImages.adapter = AdImageAdapter(
            object : ImageAdapterListening {

                override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                    if (loaderIsGone()) {
                        itemTouchHelper.startDrag(viewHolder)
                    }
                }

                override fun onItemMoved(items: List<AdImage>) {
                    if (loaderIsGone()) {
                        presenter.itemMoved(items)
                    }
                }

                override fun onItemClick(image: AdImage) {
                    if (loaderIsGone()) {
                        presenter.onPhotoClicked(image)
                    }
                }

                override fun onItemRemove(image: AdImage) {
                    if (loaderIsGone()) {
                        presenter.removeImageClicked(image)
                    }
                }
            }
        ).also { adapter = it }
        // The touch callback needs the adapter, so it is built only after the adapter field is
        // set.
        itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(adapter))
        itemTouchHelper.attachToRecyclerView(binding.rvImages)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state before super runs, so the values are part of the saved
        // bundle.
        presenter.onSaveInstanceStateCalled(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // A null bundle means a fresh start, so the presenter is not asked to restore anything.
        savedInstanceState?.let { presenter.onViewStateRestoredCalled(it) }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroyView() {
        // Detaching before the view is destroyed stops the presenter from calling into a binding
        // that is going away.
        presenter.onDetach()
        super.onDestroyView()
    }

    private fun showImagePickers() {
        // DELETE is not offered in this list, so its branch in photoSourceSelected has nothing to
        // do.
        val sourceChooserFragment = SourceChooserFragment.newInstance(
            items = listOf(
                SourceItem.CAMERA,
                SourceItem.GALLERY,
                SourceItem.FROM_DEVICE
            )
        )
        sourceChooserFragment.show(childFragmentManager)
    }

    override fun photoSourceSelected(type: SourceType, source: SourceItem) {
        when (source) {
            SourceItem.CAMERA -> {
                handleCameraSourceClick()
            }
            SourceItem.GALLERY -> {
                galleryPermissionLauncher.launch(Environment.getReadPermissions())
            }
            SourceItem.FROM_DEVICE -> {
                systemGalleryLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build()
                )
            }
            SourceItem.DELETE -> {
            }
        }
    }

    private fun handleCameraSourceClick() {
        // When the camera is not granted and a rationale is due, the user is sent to settings;
        // otherwise the system permission dialog is shown.
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            presenter.loadFromCameraClicked(true)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            openSettings()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun showAddPhotoBlock(showBlock: Boolean) {
        binding.btnAddImage.isVisible = showBlock
    }

    override fun showEmptyState(isShow: Boolean) {
        binding.emptyStateGroup.isVisible = isShow
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        // Disabling the next button and showing the loader together blocks both navigation and
        // image edits while work runs.
        binding.btnNextAction.isEnabled = !showProgress
        binding.loader.isVisible = showProgress
    }

    override fun loadImageFromStorage(permissionGranted: Boolean, maxPhotoCount: Int) {
        // Both the limit and the current grid count go to the gallery; the count is read when the
        // gallery opens.
        this.maxPhotoCount = maxPhotoCount
        if (permissionGranted) {
            openCustomGallery(maxPhotoCount, adapter.itemCount, galleryLauncher)
        } else {
            // The deferred action reads adapter.itemCount only when it runs after settings, so
            // photos added meanwhile are counted.
            requireActivity().showPermissionRationalDialog { intent ->
                permissionAction = {
                    openCustomGallery(maxPhotoCount, adapter.itemCount, galleryLauncher)
                }
                permissionLauncher.launch(intent)
            }
        }
    }

    override fun loadFromCamera(draftItemId: Int, permissionGranted: Boolean) {
        // Nothing happens when the fragment is not attached to an activity.
        activity?.let {
            openCamera(it, draftItemId)
        }
    }

    private fun openCamera(activity: FragmentActivity, draftItemId: Int) {
        val file = FileUtil.createTmpFile(
            activity,
            draftItemId,
            "jpg"
        )
        // The path must be saved before launching the camera, since the capture callback relies on
        // the presenter knowing where the file is.
        presenter.savePhotoPath(FileUtil.convertPathToFilePath(file.absolutePath))
        // The authority must match the FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            activity.applicationContext,
            activity.applicationContext.packageName + ".fileprovider",
            file
        )
        imageCaptureLauncher.launch(uri)
    }

    override fun bindImages(images: List<AdImage>) {
        adapter.swapItems(images)
    }

    override fun changeBtnTitle(isChangeTitle: Boolean) {
        // False leaves whatever title the button already has.
        if (isChangeTitle) {
            binding.btnNextAction.setText(R.string.btn_next_step)
        }
    }

    override fun checkCropPermissions() {
        cropPermissionLauncher.launch(Environment.getReadPermissions())
    }

    override fun startCropScreen(uri: Uri) {
        val cropImageOptions = CropImageOptions()
        cropImageOptions.allowFlipping = false
        cropImageOptions.guidelines = CropImageView.Guidelines.OFF
        cropImageOptions.activityTitle = getString(R.string.activity_edit_photo)
        cropImageOptions.cropMenuCropButtonTitle = getString(R.string.activity_edit_crop_action)
        // A zero padding ratio makes the initial crop window cover the whole image.
        cropImageOptions.initialCropWindowPaddingRatio = 0f
        // RESIZE_INSIDE with a 1200 by 1200 box scales the result down while keeping its aspect
        // ratio, so a 4000 by 3000 crop becomes 1200 by 900.
        cropImageOptions.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
        cropImageOptions.outputRequestHeight = 1200
        cropImageOptions.outputRequestWidth = 1200
        cropImageOptions.outputCompressQuality = 100
        cropImageLauncher.launch(
            CropImageContractOptions(
                uri = uri,
                cropImageOptions = cropImageOptions
            )
        )
    }

    override fun openCategoryScreen(
        rubricTypeId: Int,
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean
    ) {
        when {
            // In edit mode the flow returns to the finish screen instead of walking the remaining
            // steps.
            isEditMode -> backToFinishScreen(router, draftItemId, type)
            else -> router.navigateTo(Screens.AdCategoryScreen(rubricTypeId, draftItemId, type))
        }
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        // Not used by this screen.
    }

    override fun openNextScreen(
        draftItemId: Int,
        type: AdType,
        category: Category,
        isBusinessAccount: Boolean,
        isEditMode: Boolean,
        isFloorPlanEnable: Boolean
    ) {
        // Outside edit mode the next step depends on the ad type's slug.
        when {
            isEditMode -> backToFinishScreen(router, draftItemId, type)
            else -> router.navigateTo(
                when (type.slug) {
                    Slug.REAL_ESTATE -> {
                        // Real estate gets the floor plan step only when it is enabled, otherwise
                        // it goes straight to the paired step.
                        if (isFloorPlanEnable) Screens.AdFloorPlanScreen(draftItemId, type)
                        else Screens.AdPairStepScreen(draftItemId, type)
                    }

                    Slug.SERVICES -> Screens.AdFinalStepScreen(draftItemId, type)
                    // Auto ads reuse the category screen with the type id as the rubric id.
                    Slug.AUTO -> Screens.AdCategoryScreen(type.id, draftItemId, type)
                    else -> Screens.AdSuggestScreen(draftItemId, type)
                }
            )
        }
    }

    override fun openNextScreenFromAllCategories(
        draftItemId: Int,
        type: AdType,
        category: Category,
        isEditMode: Boolean
    ) {
        // Coming from all categories skips the slug-specific chain: things go to the paired step
        // and every other type goes to the price screen.
        router.navigateTo(
            when (type.slug) {
                Slug.THINGS -> {
                    Screens.AdPairStepScreen(draftItemId, type)
                }

                else -> {
                    Screens.AdPriceScreen(draftItemId, type)
                }
            }
        )
    }

    private fun handleCropSuccessResult(result: CropImageView.CropResult) {
        // A successful crop without an output URI is still reported as an error.
        result.uriContent?.let { uri ->
            activity?.let { presenter.retrievedCroppedImage(it, uri) }
        } ?: run {
            handleCropError(result.error)
        }
    }

    private fun handleCropError(error: Exception?) {
        // When the exception is null or has no message, a generic pick-image error is shown
        // instead.
        val errorMessage = error?.message ?: getString(R.string.create_ad_pick_image_error)
        Toast.makeText(this.activity, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    override fun openSuggestedScreen(draftItemId: Int, type: AdType, suggested: List<Suggested>) {
        router.navigateTo(Screens.AdSuggestScreen(draftItemId, type, suggested))
    }

    override fun checkErrors(errorJson: JSONObject) {
        // The error payload is not inspected here; the presenter is simply asked to continue with
        // this screen's title.
        presenter.goToNextScreen(getToolbarTitle())
    }

    private fun openSettings() {
        // After the rationale dialog, settings are opened through cameraSettingsLauncher, whose
        // callback re-checks the camera permission on return.
        openAppSettingsRationaleDialog { intent ->
            cameraSettingsLauncher.launch(intent)
        }
    }

    companion object {
        fun newInstance(
            draftItemId: Int,
            type: AdType?,
            isEditMode: Boolean,
            isFromAllCategories: Boolean
        ): Fragment {
            val args = Bundle()
            // Of these keys, only the all-categories flag is read back directly in this file, in
            // onCreate.
            args.putInt("tj.somon.somontj.draft_item_id", draftItemId)
            args.putSerializable("tj.somon.somontj.ad_type", type)
            args.putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
            args.putBoolean("tj.somon.somontj.is_from_all_categories", isFromAllCategories)
            val fragment = AdAddPhotoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
