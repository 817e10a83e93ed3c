/*
 * Runs the screen where the user enters the code sent to a newly added phone number. The phone
 * numbers from the navigation arguments go to the view model in onCreate. A completed pin entry
 * sends VerifyCode, and a resend label, locked by a 60-second countdown, sends ResendCode. The
 * view model answers through handleState with a UI state (loader and title) or a one-off effect
 * that moves on, shows an error under the pin field or opens a dialog. The timer is created in
 * initViews and cancelled in onDestroyView.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentVerifyCodeBinding
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.settings.vw.ViewModelFactory
import javax.inject.Inject

@AndroidEntryPoint
class VerifyPhoneFragment :
    Hilt_VerifyPhoneFragment<
        FragmentVerifyCodeBinding,
        VerifyPhoneState,
        VerifyPhoneViewModel
        >(
        FragmentVerifyCodeBinding::inflate
    ) {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var factory: VerifyPhoneViewModel.Factory

    private lateinit var timer: CountDownTimer

    private val args: VerifyPhoneFragmentArgs by navArgs()

    // The view model is built lazily by the injected factory, whose create() takes no arguments,
    // so the phone data reaches it only as the event sent in onCreate.
    override val viewModel: VerifyPhoneViewModel by viewModels {
        ViewModelFactory(
            createAction = {
                factory.create()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTracker.logEvent(Event.MySettingsScreenView, AnalyticsType.DEFAULT)
        setHasOptionsMenu(true)
        // The masked number comes back in UiState and is shown in the title by handleUiState.
        viewModel.processUIEvent(VerifyPhoneEvent.PhoneData(args.rawPhone, args.maskedPhone))
    }

    override fun initViews(binding: FragmentVerifyCodeBinding) {
        with(binding) {
            pinCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Resets the error styling only for a partial, non-empty entry. For example,
                    // with numberOfFields of 4, lengths 1 to 3 hide the error. Length 0, as after
                    // handleErrorCheckCode clears the field, and length 4 leave it as it is.
                    if ((s?.length ?: 0) > 0 && s?.length != binding.pinCode.numberOfFields) {
                        textError.visibility = View.GONE
                        binding.pinCode.setHighlightPaintColor(
                            requireContext().getColor(R.color.icon_secondary)
                        )
                    }
                }
            })
            pinCode.setOnTextCompleteListener {
                binding.pinCode.setHighlightPaintColor(
                    requireContext().getColor(R.color.colorPrimary)
                )
                viewModel.processUIEvent(VerifyPhoneEvent.VerifyCode(it))
                false
            }
        }
        initTimer(binding)
    }

    private fun initTimer(binding: FragmentVerifyCodeBinding) = with(binding) {
        // The countdown ticks once a second for 60 s, and onTick shows whole seconds left by
        // integer division, so 59_400 ms is shown as 59.
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                textResendTimer.text = getString(
                    R.string.fragment_resend_code_text,
                    (millisUntilFinished / 1_000).toString()
                )
            }

            override fun onFinish() {
                textResendTimer.isEnabled = true
                textResendTimer.text = getString(R.string.sendAgain)
            }
        }
        // The label stays disabled until onFinish enables it, so a resend is possible only after
        // the countdown ends.
        textResendTimer.isEnabled = false
        timer.start()
        // Each click asks for a new code, disables the label and restarts the same 60 s countdown.
        textResendTimer.setOnClickListener {
            viewModel.processUIEvent(VerifyPhoneEvent.ResendCode)
            textResendTimer.isEnabled = false
            timer.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks that would otherwise keep writing to labels of a destroyed view. Because
        // timer is lateinit, this relies on initViews having assigned it.
        timer.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun handleState(state: VerifyPhoneState) {
        when (state) {
            is VerifyPhoneState.UiState -> handleUiState(state)
            VerifyPhoneState.Effect.NewPhoneAdded -> findNavController().navigate(
                VerifyPhoneFragmentDirections.actionFinish()
            )
            is VerifyPhoneState.Effect.SendCodeFail -> {
                // An empty reason falls back to the generic code-verification error text.
                handleErrorCheckCode(
                    state.reason.ifEmpty { getString(R.string.login_code_verify_error) }
                )
            }
            VerifyPhoneState.Effect.ShowResendCodeFail -> {
                showInfoDialog(getString(R.string.connection_error))
            }
            is VerifyPhoneState.Effect.ShowResendCodeInfo -> {
                // Resend information is shown with the same red error styling under the pin field,
                // not in a dialog.
                handleErrorCheckCode(state.info)
            }
        }
    }

    // With binding null, run is skipped, so a state that arrives after the view is gone changes
    // nothing.
    private fun handleUiState(action: VerifyPhoneState.UiState) = binding?.run {
        progress.loader.isVisible = action.isLoading
        textTitle.text = getString(R.string.fragment_verify_code_title, action.maskedPhone)
    }

    private fun handleErrorCheckCode(text: String) = binding?.run {
        pinCode.setHighlightPaintColor(requireContext().getColor(R.color.text_negative))
        // Clearing leaves the field empty, and afterTextChanged ignores length 0, so the error
        // stays visible until the user types the first new digit.
        pinCode.text?.clear()
        textError.isVisible = true
        textError.text = text
    }

    private fun showInfoDialog(text: String): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(text)
            .setPositiveButton(R.string.alertOKButton) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
