/*
 * Shows the screen where the user types the payment confirmation code sent to their phone, and
 * forwards every action to PaymentCodePresenter. onCreate passes the arguments'
 * PaymentPhoneCodeData to the presenter. Code edits keep the presenter's code up to date, and
 * button taps start verification or a resend. The presenter answers through the PaymentCodeView
 * methods, which update the binding, set the activity-scoped loading flag or close the flow.
 */
package tj.somon.somontj.ui.payment.phone

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentPaymentCodeBinding
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.payment.NewPaymentActivity

@AndroidEntryPoint
class PaymentCodeFragment : Hilt_PaymentCodeFragment(), PaymentCodeView {
    @Inject
    lateinit var presenterProvider: Provider<PaymentCodePresenter>

    @InjectPresenter
    lateinit var presenter: PaymentCodePresenter


    @ProvidePresenter
    fun providePresenter(): PaymentCodePresenter = presenterProvider.get()


    /**
     * Null before onCreateView and after onDestroyView; every access uses safe calls, so view
     * callbacks that arrive outside that window do nothing.
     */
    private var binding: FragmentPaymentCodeBinding? = null


    private val profileViewModel: ProfileViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments keep the data under its class name
        val data: PaymentPhoneCodeData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(PaymentPhoneCodeData::class.java.name, PaymentPhoneCodeData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(PaymentPhoneCodeData::class.java.name)
        }
        // Throws when the arguments lack the data. load has to run here, before onViewCreated,
        // because the presenter reads the phone from it when the view is created.
        presenter.load(requireNotNull(data))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPaymentCodeBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.setCode?.setAfterTextChangeListener {
            // Each edit overwrites the presenter's code, so verification always sends the current
            // text.
            presenter.code = it!!
        }

        binding?.btnNextAction?.setOnClickListener {
            hideKeyboard()
            presenter.onNextActionClicked()
        }

        binding?.setCode?.setMaxLength(5)

        binding?.setCode?.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding?.setCode?.setImeOptions(EditorInfo.IME_ACTION_DONE)

        binding?.tvReSendCode?.setOnClickListener { presenter.reSendCodeClicked() }
        // Binds the phone into the description and starts the resend countdown, which keeps the
        // resend button disabled at first.
        presenter.onViewCreated()
    }

    override fun onStop() {
        super.onStop()
        binding?.setCode?.clearFocus()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun bindDescription(phone: String) {
        binding?.textDescription?.text = getString(R.string.refill_payment_code_desc, phone)
    }

    override fun showProgress(visible: Boolean) {
        // postValue hands the value to the main thread asynchronously, so callers on any thread
        // can use it.
        profileViewModel.loading.postValue(visible)
    }

    override fun showFieldError(error: String) {
        binding?.setCode?.setError(error)
    }

    override fun handleSuccessResult() {
        try {
            Toast.makeText(requireContext(), R.string.refill_payment_success_message, Toast.LENGTH_LONG)
                .show()

            val activity = requireActivity()
            // When the screen runs inside NewPaymentActivity, it returns RESULT_OK and ends that
            // activity; otherwise it follows the finish action in the navigation graph.
            if (activity is NewPaymentActivity) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()

            } else {
                val navigationAction = PaymentCodeFragmentDirections.actionFinish()
                findNavController().navigate(navigationAction)
            }
        } catch (ex: IllegalStateException) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun enableSendBtn(isClickable: Boolean) {
        binding?.tvReSendCode?.isEnabled = isClickable
    }

    override fun resendTimeComplete() {
        binding?.tvReSendCode?.setText(R.string.sendAgain)
    }

    override fun updateCountDownTime(time: Long) {
        binding?.tvReSendCode?.text = String.format(
            getString(R.string.payment_resend_code),
            time.toString()
        )
    }


    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
        startActivity(NewPaymentActivity.getIntent(requireContext(), advertId, tariff?.price, slug))
    }
}
