/*
 * Sends a new PIN code for the phone number held in the activity-scoped view model and reacts to
 * the server's answer; both PIN screens extend this class and call createPinCode once the user has
 * confirmed the code. While the request runs, the shared loader flag is true. A valid response
 * finishes the activity with RESULT_OK. A rejected response or a failed request pops back one
 * screen and reports a CreatePinCodeFail event through the error handler.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.error.ErrorHandler
import tj.somon.somontj.ui.login.viewmodel.PinCodeCreateViewModel

@AndroidEntryPoint
open class PinCodeCreateCommonFragment : Hilt_PinCodeCreateCommonFragment() {

    @Inject lateinit var profileInteractor: ProfileInteractor
    @Inject lateinit var errorHandler: ErrorHandler

    /**
     * Scoped to the activity, so fullPhone, pinCodeLength and loader are shared by every PIN
     * fragment in it.
     */
    protected val activityViewModel by activityViewModels<PinCodeCreateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    protected fun createPinCode(pinCode: String) {
        // fullPhone must be set before this runs; the !! throws if it is null.
        profileInteractor.createPinCode(activityViewModel.fullPhone!!, pinCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { activityViewModel.loader.postValue(true) }
            .doFinally { activityViewModel.loader.postValue(false) }
            .subscribe(
                {
                    // A valid response ends the whole flow, not just this screen.
                    if (it.isValid)
                    {
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }
                    else
                    {
                        findNavController().popBackStack()
                        // The parsed server errors are spread as varargs after the event.
                        errorHandler.processError(requireActivity(), Event.CreatePinCodeFail, *it.parsedErrors.toTypedArray())
                    }
                },
                {
                    findNavController().popBackStack()
                    // On a thrown error the handler gets the exception and a fallback message.
                    errorHandler.processError(requireActivity(), Event.CreatePinCodeFail, it, getString(R.string.pin_code_failed))
                }).disposeOnStop()
    }
}
