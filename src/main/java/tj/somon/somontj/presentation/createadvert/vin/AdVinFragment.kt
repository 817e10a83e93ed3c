/*
 * Runs one step of the ad-creation flow in which the user attaches up to two document photos, then
 * skips or moves on. User clicks go to the presenter. The presenter answers through the View
 * callbacks: it shows or clears each photo, toggles loading and shows error dialogs with retry.
 * Finally it calls openNextScreen, which picks the next screen. `binding` exists only between
 * onCreateView and onDestroyView, and the presenter is attached for that same span. Every view
 * update therefore goes through `binding?.run` and is dropped while no view exists.
 */
package tj.somon.somontj.presentation.createadvert.vin

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import org.json.JSONObject
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdVinsBinding
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.utils.AppImagePicker
import javax.inject.Inject

@Deprecated("непонятно какой кейс")
@AndroidEntryPoint
class AdVinFragment :
    Hilt_AdVinFragment(),
    AdVinContract.View {

    @Inject
    lateinit var router: Router

    /**
     * Hilt injects this instance only so that providePresenter can hand it to Moxy, which then
     * sets `presenter`.
     */
    @Inject
    lateinit var ignoredPresenter: AdVinPresenter

    @InjectPresenter
    lateinit var presenter: AdVinPresenter

    @ProvidePresenter
    fun providePresenter(): AdVinPresenter = ignoredPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, presenter callbacks that
     * touch views do nothing.
     */
    private var binding: FragmentAdVinsBinding? = null
    /**
     * Created once per fragment instance in onCreate and reused by both photo slots.
     */
    private var imagePicker: AppImagePicker? = null

    override fun getLayoutRes(): Int = R.layout.fragment_ad_vins

    override fun getToolbarTitle(): String = getString(R.string.ad_vin_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transitArgumentToPresenter(presenter)
        // setIsFromAllCategories is only called when the flag was supplied. newInstance always
        // supplies it, so only fragments built some other way keep the presenter's default.
        if (arguments?.containsKey(KEY_IS_FROM_ALL_CATEGORIES) == true) {
            presenter.setIsFromAllCategories(requireArguments().getBoolean(KEY_IS_FROM_ALL_CATEGORIES, false))
        }
        sendPostAdStepEvent(presenter, getToolbarTitle())

        imagePicker = AppImagePicker(requireContext(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentAdVinsBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with onDetach in onDestroyView, so the presenter only drives this view while it
        // exists.
        presenter.onAttach()

        binding?.run {
            leftBlock.setSingleOnClickListener {
                // Visibility doubles as state. A visible remove icon means the slot already has a
                // photo, and a visible loader means an operation is running. Either one blocks the
                // picker from opening.
                if (iconLeftBlockRemove.visibility == View.GONE && loader.root.visibility == View.GONE) {
                    openImagePicker()
                }
            }
            iconLeftBlockRemove.setSingleOnClickListener {
                // Removal is ignored while the loader is shown, so it cannot overlap an upload or
                // another removal.
                if (loader.root.visibility == View.GONE) {
                    presenter.removeFirstPhotoClick()
                }
            }
            rightBlock.setSingleOnClickListener {
                if (iconRightBlockRemove.visibility == View.GONE &&
                    loader.root.visibility == View.GONE
                ) {
                    // `false` routes the picked image to the second slot.
                    openImagePicker(false)
                }
            }
            iconRightBlockRemove.setSingleOnClickListener {
                if (loader.root.visibility == View.GONE) {
                    presenter.removeSecondPhotoClick()
                }
            }
            btnSkipAction.setSingleOnClickListener {
                presenter.onSkipActionClick(getToolbarTitle())
            }
            btnNextAction.setSingleOnClickListener {
                presenter.goToNextScreen(getToolbarTitle())
            }
        }
    }

    override fun checkErrors(errorJson: JSONObject) {
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    /**
     * The flag chooses which presenter bind call gets the picked URI. The default `true` means the
     * left block.
     */
    private fun openImagePicker(isFirstDocument: Boolean = true) {
        imagePicker?.run {
            show(childFragmentManager)
            setOnImageUriResultListener { imageUri ->
                if (isFirstDocument) {
                    presenter.bindFirstPhoto(imageUri)
                } else {
                    presenter.bindSecondPhoto(imageUri)
                }
            }
        }
    }

    override fun onDestroyView() {
        presenter.onDetach()
        // Cleared before super so that later presenter callbacks find no views to touch.
        binding = null

        super.onDestroyView()
    }

    /**
     * A non-null URL hides the caption and shows the remove icon, which also stops leftBlock
     * clicks from reopening the picker. A null URL reverses both, and Glide is given null for the
     * image.
     */
    override fun bindFirstPhoto(url: String?) {
        binding?.run {
            GlideSyverix.with(this@AdVinFragment)
                .load(url)
                .into(leftBlock)

            if (url != null) {
                leftBlockText.isVisible = false
                iconLeftBlockRemove.isVisible = true
            } else {
                leftBlockText.isVisible = true
                iconLeftBlockRemove.isVisible = false
            }
        }
    }

    override fun bindSecondPhoto(url: String?) {
        binding?.run {
            GlideSyverix.with(this@AdVinFragment)
                .load(url)
                .into(rightBlock)

            if (url != null) {
                rightBlockText.isVisible = false
                iconRightBlockRemove.isVisible = true
            } else {
                rightBlockText.isVisible = true
                iconRightBlockRemove.isVisible = false
            }
        }
    }

    /**
     * Retry uploads the same URI into the same slot again. Close clears that slot through
     * bindSecondPhoto(null) or bindFirstPhoto(null), so it shows as empty and can be picked again.
     */
    override fun showVinUploadError(throwable: Throwable, uri: Uri, isFirstImage: Boolean) {
        showError(
            throwable, R.string.create_ad_pick_image_error, {
                presenter.reloadVinDocumentUploading(uri, isFirstImage)
            }, {
                if (isFirstImage) {
                    bindFirstPhoto(null)
                } else {
                    bindSecondPhoto(null)
                }
            }
        )
    }

    /**
     * No close action is passed, so closing the dialog leaves the photo and its remove icon as
     * they were.
     */
    override fun showVinRemovingError(throwable: Throwable, documentId: Long, isFirstImage: Boolean) {
        showError(
            throwable,
            R.string.remove_vin_document_error_message,
            { presenter.reloadVinDocumentRemoving(documentId, isFirstImage) }
        )
    }

    private fun showError(
        throwable: Throwable,
        @StringRes defaultMessageRes: Int,
        onPositiveClickAction: () -> Unit,
        onNegativeClickAction: (() -> Unit)? = null
    ) {
        // Any network exception shows the connection message instead of the message resource
        // passed in by the caller.
        val message = if (ErrorHandling.isNetworkException(throwable)) {
            getString(R.string.connection_error)
        } else {
            getString(defaultMessageRes)
        }
        // Each button runs its action first and then dismisses the dialog. The close action is
        // optional and is skipped when null.
        AlertDialogFactory.createDialog(
            requireActivity(),
            message,
            getString(R.string.retry),
            { dialog: DialogInterface?, _: Int ->
                onPositiveClickAction()
                dialog?.dismiss()
            },
            getString(R.string.close),
            { dialog: DialogInterface?, _: Int ->
                onNegativeClickAction?.invoke()
                dialog?.dismiss()
            },
            null
        )
    }

    override fun changeNextButtonState(isEnable: Boolean) {
        binding?.run {
            btnNextAction?.run {
                isEnabled = isEnable
            }
        }
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {}

    /**
     * Edit mode always goes back to the finish screen and ignores isFromAllCategory. Otherwise,
     * for example, (id 5, type, false, true) navigates to the photo screen with the all-categories
     * flag kept. (id 5, type, false, false) navigates to the price screen.
     */
    override fun openNextScreen(draftItemId: Int, type: AdType, isEditMode: Boolean, isFromAllCategory: Boolean) {
        if (isEditMode) {
            backToFinishScreen(router, draftItemId, type)
        } else {
            val screen = if (isFromAllCategory) {
                Screens.AdAddPhotoScreen(
                    draftItemId,
                    type,
                    isFromAllCategories = true
                )
            } else {
                Screens.AdPriceScreen(draftItemId, type)
            }
            router.navigateTo(screen)
        }
    }

    /**
     * While loading, both buttons are disabled. The visible loader also blocks the block and
     * remove-icon clicks set up in onViewCreated.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        binding?.run {
            loader.root.isVisible = showProgress
            btnSkipAction.isEnabled = !showProgress
            btnNextAction.isEnabled = !showProgress
        }
    }

    companion object {
        private const val KEY_DRAFT_ITEM_ID = "tj.somon.somontj.draft_item_id"
        private const val KEY_AD_TYPE = "tj.somon.somontj.ad_type"
        private const val KEY_IS_EDIT_MODE = "tj.somon.somontj.is_edit_mode"
        private const val KEY_IS_FROM_ALL_CATEGORIES = "tj.somon.somontj.is_from_all_categories"

        /**
         * Packs the four values into the arguments bundle under the keys above. Only the
         * all-categories flag is read directly in onCreate.
         */
        fun newInstance(
            draftItemId: Int,
            type: AdType,
            isEditMode: Boolean,
            isFromAllCategories: Boolean
        ): Fragment = AdVinFragment().apply {

            arguments = bundleOf(
                KEY_DRAFT_ITEM_ID to draftItemId,
                KEY_AD_TYPE to type,
                KEY_IS_EDIT_MODE to isEditMode,
                KEY_IS_FROM_ALL_CATEGORIES to isFromAllCategories
            )
        }
    }
}
