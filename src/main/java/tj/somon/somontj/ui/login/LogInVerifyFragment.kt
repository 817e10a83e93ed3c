/*
 * Base screen for the step where the user enters the verification code: subclasses supply the
 * expected code length and the check type sent to the server. Edits to the code in the view model
 * drive the input, button and error state; sms and call request a new code, and initTimer runs the
 * countdown before a resend is allowed. verify sends the code with the phone held in the
 * activity-wide view model, then branches to a ban notice, a name dialog or finishLogIn.
 * finishLogIn either closes the login or opens pin-code setup, whose result comes back through
 * onActivityResult.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.microsoft.clarity.Clarity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.sentry.Breadcrumb
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.error.ErrorHandler
import tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel
import tj.somon.somontj.ui.login.viewmodel.LogInViewModel
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.Strings

@AndroidEntryPoint
abstract class LogInVerifyFragment : Hilt_LogInVerifyFragment(), SaveNameDialogListener {

    /**
     * Threshold compared with the unstripped code length, so spaces count toward it even though
     * verify removes them before sending.
     */
    abstract val codeLength: Int

    /**
     * Passed unchanged as the third argument to authVerify.
     */
    abstract val checkType: String

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    protected val viewModel: LogInVerifyViewModel by viewModels()

    protected val activityViewModel: LogInViewModel by activityViewModels()

    /**
     * Assigned only by initTimer and cancelled in onDestroyView, so ticks stop writing to the view
     * model once the view is gone.
     */
    protected var timer: CountDownTimer? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer goes away with the view; with codeLength 4,
        // "12 3" has length 4 and enables input and the button although it holds only three
        // digits.
        viewModel.code.observe(viewLifecycleOwner, Observer {
            viewModel.codeInputState.value = it.length >= codeLength
            viewModel.btnContinueState.value = it.length >= codeLength
            // Any code edit clears the message left by an earlier failed request.
            viewModel.error.postValue("")
        })
    }

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }

    /**
     * Runs 60 000 ms with a tick every 1000 ms; until onFinish the counter is visible and the
     * resend control is disabled and gone, and onFinish reverses all three.
     */
    protected fun initTimer() {
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59 400 ms left shows as 59.
                viewModel.counterText.value = (getString(R.string.sms_code_timer, millisUntilFinished / 1000))
            }

            override fun onFinish() {
                viewModel.counterShow.value = (View.INVISIBLE)
                viewModel.againEnableState.value = (true)
                viewModel.againEnableShow.value = (View.VISIBLE)
            }
        }.start()
        viewModel.counterShow.value = (View.VISIBLE)
        viewModel.againEnableState.value = (false)
        viewModel.againEnableShow.value = (View.GONE)
    }

    /**
     * Any exception from startActivity, such as no app handling tel: URIs, goes to errorHandler
     * rather than propagating.
     */
    internal fun openCallDeal(phone: String) {
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } catch (e: Exception) {
            errorHandler.processError(requireActivity(), Event.OpenCallDealFail, e,  "Phone not correct")
        }
    }

    /**
     * Does nothing while the code is null; spaces are stripped, so "12 34" is sent as "1234". The
     * loader is shown on subscribe and hidden in doFinally on both success and error.
     */
    protected open fun verify(onErrorAction: (Throwable) -> Unit) {
        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("onCodeClick: + ${javaClass.name}", ""))
        viewModel.code.value?.let {
            val codeInput = it.replace(" ", "")
            profileInteractor
                .authVerify(activityViewModel.fullPhone, codeInput, checkType)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { startTask() }
                .doFinally { endTask() }
                .subscribe({ profile ->
                    val prof = profile.second
                    // profile.second carries the profile; its id is used for every tracker and
                    // user-id call below.
                    eventTracker.logEvent(Event.Authorize(prof.id.toString()), AnalyticsType.MINDBOX)
                    eventTracker.logEvent(Event.LogIn(prof.id))
                    eventTracker.logEvent(Event.LoginSuccessEvent, AnalyticsType.ANALYTICS3)
                    Firebase.analytics.setUserId(prof.id.toString())
                    Clarity.setCustomUserId(prof.id.toString())
                    // The stored phone gets a "+" prepended, so fullPhone is expected to hold
                    // digits without it.
                    AppSettings.setLoginPhone("+${activityViewModel.fullPhone}")
                    AppSettings.setPrefixPhone(activityViewModel.phonePrefix)
                    // The ban check comes first, so a banned user never reaches the name check or
                    // pin-code setup; the activity is simply finished.
                    if (prof.isBanned) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.login_activity_user_banned),
                            Toast.LENGTH_LONG
                        ).show()
                        activity?.finish()
                    } else if (Strings.validateUserName(prof)) {
                        // A name that passes validation goes straight on; otherwise the dialog
                        // resumes the flow through onNameChangeSuccessful.
                        finishLogIn()
                    } else {
                        // 1003: request code for the name change dialog result
                        ChangeNameDialogFragment.start(parentFragmentManager).setTargetFragment(this, 1003)
                    }
                }, { t: Throwable ->
                    onErrorAction.invoke(t)
                    // onErrorAction runs for every failure; the generic HTTP handling is skipped
                    // only for LoginException.
                    if (t !is tj.somon.somontj.ui.login.LoginException) {
                        ErrorHandling.handleHttpError(t)
                    }
                }).disposeOnDestroy()
        }
    }

    /**
     * When recreatePinCode is set, removal of the old pin is started and its errors are ignored,
     * and the next step does not wait for it. With hasPinCode true, recreatePinCode true and
     * allowPinCode true the condition is false, so pin creation opens; with allowPinCode false
     * login closes whatever the other flags are.
     */
    private fun finishLogIn() {
        if (activityViewModel.recreatePinCode) {
            profileInteractor.removePinCode().subscribeBy(
                onError = {}
            ).disposeOnDestroy()
        }

        if ((activityViewModel.hasPinCode && !activityViewModel.recreatePinCode) || !activityViewModel.allowPinCode) {
            (activity as? LoginActions)?.closeLogin()
        } else {
            // 1002: request code for the pin code setup screen
            startActivityForResult(
                Intent(requireContext(), PinCodeCreateActivity::class.java)
                    .putExtra("phone", activityViewModel.fullPhone)
                    .putExtra("pinCodeLength", activityViewModel.pinCodeLength),
                1002
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the pin-setup request is handled; a result other than RESULT_OK pops back to the
        // previous screen instead of closing login.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                (activity as LoginActions).closeLogin()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Open so subclasses can change how progress is shown; postValue lets these be called off the
     * main thread.
     */
    open fun endTask() {
        activityViewModel.loader.postValue(false)
    }

    open fun startTask() {
        activityViewModel.loader.postValue(true)
    }

    /**
     * A failed name change leaves the user on this screen with nothing else done.
     */
    override fun onError() {
    }

    /**
     * Called after the name dialog succeeds and rejoins the path a valid name takes in verify.
     */
    override fun onNameChangeSuccessful() {
        finishLogIn()
    }

    /**
     * success runs only when the response reports itself valid; an invalid response has its parsed
     * errors joined with newlines, e.g. "a" and "b" become "a\nb", and shown as the screen error.
     */
    protected fun sms(phone: String, success: (() -> Unit)? = null) {
        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("requestSMSCode: + ${javaClass.name}", ""))
        eventTracker.logEvent(Event.VerifyPhoneRequest, AnalyticsType.DEFAULT)

        disposeOnStop(
            profileInteractor.authSms(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{
                    // SMS listening starts when the request is subscribed, before any response
                    // arrives.
                    activityViewModel.loader.postValue(true)
                    (activity as? LoginActions)?.startSMSListening()
                }
                .doFinally { activityViewModel.loader.postValue(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { sms ->
                        if (sms.isValid()) {
                            success?.invoke()
                        } else {
                            viewModel.error.postValue(sms.getParsedErrors().joinToString("\n"))
                        }
                    },
                    {
                        // Transport failures get a generic message and are also logged as a
                        // warning.
                        errorHandler.processError(requireActivity(), Event.LogInBySmsFail, getString(R.string.login_phone_verify_error))
                        ErrorHandling.handleWarningException(it)
                    }
                )
        )
    }

    /**
     * Same flow as sms without SMS listening, except that an invalid response is also reported to
     * errorHandler, each parsed error as a separate vararg argument.
     */
    protected fun call(phone: String, success: (() -> Unit)? = null) {
        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("requestCallCode: + ${javaClass.name}", ""))
        eventTracker.logEvent(Event.VerifyPhoneByCallRequest, AnalyticsType.DEFAULT)

        disposeOnStop(
            profileInteractor.authByCall(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { activityViewModel.loader.postValue(true) }
                .doFinally { activityViewModel.loader.postValue(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { sms ->
                        if (sms.isValid()) {
                            success?.invoke()
                        } else {
                            viewModel.error.postValue(sms.getParsedErrors().joinToString("\n"))
                            errorHandler.processError(requireActivity(), Event.LogInByCallFail, *sms.getParsedErrors().toTypedArray())
                        }
                    },
                    {
                        errorHandler.processError(requireActivity(), Event.LogInByCallFail, it, getString(R.string.login_phone_verify_error))
                        ErrorHandling.handleWarningException(it)
                    }
                )
        )
    }

    companion object
}
