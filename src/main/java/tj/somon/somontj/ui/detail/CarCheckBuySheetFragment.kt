/*
 * A bottom sheet that collects phone, name and email to buy a car check report. Continue shows a
 * confirmation alert, and OK calls the host AdActivity's interactor to buy the report identified
 * by the "reportId" argument. On success the sheet closes and the returned redirect opens in a
 * browser. A failed response puts server messages under each field, and a thrown error goes to the
 * activity-scoped view model's error text. Editing any field hides these errors, and destroying
 * the view cancels a purchase still in flight.
 */
package tj.somon.somontj.ui.detail

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldenex.extensions.openBrowser
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.databinding.FragmentCarCheckBuyBinding
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.retrofit.response.CarCheckBuyError
import tj.somon.somontj.ui.detail.adapter.ImageSliderAdapter
import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel

class CarCheckBuySheetFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the error text set here outlives the sheet and is shared with
     * whatever else uses this view model.
     */
    private val viewModel: CarCheckViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so late
     * callbacks find null and change nothing.
     */
    var binding: FragmentCarCheckBuyBinding? = null
        private set

    /**
     * Assigned only once the user confirms a purchase; onDestroyView calls it to dispose the
     * pending request and hide the progress dialog.
     */
    private var cancelBuy: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CarCheckBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentCarCheckBuyBinding.inflate(inflater)
        this.binding = binding
        binding.carCheckViewModel = viewModel
        // Lets LiveData bound in the layout push updates to the views.
        this.binding?.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model lives on with the activity, so an error from an earlier showing of the
        // sheet is cleared here.
        viewModel.error.value = ""

        binding?.pager?.let { pager ->
            pager.adapter = ImageSliderAdapter()
            // Slides advance every 3000 ms.
            pager.startAutoScroll(3000)
            pager.interval = 3000
        }

        binding?.dots?.attachViewPager(binding?.pager)

        initPhoneMask()
        clearErrors()

        // Editing any one field hides the errors on all three fields, not just this one.
        binding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                clearErrors()
            }
        })

        binding?.etName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                clearErrors()
            }
        })

        binding?.etEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                clearErrors()
            }
        })

        binding?.buttonContinue?.apply {

            setOnClickListener {

                val phone = binding?.etPhone?.text.toString()
                val name = binding?.etName?.text.toString()
                val email = binding?.etEmail?.text.toString()

                // The cast throws if the host is not AdActivity; the activity supplies the
                // progress dialog and the interactor.
                val activity = requireActivity() as AdActivity

                // A missing "isSignIn" argument counts as false and picks the not-authorized
                // message.
                AlertDialog.Builder(requireContext())
                    .setMessage(
                        if (arguments?.getBoolean("isSignIn") == true)
                            R.string.car_check_buy_you_get_report_on_email
                        else R.string.car_check_buy_you_get_report_on_email_not_auth)
                    .setPositiveButton(R.string.alertOKButton) { dialog, _ ->

                        activity.showProgressDialog(getString(R.string.loading))

                        // A missing "reportId" sends an empty string. The subscription is kept so
                        // cancelBuy can dispose it.
                        val request = activity
                            .mAdvertInteractor
                            .buyCarCheck(
                                arguments?.getString("reportId") ?: "", email, phone, name
                            )
                            .subscribe({ response ->
                                activity.hideProgressDialog()
                                if (response.success) {

                                    // Allows dismissal even after the fragment's state has been
                                    // saved, which would otherwise throw.
                                    dismissAllowingStateLoss()

                                    this@CarCheckBuySheetFragment.openBrowser(
                                        AppCustomization.getServerAddress() + response.redirect)
                                } else {
                                    // handleErrors does nothing when the response carries no
                                    // errors object.
                                    this@CarCheckBuySheetFragment.handleErrors(response.errors)
                                }
                            }, { throwable ->
                                activity.hideProgressDialog()
                                Timber.e(throwable)
                                viewModel.error.value = throwable.localizedMessage
                            })
                        // The isDisposed check skips requests that are already disposed, so the
                        // progress dialog is hidden only for a request that is still running.
                        cancelBuy = {
                            if (!request.isDisposed) {
                                request.dispose()
                                activity.hideProgressDialog()
                            }
                        }

                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show()
            }
        }
    }

    /**
     * Keeps a leading plus. Typing "7" into an empty field gives "+7" with the cursor at the end.
     * Typing "+" after "+7" gives "+7+", whose trailing plus is dropped back to "+7". Each setText
     * runs this watcher again, and the second pass matches neither branch. An empty field or a
     * lone "+" is left unchanged.
     */
    private fun initPhoneMask() {
        binding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != "+" && !s.toString().contains("+") && s.toString().isNotEmpty()) {
                    val text = "+${binding?.etPhone?.text}"
                    binding?.etPhone?.setText(text)
                    binding?.etPhone?.setSelection(text.length)
                } else if (s.toString().length > 1 && s?.last().toString() == "+") {
                    binding?.etPhone?.setText(binding?.etPhone?.text?.dropLast(1))
                    binding?.etPhone?.setSelection(binding?.etPhone?.text?.length ?: 0)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * A field shows an error only when its server list is non-empty, and the messages are joined
     * with ", ". For example, ["too short", "invalid"] shows as "too short, invalid".
     */
    private fun handleErrors(errors: CarCheckBuyError?) {
        errors?.let { error ->
            binding?.tilPhone?.isErrorEnabled = !error.phone.isNullOrEmpty()
            binding?.tilPhone?.error = error.phone?.joinToString()

            binding?.tilName?.isErrorEnabled = !error.name.isNullOrEmpty()
            binding?.tilName?.error = error.name?.joinToString()

            binding?.tilEmail?.isErrorEnabled = !error.email.isNullOrEmpty()
            binding?.tilEmail?.error = error.email?.joinToString()
        }
    }

    /**
     * Only turns error display off; the last error text stays assigned until handleErrors replaces
     * it.
     */
    private fun clearErrors() {
        binding?.tilPhone?.isErrorEnabled = false
        binding?.tilName?.isErrorEnabled = false
        binding?.tilEmail?.isErrorEnabled = false
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // This id is the material library's container view for the sheet, whose behavior sets
            // how far the sheet opens.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // Uses the full display height from system resources. For 2000 px the offset is
                // 200, so the sheet peeks at 1800 px, which is 90%.
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                val offset = (screenHeight * 0.1).toInt()
                BottomSheetBehavior.from(bottomSheet).peekHeight = screenHeight - offset
            }
        }
    }

    override fun onDestroyView() {
        // Runs before the binding is cleared, so a disposed request cannot deliver a result to
        // views that are gone.
        cancelBuy?.invoke()
        cancelBuy = null
        binding = null
        super.onDestroyView()
    }

    companion object

}
