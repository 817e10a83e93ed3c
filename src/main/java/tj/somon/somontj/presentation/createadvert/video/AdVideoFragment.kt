/*
 * Runs the ad-creation step where the user attaches a video, either captured with the camera or
 * picked from the gallery, or enters a YouTube link, and acts as the Moxy view of
 * AdVideoPresenter. User input goes to the presenter, which calls back through the bind methods,
 * showLoadingProgress, checkErrors and openNextScreen to update the layout. Adding a video first
 * checks the permissions from Environment.getCameraPermissions(true), then opens
 * SourceChooserFragment; the chosen source starts a capture or content picker, and its result goes
 * back to the presenter. The binding exists only between onCreateView and onDestroyView, so view
 * updates use safe calls.
 */
package tj.somon.somontj.presentation.createadvert.video

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cloudinary.android.MediaManager
import com.github.terrakok.cicerone.Router
import com.aldenex.MediaPermissionCallback
import com.aldenex.picker.SourceItem
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import org.json.JSONObject
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.FragmentAdVideoBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.getVideoPreview
import tj.somon.somontj.extension.showPermissionRationalDialog
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.utils.FileUtil

@AndroidEntryPoint
public class AdVideoFragment : Hilt_AdVideoFragment(), PhotoChooseSourceListener,
    AdVideoContract.View {

    @Inject
    public lateinit var router: Router

    /**
     * Injected by Hilt and handed to Moxy through providePresenter; Moxy calls that only when it
     * has no stored presenter for this view.
     */
    @Inject
    public lateinit var ignoredPresenter: AdVideoPresenter

    /**
     * Assigned by the generated PresentersBinder with the instance returned by providePresenter.
     */
    @InjectPresenter
    public lateinit var presenter: AdVideoPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: FragmentAdVideoBinding? = null

    private val mediaManager: MediaManager = MediaManager.get()

    /**
     * Work to resume after the user returns from the intent launched by the rationale dialog; it
     * is set just before that launch.
     */
    private var permissionAction: (() -> Unit)? = null

    /**
     * Runs when the user comes back from the rationale intent and checks the same permission list
     * again; permissionAction runs only if nothing is still missing, and a null list counts as
     * empty.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val notGrantedPermissions =
            Environment.getNotGrantedPermissions(requireContext(), Environment.getCameraPermissions(true)).orEmpty()

        if (notGrantedPermissions.isEmpty()) permissionAction?.invoke()
    }
    /**
     * On refusal, the rationale dialog supplies an intent, and the retry is routed through
     * permissionLauncher so the chooser opens only if the permissions are granted by then.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(MediaPermissionCallback()) { isGranted ->
            if (isGranted) pickSource()
            else {
                requireActivity().showPermissionRationalDialog { intent ->
                    permissionAction = { pickSource() }
                    permissionLauncher.launch(intent)
                }
            }
        }

    @ProvidePresenter
    public fun providePresenter(): AdVideoPresenter = ignoredPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls use presenter, so they come after super.onCreate.
        transitArgumentToPresenter(presenter)
        sendPostAdStepEvent(presenter, getToolbarTitle())
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.ad_video_screen_title)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentAdVideoBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_ad_video
    }

    override fun onNextActionClick() = presenter.onNextActionClicked()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttach()
        binding?.etYoutubeRef?.setAfterTextChangeListener { s -> presenter.onYouTubeLinkChanged(s!!) }
        // Taps are ignored while the full-screen loader is showing, and also when the binding is
        // null.
        binding?.addPhotoContainer?.setSingleOnClickListener { if (loaderIsGone()) checkVideoPermissions() }
        binding?.iconRemove?.setSingleOnClickListener { presenter.onRemoveVideoClicked() }
        binding?.btnNextAction?.setSingleOnClickListener { handleNextBtnClick() }
        binding?.tvAddVideoDesc?.text = getString(
            R.string.ad_add_video_label,
            500
        )
    }

    /**
     * The presenter detaches while the binding still exists, and the binding is then dropped so
     * later view calls become no-ops.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        binding = null
        super.onDestroyView()
    }

    override fun bindYoutube(link: String?) {
        binding?.etYoutubeRef?.setValue(link)
    }

    @SuppressLint("SetTextI18n")
    override fun bindVideoBlock(isVideoEnabled: Boolean, video: CloudinaryVideo?) {
        binding?.groupPreview?.isVisible = isVideoEnabled
        binding?.groupAddVideo?.isVisible = isVideoEnabled
        if (isVideoEnabled) {
            bindCloudinaryVideo(video, localUri = null)
        }
    }

    /**
     * With a video, this shows the preview and duration and loads the preview image with rounded
     * corners; the placeholder comes from getPlaceholderDrawable. The `!!` on ivPreview throws if
     * the binding is null.
     */
    override fun bindCloudinaryVideo(video: CloudinaryVideo?, localUri: Uri?) {
        if (video != null) {
            bindPreviewContainer(isShowPreview = true)
            bindDuration(video.duration)
            GlideSyverix
                .with(requireContext())
                .load(video.getVideoPreview(mediaManager))
                .apply(
                    RequestOptions()
                        .placeholder(
                            getPlaceholderDrawable(localUri)
                        )
                )
                .transform(RoundedCorners(resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius)))
                .into(binding?.ivPreview!!)
        } else {
            bindPreviewContainer(isShowPreview = false)
        }
    }

    /**
     * With a local URI, MediaMetadataRetriever returns a frame of the local file as the
     * placeholder. Without a URI, or when no frame comes back, a started primary-coloured spinner
     * is used instead.
     */
    private fun getPlaceholderDrawable(localUri: Uri?): Drawable {
        val bitmap = if (localUri != null) {
            MediaMetadataRetriever().run {
                setDataSource(requireContext(), localUri)
                frameAtTime
            }
        } else null
        return if (bitmap != null) {
            bitmap.toDrawable(resources)
        } else {
            CircularProgressDrawable(requireContext()).apply {
                setStyle(CircularProgressDrawable.LARGE)
                setColorSchemeColors(requireContext().color( R.color.colorPrimary))
                start()
            }
        }
    }

    /**
     * The seconds are truncated by toLong and the minutes are not capped. For example, 125.7
     * becomes 125, which shows as "2:05", and 3700 shows as "61:40".
     */
    private fun bindDuration(durationInSec: Double) = with(durationInSec.toLong()) {
        val minutes = TimeUnit.SECONDS.toMinutes(this)
        val seconds = this - TimeUnit.MINUTES.toSeconds(minutes)
        binding?.textDuration?.text = "$minutes:${String.format("%02d", seconds)}"
    }

    private fun bindPreviewContainer(isShowPreview: Boolean) {
        binding?.groupPreview?.isVisible = isShowPreview
        binding?.groupAddVideo?.isVisible = !isShowPreview
    }

    /**
     * Returns false when the binding or loader is missing, so a click never passes the check
     * without a view.
     */
    private fun loaderIsGone(): Boolean = binding?.loader?.root?.isGone == true

    override fun photoSourceSelected(type: SourceType, source: SourceItem) {
        when (source) {
            SourceItem.CAMERA -> presenter.loadFromCameraClicked()
            SourceItem.GALLERY -> videoContentLauncher.launch("video/*")
            else -> {}
        }
    }

    /**
     * The target file is created per draft and wrapped by FileProvider with the
     * "<package>.fileprovider" authority. The URI is saved in the presenter before launching, so
     * handleCaptureVideoResult can find the recorded file. Nothing happens if the fragment is
     * detached.
     */
    override fun loadFromCamera(draftId: Int) {
        context?.let {
            val file = FileUtil.createTmpFile(it, draftId, "mp4")
            val photoURI = FileProvider.getUriForFile(
                it,
                "${it.applicationContext.packageName}.fileprovider",
                file
            )!!
            presenter.saveVideoPath(photoURI)
            captureVideoLauncher.launch(photoURI)
        }
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        backToFinishScreen(router, draftItem.id, type)
    }

    /**
     * When checkOnErrors returns true for the "video_link" field on the YouTube input, only a
     * validation event is sent. Otherwise the presenter moves on.
     */
    override fun checkErrors(errorJson: JSONObject) {
        if (checkOnErrors(errorJson, "video_link", binding?.etYoutubeRef!!)) {
            presenter.sendPostAdValidationErrorEvent(getToolbarTitle())
        } else {
            presenter.goToNextScreen(getToolbarTitle())
        }
    }

    /**
     * The contract returns false if no video was written to the URI, and that case is only logged.
     */
    private val captureVideoLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo()) {
        if (it) presenter.handleCaptureVideoResult() else Timber.e("Video is not capture")
    }

    /**
     * A null URI means the picker returned nothing, and it is ignored.
     */
    private val videoContentLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) presenter.handlePickFromGalleryResult(uri)
    }

    /**
     * Does nothing when there is no context. Missing permissions go to the system request, and the
     * chooser opens directly only when the list is empty.
     */
    private fun checkVideoPermissions() = context?.run {
        val notGrantedPermissions = Environment.getNotGrantedPermissions(this, Environment.getCameraPermissions(true))!!
        if (notGrantedPermissions.isEmpty()) pickSource() else requestPermissionLauncher.launch(notGrantedPermissions)
    }

    /**
     * Offers only camera and gallery for the VIDEO source type, shown in the child fragment
     * manager.
     */
    private fun pickSource() {
        SourceChooserFragment
            .newInstance(
                SourceType.VIDEO, listOf(
                    SourceItem.CAMERA,
                    SourceItem.GALLERY
                )
            )
            .show(childFragmentManager)
    }

    /**
     * Hiding the loader also re-enables the add area and hides the upload bar, undoing the other
     * overload. The next button stays disabled while loading.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        binding?.loader?.root?.isVisible = showProgress
        if (!showProgress) {
            binding?.addPhotoContainer?.isEnabled = true
            binding?.uploadLoader?.isGone = true
        }
        binding?.btnNextAction?.isEnabled = !showProgress
    }

    /**
     * Disables adding and the next button during upload; only showLoadingProgress(false) turns
     * them back on.
     */
    override fun showLoadingProgress(progress: Int) {
        binding?.uploadLoader?.isVisible = true
        binding?.uploadText?.text = getString(R.string.uploading_video)
        binding?.uploadProgressBar?.progress = progress
        binding?.addPhotoContainer?.isEnabled = false
        binding?.btnNextAction?.isEnabled = false
    }

    /**
     * Skipped when the fragment has no activity or the activity is finishing, because a dialog
     * cannot be shown then.
     */
    override fun showErrorDialog(msg: String) {
        activity?.takeIf { !it.isFinishing }?.run {
            AlertDialogFactory.createDialog(
                this,
                msg,
                "ok",
                null,
                null,
                null
            ) {}
        }
    }

    companion object {
        /**
         * The type may be null and is stored as is. The presenter receives these arguments through
         * transitArgumentToPresenter in onCreate.
         */
        public fun newInstance(draftItemId: Int, type: AdType?, isEditMode: Boolean): Fragment {
            return AdVideoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
                    putInt("tj.somon.somontj.draft_item_id", draftItemId)
                    putSerializable("tj.somon.somontj.ad_type", type)
                    putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
                }
            }
        }
    }
}
