/*
 * A login screen that takes a numeric PIN for the phone number held in the shared activity view
 * model and signs in with it. Once every field is filled, verify sends the phone and PIN through
 * profileInteractor, shows the loader while the request runs, and then routes by profile state:
 * banned, ready, or missing a valid name. It uses members of LogInVerifyFragment such as
 * activityViewModel, viewModel, eventTracker, errorHandler, sms and call. The two fallback links
 * and the error-code-4 dialog action each set recreatePinCode first, then request a code and
 * navigate only inside the request's callback. The binding exists only from onCreateView to
 * onDestroyView, so all view access goes through it with null checks.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.poovam.pinedittextfield.PinField
import io.reactivex.android.schedulers.AndroidSchedulers
import io.sentry.Breadcrumb
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentLogInPinCodeBinding
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.FirebaseAnalytics
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.Strings

class LogInPinCodeFragment : LogInVerifyFragment() {

    /**
     * Set to null in onDestroyView, while callbacks such as verify's doFinally can still fire
     * afterwards; that is why every access uses ?. calls.
     */
    private var binding: FragmentLogInPinCodeBinding? = null
    override val checkType = "pincode"
    /**
     * Read from the activity view model on each access, so the prompt and the number of fields
     * follow the value current at onViewCreated.
     */
    override val codeLength: Int
        get() = activityViewModel.pinCodeLength

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and not attached to container; the
        // layout binds to viewModel and is observed with the view lifecycle.
        binding = FragmentLogInPinCodeBinding.inflate(layoutInflater).apply {
            model = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, a codeLength of 4 puts 4 into the prompt's placeholder and gives the PIN
        // field four boxes.
        binding?.enterPinCodeText?.text =
            getString(R.string.pin_code_enter_d_digits_for_phone, codeLength)
        binding?.pinCode?.numberOfFields = codeLength
        binding?.pinCode?.onTextCompleteListener = object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                // Verification starts as soon as the last digit is typed; the field is cleared
                // later in verify's doFinally, win or lose.
                verify(enteredText)
                return false
            }
        }
        binding?.tvSignSmsCode?.setOnClickListener {
            // The flag is set before sms() is called, so it is already in the shared view model
            // when the SMS code screen opens; navigation happens only in sms's callback.
            activityViewModel.recreatePinCode = true
            sms(activityViewModel.fullPhone) {
                findNavController().navigate(LogInPinCodeFragmentDirections.actionVerifySmsCode())
            }
        }
        binding?.tvSignByCall?.setOnClickListener {
            activityViewModel.recreatePinCode = true
            call(activityViewModel.fullPhone) {
                findNavController().navigate(LogInPinCodeFragmentDirections.actionVerifyCallCode())
            }
        }

        // The != true check treats a null authTypes value like a missing entry, so a link is
        // hidden unless its type is known to be offered.
        if (activityViewModel.authTypes.value?.contains("sms") != true) {
            binding?.tvSignSmsCode?.visibility = View.GONE
        }
        if (activityViewModel.authTypes.value?.contains("call") != true) {
            binding?.tvSignByCall?.visibility = View.GONE
        }
    }

    fun verify(pinCode: String) {
        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("onPineCode:  + ${LogInPinCodeFragment::class.java.name}", ""))
        // The result is destructured as a pair, and only its second part, the profile, is used.
        profileInteractor
            .authPinCode(activityViewModel.fullPhone, pinCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { activityViewModel.loader.postValue(true) }
            .doFinally {
                // doFinally runs after success, error or disposal, so the PIN is always cleared
                // for a new try and the loader turned off.
                binding?.pinCode?.setText(null)
                activityViewModel.loader.postValue(false)
            }
            .subscribe(
                { (_, profile) ->
                    eventTracker.logEvent(
                        Event.Authorize(profile.id.toString()),
                        AnalyticsType.MINDBOX
                    )

                    // Three analytics events and the Firebase user id are sent, and the phone and
                    // its prefix are saved, before the profile state is checked.
                    eventTracker.logEvent(Event.LogIn(profile.id))
                    eventTracker.logEvent(
                        Event.LoginSuccessEvent,
                        AnalyticsType.ANALYTICS3
                    )
                    FirebaseAnalytics.sendUserId(profile.id)
                    AppSettings.setLoginPhone(activityViewModel.fullPhone)
                    AppSettings.setPrefixPhone(activityViewModel.phonePrefix)

                    // The order matters: a banned user is shown a toast and the activity is
                    // finished even if the name is valid. Otherwise a valid name closes login when
                    // the activity implements LoginActions, and any other case opens the name
                    // dialog.
                    if (profile.isBanned) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.login_activity_user_banned),
                            Toast.LENGTH_LONG
                        ).show()
                        activity?.finish()
                    } else if (Strings.validateUserName(profile)) {
                        (activity as? LoginActions)?.closeLogin()
                    } else {
                        ChangeNameDialogFragment.start(parentFragmentManager)
                    }
                },
                {
                    // Only LoginException carries errorCode and errors; code 4 shows an error
                    // dialog whose action requests a new code. That request goes by call when
                    // authTypes' first entry is "call"; any other first entry, or a null list,
                    // goes by SMS.
                    if (it is LoginException) {
                        when (it.errorCode) {
                            4 -> {
                                errorHandler.processError(
                                    requireActivity(),
                                    Event.VerifyPinCodeFail,
                                    it,
                                    it.errors.joinToString("\n"),
                                    action = {
                                        activityViewModel.recreatePinCode = true
                                        if (activityViewModel.authTypes.value?.get(0) == "call") {
                                            call(activityViewModel.fullPhone) {
                                                findNavController().navigate(LogInPinCodeFragmentDirections.actionVerifyCallCode())
                                            }
                                        } else {
                                            sms(activityViewModel.fullPhone) {
                                                findNavController().navigate(
                                                    LogInPinCodeFragmentDirections.actionVerifySmsCode()
                                                )
                                            }
                                        }
                                    }
                                )
                            }
                            else -> {
                                // Other login codes show all messages in one string, for example
                                // ["a", "b"] becomes "a\nb".
                                viewModel.error.postValue(it.errors.joinToString("\n"))
                            }
                        }
                    } else {
                        // Errors that are not LoginException get the generic verify-failure text
                        // and are also passed to HTTP error handling.
                        errorHandler.processError(
                            requireActivity(),
                            Event.VerifyPinCodeFail,
                            it,
                            getString(R.string.login_code_verify_error)
                        )
                        ErrorHandling.handleHttpError(it)
                    }
                }
            )
            .disposeOnStop()
    }

    override fun onDestroyView() {
        // The binding is cleared before the base teardown so that no later callback reaches views
        // that have been destroyed.
        binding = null
        super.onDestroyView()
    }
}
