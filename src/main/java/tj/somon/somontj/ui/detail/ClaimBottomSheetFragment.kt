/*
 * Shows a bottom sheet where the user picks one of the claims passed in the arguments and writes a
 * text, then hands both to a registered listener. newInstance wraps the list in a parcelable
 * ClaimInfo stored under that class's name, and onCreate reads it back before initWidget builds
 * the list. The chosen claim lives in `selected`. Each tap rebuilds all items so only the matching
 * slug is marked, and the submit button is rechecked after every tap or text change. Submit needs
 * a selection and at least 20 characters after trimming.
 */
package tj.somon.somontj.ui.detail

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.aldenex.DomainModel
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.databinding.FragmentReportBinding
import tj.somon.somontj.model.Claim
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.detail.adapter.ClaimItem

class ClaimBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentReportBinding>(
    inflate = FragmentReportBinding::inflate,
) {

    companion object {
        /**
         * The argument key is the ClaimInfo class name, which is the key onCreate reads.
         */
        fun newInstance(reports: List<Claim>): ClaimBottomSheetFragment =
            ClaimBottomSheetFragment().apply { arguments = ClaimInfo(reports).toBundle() }
    }

    /**
     * Kept only as a field, not in the arguments, so it stays null until setResultListener is
     * called on this exact instance.
     */
    private var resultListener: ((Claim, String) -> Unit)? = null

    /**
     * Null until an item is tapped, and while null the submit button stays disabled.
     */
    private var selected: Claim? = null
    private var claims: List<Claim> = emptyList()

    private val adapter = GroupieAdapter()

    fun setResultListener(resultListener: ((Claim, String) -> Unit)?) {
        this.resultListener = resultListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expands the sheet once it is shown, so the list and the input are visible without
        // dragging. If the dialog is not a BottomSheetDialog or the Material sheet container is
        // missing, the state is left alone.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments or the ClaimInfo are missing, so the fragment must be created
        // through newInstance. API 33+ uses the typed getParcelable, and older versions use the
        // deprecated one.
        val args = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ClaimInfo::class.java.name, ClaimInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<ClaimInfo>(ClaimInfo::class.java.name)
            },
        )
        claims = args.claims
    }

    override fun initWidget(binding: FragmentReportBinding) {
        with(binding) {
            rvItems.adapter = adapter
            adapter.update(buildItems(selected))
            // Sets the initial button state before any text or selection exists, so the button
            // starts disabled.
            btnSubmit.isEnabled = isSubmitActionEnable()
            textReport.doAfterTextChanged {
                // Typing clears any error shown on the input layout.
                textInputLayout.error = null
                textInputLayout.isErrorEnabled = false
                btnSubmit.isEnabled = isSubmitActionEnable()
            }
            btnSubmit.setSingleOnClickListener {
                handleSubmitClick()
            }
        }
    }

    private fun handleSubmitClick() {
        // The listener receives the trimmed text, the same value the 20-character check measured.
        val reportText = binding?.textReport?.text?.toString().orEmpty().trim()
        // With nothing selected the tap does nothing and the sheet stays open.
        // dismissAllowingStateLoss avoids an exception if the state was already saved.
        selected?.let {
            resultListener?.invoke(it, reportText)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Each item's checked flag is its slug compared with the given selection. For claims A, B and
     * C, tapping B stores B and rebuilds the items as false, true, false.
     */
    private fun buildItems(selected: Claim?): List<ClaimItem> = claims.map { report ->
        ClaimItem(report, report.slug == selected?.slug, { advertReportItem ->
            this.selected = advertReportItem
            adapter.update(buildItems(advertReportItem))
            binding?.btnSubmit?.isEnabled = isSubmitActionEnable()
        })
    }

    /**
     * Reads the live input, and a null binding gives empty text. For example, "  spam  " trims to
     * 4 characters and returns false, while 20 trimmed characters plus a selection return true.
     */
    private fun isSubmitActionEnable(): Boolean {
        val reportText = binding?.textReport?.text?.toString().orEmpty()
        val trimmedReportText = reportText.trim()

        val isReportValid = trimmedReportText.length >= 20
        val isSelectedNotNull = selected != null

        return isSelectedNotNull && isReportValid
    }

    /**
     * Wraps the list so it travels as one parcelable argument, and newInstance turns it into the
     * Bundle with toBundle.
     */
    @Parcelize
    private class ClaimInfo(val claims: List<Claim>) : DomainModel
}
