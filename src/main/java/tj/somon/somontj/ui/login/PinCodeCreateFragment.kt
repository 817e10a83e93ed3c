/*
 * First step of PIN creation: shows a PIN field with as many cells as the view model's
 * pinCodeLength. When every cell is filled, a code made of one repeated digit is rejected. Any
 * other code moves to the re-enter screen, carrying the entered code as a navigation argument. The
 * skip button finishes the activity with RESULT_OK and creates no PIN. The binding exists only
 * between onCreateView and onDestroyView.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.poovam.pinedittextfield.PinField
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentLogInCreatePinCodeBinding
import tj.somon.somontj.statistic.Event

class PinCodeCreateFragment : PinCodeCreateCommonFragment() {

    /**
     * Null outside the view's lifetime; it can be set only from within this class.
     */
    protected var binding: FragmentLogInCreatePinCodeBinding? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentLogInCreatePinCodeBinding.inflate(layoutInflater)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The digit count is formatted into the label, e.g. a length of 4 fills the string's
        // placeholder with 4.
        binding?.pageActionText?.text = getString(R.string.pin_code_enter_d_digit, activityViewModel.pinCodeLength)
        binding?.pinCode?.numberOfFields = activityViewModel.pinCodeLength
        binding?.pinCode?.onTextCompleteListener = object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                if (validate(enteredText))
                {
                    findNavController().navigate(PinCodeCreateFragmentDirections.actionRepeatPinCode(enteredText))
                    // After navigating, the listener is removed and the field is emptied, so
                    // further input on this view cannot trigger a second navigation.
                    binding?.pinCode?.onTextCompleteListener = null
                    binding?.pinCode?.text = null
                }

                return false
            }
        }
        binding?.skipPinCodeCreation?.setOnClickListener {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    // Rejects a PIN made of one repeated digit
    fun validate(pinCode: String): Boolean {
        if (pinCode.count { it == pinCode[0] } == pinCode.length)
        {
            // Clearing the field lets the user type a new code straight away.
            binding?.pinCode?.text = null
            errorHandler.processError(
                activity = requireActivity(),
                event = Event.CreatePinCodeFail,
                getString(R.string.pin_code_with_single_digit),
            )
            return false
        }
        return true
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
