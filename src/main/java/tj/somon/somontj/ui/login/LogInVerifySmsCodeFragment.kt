/*
 * Lets the user confirm a phone number with a five-digit SMS code. The code arrives in one of two
 * ways: typed into the pin field, where completing it starts verification, or received
 * automatically through the activity view model, which verifies straight away. A failed check
 * shows an error and a red highlight, and a main-thread handler hides the error and clears the pin
 * 1.5 seconds later. The binding lives from onCreateView to onDestroyView, and every callback
 * reaches it through a null check, so callbacks that arrive after the view is gone do nothing.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.poovam.pinedittextfield.PinField
import com.aldenex.extensions.showKeyboard
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentLogInVerifySmsCodeBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event

class LogInVerifySmsCodeFragment : LogInVerifyFragment() {

    private var binding: FragmentLogInVerifySmsCodeBinding? = null

    override val codeLength = 5
    override val checkType = "sms"

    // Message 99 hides the error and clears the entered code
    private val handler = Handler(Looper.getMainLooper()) {
        // Messages with any other code are ignored, but returning true still reports them as
        // handled.
        if (it.what == 99) {
            binding?.run {
                textError.visibility = View.GONE
                pinCode.text?.clear()
            }
        }
        true
    }

    private val verifyErrorHandler: (Throwable) -> Unit = {
        binding?.run {
            // A LoginException shows its first server error, or blank text when that list is
            // empty; any other throwable shows its localized message.
            textError.text = if (it is LoginException) it.errors.firstOrNull() ?: "" else it.localizedMessage
            textError.visibility = View.VISIBLE
            // The error highlight stays until the next edit, when the pin field's change listener
            // restores icon_primary.
            pinCode.setHighlightPaintColor(requireContext().getColor(R.color.text_negative))
            // If the view is destroyed during the 1500 ms wait, binding is null and the delayed
            // message does nothing.
            handler.sendMessageDelayed(handler.obtainMessage(99), 1500)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets data-binding expressions in the layout observe LiveData
        // from both view models.
        binding = FragmentLogInVerifySmsCodeBinding.inflate(layoutInflater).apply {
            model = viewModel
            activityViewModel = this@LogInVerifySmsCodeFragment.activityViewModel
            lifecycleOwner = this@LogInVerifySmsCodeFragment
        }

        // Safe to force-unwrap, because the binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding?.btnSignByCall?.setSingleOnClickListener {
            call(activityViewModel.fullPhone) {
                findNavController().navigate(LogInVerifySmsCodeFragmentDirections.actionSignInByCall())
            }
        }

        // A null authTypes value also hides the button, since `!= true` treats null the same as
        // "call" being absent.
        if (activityViewModel.authTypes.value?.contains("call") != true) {
            binding?.btnSignByCall?.visibility = View.GONE
        }

        // Resending restarts the timer (skipped if it is null), resets the counter and hides and
        // disables the resend link before a new SMS is requested.
        binding?.textSendAgain?.setOnClickListener {
            timer?.start()
            viewModel.counterShow.value = 0
            viewModel.againEnableState.value = false
            viewModel.againEnableShow.value = View.GONE
            sms(activityViewModel.fullPhone)
        }

        // An automatically received code bypasses the pin field's completion callback and is
        // verified right away.
        activityViewModel.autoSMSCode.observe(viewLifecycleOwner) { code ->
            viewModel.code.value = code
            verify(verifyErrorHandler)
        }

        binding?.pinCode?.apply {
            setHighlightPaintColor(requireContext().color(R.color.icon_primary))
            // Each edit copies the text into viewModel.code and clears any error highlight.
            addAfterChangeTextListener(listener = {
                viewModel.code.value = it
                binding?.pinCode?.setHighlightPaintColor(requireContext().color(R.color.icon_primary))
            })
            setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
                override fun onTextComplete(enteredText: String): Boolean {
                    viewModel.code.value = enteredText
                    verify(verifyErrorHandler)
                    return false
                }
            })
        }

        // Hides the error on any text change, including the clear done by message 99.
        binding?.pinCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not implemented
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // not implemented
            }

            override fun afterTextChanged(s: Editable?) {
                binding?.textError?.visibility = View.GONE
            }
        })

        initTimer()
    }

    override fun onResume() {
        super.onResume()

        // Shows the keyboard on every resume so the user can type the code immediately.
        binding?.pinCode?.let { requireContext().showKeyboard(it) }
    }

    /**
     * Stops SMS listening when the screen stops, but only if the host activity implements
     * LoginActions.
     */
    override fun onStop() {
        (activity as? LoginActions)?.stopSMSListening()

        super.onStop()
    }

    override fun onDestroyView() {
        // Clearing the binding first makes pending handler messages and late error callbacks
        // harmless.
        binding = null

        super.onDestroyView()
    }

    /**
     * Logs the attempt before delegating, so typed and automatic codes are both recorded.
     */
    override fun verify(onErrorAction: (Throwable) -> Unit) {
        eventTracker.logEvent(Event.VerifyPhoneSent, type = AnalyticsType.DEFAULT)
        super.verify(onErrorAction)
    }
}
