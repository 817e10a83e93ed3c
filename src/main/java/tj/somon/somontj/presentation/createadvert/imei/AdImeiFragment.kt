/*
 * Shows the IMEI step of advert creation: it displays the draft's IMEI, sends each edit to the
 * presenter, and lets the user fill the field from a barcode scan. Moxy gets the presenter through
 * providePresenter from the Hilt-injected instance, and onViewCreated wires the buttons before
 * asking the presenter to load the stored value. Server validation errors reach checkErrors, which
 * either shows the IMEI error or asks the presenter to continue.
 */
package tj.somon.somontj.presentation.createadvert.imei

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

import com.github.terrakok.cicerone.Router
import com.aldenex.extensions.isPermissionGranted

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import net.syverix.jacars.R

import org.json.JSONObject

import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdImeiBinding
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.utils.Views

/**
 * Fragment for advert creation step
 * [AdImeiFragment].
 */
@AndroidEntryPoint
class AdImeiFragment : Hilt_AdImeiFragment(), AdImeiContract.View {

    /**
     * Null before onCreateView; every access uses safe calls, so a callback that arrives without a
     * view does nothing.
     */
    private var binding: FragmentAdImeiBinding? = null

    /**
     * Hilt-injected instance that Moxy receives through providePresenter; the rest of the fragment
     * uses the presenter field.
     */
    @Inject
    lateinit var ignoredPresenter: AdImeiPresenter

    @InjectPresenter
    lateinit var presenter: AdImeiPresenter

    @Inject
    lateinit var router: Router

    /**
     * Registered as a field initializer, so it exists before the fragment is created; on a grant
     * it calls startScanner again, which now navigates, and a denial does nothing.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) startScanner()
        }

    @ProvidePresenter
    fun providePresenter(): AdImeiPresenter {
        return ignoredPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transitArgumentToPresenter(presenter)
        sendPostAdStepEvent(presenter, getToolbarTitle())
        // Text sent back by the scan screen goes into the input box; a null result leaves the
        // field unchanged.
        setFragmentResultListener("net.syverix.jacars.BARCODE_RESULT_KEY") { _, bundle ->
            val result = bundle.getString("net.syverix.jacars.ARG_BARCODE_RESULT")
            result?.let {
                binding?.inputBox?.setText(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentAdImeiBinding.inflate(inflater).also { binding = it }.root

    override fun getToolbarTitle(): String = getString(R.string.imei_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btnNextAction?.setSingleOnClickListener { handleNextBtnClick() }

        binding?.btnScan?.setSingleOnClickListener { startScanner() }

        // Runs after the binding and click listeners exist, so the binding is in place when the
        // resulting view commands are applied.
        presenter.onAttach()
    }

    private fun startScanner() {
        if (isPermissionGranted(android.Manifest.permission.CAMERA)) {
            router.navigateTo(Screens.ScanScreen)
        } else {
            cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }

    override fun bindImei(imei: String?) {
        binding?.inputBox?.apply {
            // The text is set before the listener is added, so loading the stored value does not
            // report a change back to the presenter.
            setText(imei)
            addAfterChangeTextListener {
                // Sends rawText rather than the displayed text, and hides any earlier error once
                // the user edits.
                presenter.imeiChanged(binding?.inputBox?.rawText.toString())
                bindError(isInVisible = true)
            }
        }
    }

    override fun isValidImei(isValid: Boolean) {
        binding?.ivCheckCode?.setImageResource(if (isValid) R.drawable.ic_check_circle_24dp_old else R.drawable.ic_circle_24dp_old)
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val draftItemId = draftItem.id
        // In edit mode the user goes back to the finishing screen; otherwise the flow moves to the
        // pair step with the same draft id and type.
        if (isEditMode) backToFinishScreen(router, draftItemId, type)
        else router.navigateTo(Screens.AdPairStepScreen(draftItemId, type))
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_ad_imei

    override fun showLoadingProgress(showProgress: Boolean) {
        // Disabling the button while loading stops the next action from being sent twice.
        binding?.btnNextAction?.isEnabled = !showProgress
        binding?.progress?.loader?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    override fun checkErrors(errorJson: JSONObject) {
        // Looks for an error under the "imei" key; if there is none, the step is accepted and the
        // presenter moves on.
        val error = Views.getValidateErrorString("imei", errorJson)
        if (error != null) {
            bindError(isInVisible = false, error)
            presenter.sendPostAdValidationErrorEvent(getToolbarTitle())
        } else openNextScreen()
    }

    private fun bindError(isInVisible: Boolean, error: String? = null) {
        binding?.textError?.text = error
        // INVISIBLE keeps the space of the error line, so the layout does not shift when an error
        // appears.
        binding?.textError?.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
    }

    private fun openNextScreen() {
        presenter.goToNextScreen(getToolbarTitle())
    }

    companion object {
        fun newInstance(draftItemId: Int, type: AdType, isEditMode: Boolean): Fragment = AdImeiFragment().apply {
            val bundle = Bundle()
            bundle.putInt("tj.somon.somontj.draft_item_id", draftItemId)
            bundle.putSerializable("tj.somon.somontj.ad_type", type)
            bundle.putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
            arguments = bundle
        }
    }
}
