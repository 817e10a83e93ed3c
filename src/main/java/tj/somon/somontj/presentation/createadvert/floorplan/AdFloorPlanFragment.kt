/*
 * The floor-plan photo step of ad creation, which lets the user add one image from the camera, a
 * custom gallery or the system picker. Each source first runs a permission launcher, and a grant
 * starts the matching picker launcher. The resulting Uri or file path goes to the presenter, which
 * drives this view back through the contract methods: the preview, block visibility, button title,
 * crop screen and navigation. A visible loader blocks taps. Lifecycle and state-saving calls are
 * forwarded to the presenter, with onAttach in onViewCreated paired with onDetach in
 * onDestroyView.
 */
package tj.somon.somontj.presentation.createadvert.floorplan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.github.terrakok.cicerone.Router
import com.aldenex.MediaPermissionCallback
import com.aldenex.picker.SourceItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import org.json.JSONObject
import tj.somon.somontj.Environment
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdFloorPlanPhotoBinding
import tj.somon.somontj.extension.parseCustomGalleryUri
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.utils.FileUtil

/**
 * Hilt generates the Hilt_AdFloorPlanFragment base that this class extends, and the base performs
 * the field injection.
 */
@AndroidEntryPoint
class AdFloorPlanFragment : Hilt_AdFloorPlanFragment(),
    AdFloorPlanContract.View, PhotoChooseSourceListener {

    companion object {
        /**
         * Packs the step's inputs under fixed string keys. type is nullable, so its bundle entry
         * may hold null.
         */
        fun newInstance(
            draftItemId: Int,
            type: AdType?,
            isEditMode: Boolean,
            isFromAllCategories: Boolean
        ): Fragment {
            return AdFloorPlanFragment().apply {
                arguments = bundleOf(
                    "tj.somon.somontj.draft_item_id" to draftItemId,
                    "tj.somon.somontj.ad_type" to type,
                    "tj.somon.somontj.is_edit_mode" to isEditMode,
                    "tj.somon.somontj.is_from_all_categories" to isFromAllCategories
                )
            }
        }
    }

    private lateinit var binding: FragmentAdFloorPlanPhotoBinding

    @Inject
    lateinit var router: Router

    /**
     * Hilt builds this presenter with its dependencies. It is used only as the instance that
     * providePresenter hands to Moxy.
     */
    @Inject
    lateinit var ignoredPresenter: AdFloorPlanPresenter

    /**
     * Moxy assigns this field from providePresenter, so every presenter call in this fragment goes
     * through it.
     */
    @InjectPresenter
    lateinit var presenter: AdFloorPlanPresenter

    @ProvidePresenter
    fun providePresenter(): AdFloorPlanPresenter = ignoredPresenter

    /**
     * Result launchers must be registered before the fragment is created, which is why they are
     * property initializers. A denied permission does nothing.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        MediaPermissionCallback()
    ) { result ->
        if (result) presenter.loadFromCameraClicked()
    }

    /**
     * TakePicture writes into the Uri built in loadFromCamera. On success the presenter reads the
     * photo through the path it stored earlier with savePhotoPath.
     */
    private val imageCaptureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { imageCaptured ->
        if (imageCaptured) presenter.retrievedCameraResult(requireContext())
    }

    /**
     * The lambda reads galleryLauncher only when the callback fires, so referencing a property
     * declared further down is fine.
     */
    private val galleryPermissionLauncher = registerForActivityResult(
        MediaPermissionCallback()
    ) { result ->
        if (result) openCustomGallery(1, 0, galleryLauncher)
    }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A cancelled pick or a result without data is dropped silently.
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data: Intent = it.data ?: return@registerForActivityResult
        handlePickImageResult(data)
    }

    private val pickImagePermissionLauncher = registerForActivityResult(
        MediaPermissionCallback()
    ) { isGranted ->
        if (isGranted) pickImageLauncher.launch("image/*")
    }

    /**
     * GetContent returns a null Uri when the user backs out without choosing.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        presenter.addLocalImage(requireContext(), uri)
    }

    // For editing image
    private val cropPermissionLauncher = registerForActivityResult(
        MediaPermissionCallback()
    ) { isGranted ->
        if (isGranted) presenter.onFloorPlanClick()
    }

    /**
     * A failed crop result is ignored here. A successful result without a Uri is reported by
     * handleCropSuccessResult.
     */
    private val cropImageLauncher = registerForActivityResult(
        CropImageContract()
    ) { result: CropImageView.CropResult ->
        if (result.isSuccessful) {
            handleCropSuccessResult(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are handed to the presenter before the step event is sent.
        transitArgumentToPresenter(presenter)
        sendPostAdStepEvent(presenter, getToolbarTitle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdFloorPlanPhotoBinding.inflate(inflater)
        return binding.root
    }

    override fun getToolbarTitle(): String = getString(R.string.ad_flooplan_screen_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addPhotoContainer.setSingleOnClickListener {
            // Taps are ignored while the loader shows, so a new pick cannot start during loading.
            if (loaderIsGone()) {
                showImagePickers()
            }
        }
        binding.btnNextAction.setOnClickListener {
            handleNextBtnClick()
        }
        // The click listeners are attached before presenter.onAttach.
        presenter.onAttach()
        binding.ivRemove.setOnClickListener {
            if (loaderIsGone()) presenter.removeImageClicked()
        }
        binding.ivPreview.setOnClickListener {
            // Editing an existing preview needs read permission first. Only a grant reaches
            // presenter.onFloorPlanClick.
            if (loaderIsGone()) cropPermissionLauncher.launch(Environment.getReadPermissions())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into outState before super saves the fragment state.
        presenter.onSaveInstanceStateCalled(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        presenter.onViewStateRestoredCalled(savedInstanceState)
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    /**
     * The user's choice comes back through photoSourceSelected.
     */
    private fun showImagePickers() {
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
        // The type argument is not used. Any SourceItem other than the three listed does nothing.
        when (source) {
            SourceItem.CAMERA -> cameraPermissionLauncher.launch(Environment.getCameraPermissions(false))
            SourceItem.GALLERY -> galleryPermissionLauncher.launch(Environment.getReadPermissions())
            SourceItem.FROM_DEVICE -> pickImagePermissionLauncher.launch(Environment.getReadPermissions())
            else -> {}
        }
    }

    override fun loadFromCamera(draftItemId: Int) {
        // Returns silently if the fragment is no longer attached to an activity.
        val context: Context = this.activity ?: return
        val photo = FileUtil.createTmpFile(context, draftItemId, "jpg")
        // The path is stored in the presenter before the camera launches, so retrievedCameraResult
        // can find the file afterwards.
        presenter.savePhotoPath(FileUtil.convertPathToFilePath(photo.absolutePath))
        // The authority must match the FileProvider declared in the manifest as
        // "<package>.fileprovider".
        val photoUri = FileProvider.getUriForFile(
            context.applicationContext,
            "${context.applicationContext.packageName}.fileprovider", photo
        )
        imageCaptureLauncher.launch(photoUri)
    }

    override fun bindFloorPlanIconBlock(hasImage: Boolean) {
        // The add block and the icon block are always opposites: hasImage true shows only the icon
        // group.
        binding.addFloorPlanGroup.isGone = hasImage
        binding.iconFloorPlanGroup.isVisible = hasImage
    }

    override fun addImage(image: AdImage) {
        GlideSyverix.with(this)
            .load(image.url)
            .transform(
                RoundedCorners(
                    resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius)
                )
            )
            .into(binding.ivPreview)
    }

    override fun changeBtnTitle(isChangeTitle: Boolean) {
        // For example, true shows the next-step label and false shows the skip-photo label.
        val btnTitle =
            if (isChangeTitle) R.string.btn_next_step
            else R.string.btn_skip_photo
        binding.btnNextAction.setText(btnTitle)
    }

    override fun startCropScreen(uri: Uri) {
        val cropImageOptions = CropImageOptions()
        cropImageOptions.apply {
            allowFlipping = false
            guidelines = CropImageView.Guidelines.OFF
            activityTitle = getString(R.string.activity_edit_photo)
            cropMenuCropButtonTitle = getString(R.string.activity_edit_crop_action)
            // A padding ratio of 0 makes the crop window start over the whole image.
            initialCropWindowPaddingRatio = 0f
            // RESIZE_INSIDE scales down while keeping the aspect ratio to fit 1200x1200. For
            // example, 3000x2000 becomes 1200x800, and smaller images are left unchanged.
            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
            outputRequestHeight = 1200
            outputRequestWidth = 1200
            outputCompressQuality = 100
        }
        cropImageLauncher.launch(CropImageContractOptions(uri = uri, cropImageOptions))
    }

    override fun openCategoryScreen(
        rubricTypeId: Int,
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean
    ) {
        // In edit mode the flow returns to the finish screen. Otherwise it continues to category
        // selection with the rubric type.
        if (isEditMode) {
            backToFinishScreen(router, draftItemId, type)
        } else {
            router.navigateTo(Screens.AdCategoryScreen(rubricTypeId, draftItemId, type))
        }
    }

    private fun handlePickImageResult(data: Intent) {
        // Only the first parsed Uri is used. An empty result does nothing.
        val uri = parseCustomGalleryUri(data).firstOrNull() ?: return
        presenter.addLocalImage(requireContext(), uri)
    }

    private fun handleCropSuccessResult(result: CropImageView.CropResult) {
        // A success with a null uriContent falls through to the error toast.
        result.uriContent?.let {
            presenter.retrievedCroppedImage(this.activity, it)
        } ?: result.let { handleCropError(it.error) }
    }

    private fun handleCropError(error: Exception?) {
        // A null error or an error without a message gets the generic pick-image text.
        val errorMessage = error?.message ?: getString(R.string.create_ad_pick_image_error)
        Toast.makeText(this.activity, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        binding.loader.isVisible = showProgress
        // The next button is disabled while loading so the step cannot advance mid-operation.
        binding.btnNextAction.isEnabled = !showProgress
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val adId = draftItem.id
        // The route here uses the draft's own id, not the id passed at creation.
        if (isEditMode) {
            backToFinishScreen(router, adId, type)
        } else {
            router.navigateTo(Screens.AdPairStepScreen(adId, type))
        }
    }

    override fun checkErrors(errorJson: JSONObject) {
        presenter.goToNextScreen(getToolbarTitle())
    }

    private fun loaderIsGone(): Boolean {
        // Only GONE counts as hidden. showLoadingProgress(false) sets isVisible to false, which
        // yields GONE, so taps work again afterwards.
        return binding.loader.visibility == View.GONE
    }

    override fun getLayoutRes(): Int = R.layout.fragment_ad_floor_plan_photo
}
