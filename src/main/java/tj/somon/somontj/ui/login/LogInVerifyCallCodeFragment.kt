/*
 * A login screen that checks the four-digit code the user gets by phone call. Typed text goes into
 * viewModel.code, and once all fields are filled verify runs with verifyErrorHandler, which shows
 * the message and turns the field's highlight red. The next edit turns the highlight back to the
 * primary colour. "Send again" restarts the base class's timer and asks for another call without
 * leaving the screen, while the SMS button requests an SMS and then navigates away.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.poovam.pinedittextfield.PinField
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentLogInVerifyCallCodeBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event

class LogInVerifyCallCodeFragment : LogInVerifyFragment() {
    private var binding: FragmentLogInVerifyCallCodeBinding? = null
    /**
     * Fixed at four digits, unlike the PIN screen, which reads its length from the view model.
     */
    override val codeLength: Int = 4
    override val checkType: String = "call"
    /**
     * A LoginException shows its first message, or an empty string when it has none; any other
     * throwable shows its localizedMessage.
     */
    private val verifyErrorHandler: (Throwable) -> Unit = { throwable ->
        binding?.apply {
            textError.text = if (throwable is LoginException) {
                throwable.errors.firstOrNull() ?: ""
            } else {
                throwable.localizedMessage
            }
            textError.visibility = View.VISIBLE
            pinCode.setHighlightPaintColor(requireContext().getColor(R.color.text_negative))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLogInVerifyCallCodeBinding.inflate(layoutInflater).apply {
            model = viewModel
            activityViewModel = this@LogInVerifyCallCodeFragment.activityViewModel
            lifecycleOwner = this@LogInVerifyCallCodeFragment
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // appendLine puts a line break after the title hint, so the two hints appear on separate
        // lines.
        binding?.textInfo?.text = buildString {
            appendLine(getString(R.string.fragment_log_in_verify_call_code_title_hint))
            append(getString(R.string.fragment_log_in_verify_call_code_top_hint))
        }
        binding?.btnSignBySms?.setSingleOnClickListener {
            sms(activityViewModel.fullPhone) {
                findNavController().navigate(LogInVerifyCallCodeFragmentDirections.actionSingInBySms())
            }
        }
        if (activityViewModel.authTypes.value?.contains("sms") != true) {
            binding?.btnSignBySms?.visibility = View.GONE
        }
        // Resending shows the counter and hides the "again" link before the call is placed; call
        // gets no callback here, so the screen stays open.
        binding?.textSendAgain?.setOnClickListener {
            timer?.start()
            viewModel.counterShow.value = View.VISIBLE
            viewModel.againEnableState.value = false
            viewModel.againEnableShow.value = View.GONE
            call(activityViewModel.fullPhone)
        }
        binding?.pinCode?.apply {
            setHighlightPaintColor(requireContext().color(R.color.icon_primary))
            addAfterChangeTextListener {
                // Each edit copies the text into viewModel.code and resets the highlight that a
                // failed attempt turned red.
                viewModel.code.value = it
                binding?.pinCode?.setHighlightPaintColor(requireContext().color(R.color.icon_primary))
            }
            onTextCompleteListener = object : PinField.OnTextCompleteListener {
                override fun onTextComplete(enteredText: String): Boolean {
                    // The code is set from the completed text right before verify, so verify reads
                    // the full code.
                    viewModel.code.value = enteredText
                    verify(verifyErrorHandler)
                    return false
                }
            }
        }

        initTimer()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun verify(onErrorAction: (Throwable) -> Unit) {
        // The request event is logged before the base class's verify runs.
        eventTracker.logEvent(Event.VerifyPhoneByCallRequest, AnalyticsType.DEFAULT)
        super.verify(onErrorAction)
    }
}
