/*
 * Drives the screen where the user enters a code to confirm deleting their account. onCreate logs
 * an analytics event and passes the masked phone to the view model. initViews wires the pin field
 * so a complete entry sends a verify event, while a partial edit clears the error highlight. A
 * 60-second countdown gates the resend link and restarts after each resend. The view model's
 * output reaches handleState, where UI state updates the loader and title and each effect shows a
 * dialog or resets the pin with an error.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import com.poovam.pinedittextfield.PinField

import net.syverix.jacars.R

import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.FragmentVerifyDeleteCodeBinding
import tj.somon.somontj.model.AppState
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

class VerifyDeleteCodeFragment :
    Hilt_VerifyDeleteCodeFragment<
            FragmentVerifyDeleteCodeBinding,
            VerifyDeleteCodeState,
            VerifyDeleteCodeViewModel,
            >(FragmentVerifyDeleteCodeBinding::inflate) {

    private val args: VerifyDeleteCodeFragmentArgs by navArgs()
    /**
     * Assigned only in initTimer, which initViews calls. initViews must therefore run before
     * onDestroyView cancels the timer, or the lateinit access throws.
     */
    private lateinit var timer: CountDownTimer

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var factory: VerifyDeleteCodeViewModel.Factory

    /**
     * The injected factory is consulted only when the view model is first accessed, which here is
     * in onCreate.
     */
    override val viewModel: VerifyDeleteCodeViewModel by viewModels(
        factoryProducer = { ViewModelFactory { factory.create() } },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTracker.logEvent(Event.MySettingsScreenView, AnalyticsType.DEFAULT)
        setHasOptionsMenu(true)
        viewModel.processUIEvent(
            event = VerifyDeleteCodeEvent.PhoneData(
                maskedPhone = NEW_LINE_CHAR + args.maskedPhone,
            ),
        )
    }

    override fun initViews(binding: FragmentVerifyDeleteCodeBinding) {
        binding.pinCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only a non-empty, incomplete entry resets the error. A full entry is left to
                // onTextComplete, and an empty one is ignored, so clearing the pin in
                // handleErrorCheckCode keeps the error visible. With 4 fields, typing the first
                // digit after an error hides it.
                if (s != null && s.isNotEmpty() && s.length != binding.pinCode.numberOfFields) {
                    binding.textError.isVisible = false
                    binding.pinCode.setHighlightPaintColor(
                        requireContext().getColor(R.color.icon_secondary)
                    )
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.pinCode.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                binding.pinCode.setHighlightPaintColor(requireContext().getColor(R.color.colorPrimary))
                viewModel.processUIEvent(VerifyDeleteCodeEvent.VerifyDeleteCode(enteredText))
                return false
            }
        })
        initTimer(binding)
    }

    private fun initTimer(binding: FragmentVerifyDeleteCodeBinding) {
        // Runs for 60000 ms in 1000 ms ticks. onTick shows whole seconds left, so 42500 ms
        // displays as 42.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.textResendTimer.text = getString(
                    R.string.fragment_resend_code_text,
                    (millisUntilFinished / 1000).toString()
                )
            }

            override fun onFinish() {
                binding.textResendTimer.isEnabled = true
                binding.textResendTimer.text = getString(R.string.sendAgain)
            }
        }

        // The link stays disabled until onFinish re-enables it. Each click disables it again and
        // restarts the same timer instance, so only one countdown exists.
        binding.textResendTimer.isEnabled = false
        timer.start()
        binding.textResendTimer.setOnClickListener {
            viewModel.processUIEvent(event = VerifyDeleteCodeEvent.ResendCode)
            binding.textResendTimer.isEnabled = false
            timer.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops later ticks from writing to views that belong to the destroyed binding.
        timer.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun handleState(state: VerifyDeleteCodeState) {
        when (state) {
            is VerifyDeleteCodeState.UiState -> {
                handleUiState(action = state)
            }

            is VerifyDeleteCodeState.Effect.AccountDeleted -> {
                showInfoDialog(info = state.message, isSuccessDelete = true)
            }

            is VerifyDeleteCodeState.Effect.SendCodeFail -> {
                // An empty reason falls back to the generic verification error text.
                handleErrorCheckCode(state.reason.ifEmpty { getString(R.string.login_code_verify_error) })
            }

            VerifyDeleteCodeState.Effect.ShowResendCodeFail -> {
                showInfoDialog(info = getString(R.string.connection_error))
            }

            is VerifyDeleteCodeState.Effect.ShowResendCodeInfo -> {
                // Resend info uses the error path, so it also turns the pin red and clears it.
                handleErrorCheckCode(errorMessage = state.info)
            }
        }
    }

    private fun handleUiState(action: VerifyDeleteCodeState.UiState) {
        // Binding is nullable, so state arriving while no view exists is skipped.
        binding?.apply {
            progress.loader.isVisible = action.isLoading
            textTitle.text =
                getString(R.string.fragment_verify_code_title, action.maskedPhone)
        }
    }

    private fun handleErrorCheckCode(errorMessage: String) {
        binding?.apply {
            pinCode.setHighlightPaintColor(requireContext().getColor(R.color.text_negative))
            pinCode.text?.clear()
            textError.isVisible = true
            val errorText = errorMessage
            textError.text = errorText
        }
    }

    private fun showInfoDialog(
        info: String,
        isSuccessDelete: Boolean = false,
    ): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.settings_delete_account)
            .setMessage(info)
            .setPositiveButton(R.string.alertOKButton) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed in every case. Only after a successful deletion does OK
                // clear the session, log the logout, finish this activity and start AppActivity
                // anew.
                if (isSuccessDelete) {
                    AppState.logout()
                    eventTracker.logEvent(Event.Logout, AnalyticsType.DEFAULT)
                    requireActivity().finish()
                    startActivity(AppActivity.startIntent(requireContext()))
                }
            }
            .show()
    }

    companion object {
        private const val NEW_LINE_CHAR = "\n"
    }
}
