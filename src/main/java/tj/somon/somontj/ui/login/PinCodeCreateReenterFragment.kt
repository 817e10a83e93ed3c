/*
 * Second step of PIN creation: the user types the code again. If it equals the pinCode argument
 * from the first screen, createPinCode in the base class sends it. Otherwise the screen pops back
 * to the first step and reports that the codes differ. As on the first screen, skip finishes the
 * activity with RESULT_OK.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.poovam.pinedittextfield.PinField
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentLogInCreatePinCodeReenterBinding
import tj.somon.somontj.statistic.Event

class PinCodeCreateReenterFragment : PinCodeCreateCommonFragment() {

    /**
     * Built lazily from the fragment's arguments through
     * PinCodeCreateReenterFragmentArgs.fromBundle.
     */
    private val args: PinCodeCreateReenterFragmentArgs by navArgs()

    private var binding: FragmentLogInCreatePinCodeReenterBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentLogInCreatePinCodeReenterBinding.inflate(layoutInflater)
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.pageActionText?.text = getString(R.string.pin_code_reenter)
        // Matches the first screen's field because both read pinCodeLength from the shared view
        // model.
        binding?.pinCode?.numberOfFields = activityViewModel.pinCodeLength
        binding?.pinCode?.onTextCompleteListener = object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                // The comparison is exact string equality, e.g. "1234" against "1243" counts as a
                // mismatch.
                if (enteredText == args.pinCode)
                    createPinCode(enteredText)
                else
                {
                    // Popping back returns to the first screen so the user can pick a new code.
                    findNavController().popBackStack()
                    errorHandler.processError(
                        activity = requireActivity(),
                        event = Event.CreatePinCodeFail,
                        getString(R.string.pin_code_not_same),
                    )
                }

                return false
            }
        }
        binding?.skipPinCodeCreation?.setOnClickListener {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
