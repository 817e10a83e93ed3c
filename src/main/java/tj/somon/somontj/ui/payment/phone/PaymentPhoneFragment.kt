/*
 * Collects the phone number for a payment top-up and hands it to a Moxy presenter, which drives
 * the screen back through the PaymentPhoneView callbacks. onCreate reads a PaymentPhoneData parcel
 * from the arguments and copies its fields into the presenter before any view exists.
 * onViewCreated wires the button and phone input, then asks the presenter to load the prefixes and
 * the description. Progress goes through the activity-scoped ProfileViewModel, not a local
 * indicator. The binding exists only between onCreateView and onDestroyView, so every view update
 * uses safe calls.
 */
package tj.somon.somontj.ui.payment.phone

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentPaymentPhoneBinding
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.view.util.SomonPhoneView

@AndroidEntryPoint
class PaymentPhoneFragment : Hilt_PaymentPhoneFragment(), PaymentPhoneView {

    /**
     * Moxy obtains the presenter through providePresenter, which takes an instance from this Hilt
     * provider.
     */
    @Inject
    lateinit var presenterProvider: Provider<PaymentPhonePresenter>

    @InjectPresenter
    lateinit var presenter: PaymentPhonePresenter

    private var binding: FragmentPaymentPhoneBinding? = null

    private val profileViewModel: ProfileViewModel by activityViewModels()

    @ProvidePresenter
    fun providePresenter(): PaymentPhonePresenter {
        return presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed getParcelable overload exists only from API 33, so older devices use the
        // deprecated one. Both read under the class's full name, so the caller must store the
        // parcel under that key. A missing parcel throws and the screen cannot open.
        val bundle = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(PaymentPhoneData::class.java.name, PaymentPhoneData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<PaymentPhoneData>(PaymentPhoneData::class.java.name)
        }) ?: throw IllegalArgumentException("Required value was null.")

        // These must be set before loadContent and onNextActionClicked run. The presenter uses
        // price for the description, and advertId, priceAmount, tariff and slug for the top-up and
        // the next screen.
        presenter.advertId = bundle.advertId
        presenter.price = bundle.price
        presenter.priceAmount = bundle.priceAmount
        presenter.tariff = bundle.tariff
        presenter.slug = bundle.slug
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPaymentPhoneBinding.inflate(inflater).also {
            this.binding = it
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding drops the destroyed view hierarchy; later view-state calls then do
        // nothing because of the safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btnNextAction?.setOnClickListener {
            hideKeyboard()

            presenter.onNextActionClicked()
        }

        // Each edit overwrites presenter.phone, which is the value later sent with the top-up
        // request.
        binding?.phoneView?.setPhoneListener(object : SomonPhoneView.OnPhoneChangedListener {
            override fun phoneChanged(phone: String) {
                presenter.phone = phone
            }
        })

        presenter.loadContent()
    }

    override fun showProgress(visible: Boolean) {
        // postValue updates the loading flag shared across the activity from whichever thread
        // calls it.
        profileViewModel.loading.postValue(visible)
    }

    override fun showFieldError(error: String) {
        binding?.phoneView?.setError(error)
    }

    override fun openCodePhone(data: PaymentPhoneCodeData) {
        findNavController().navigate(
            R.id.paymentCodeFragment,
            data.toBundle()
        )
    }

    override fun bindPhonesPrefix(phonesPrefix: List<String>) {
        binding?.phoneView?.bindPhonesPrefix(phonesPrefix)
    }

    override fun showPhonesPrefixNoLoadMessage() {
        val message = getString(R.string.login_activity_settings_no_phone_prefix_error)

        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun bindPhone(phone: String) {
        binding?.phoneView?.setValue(phone)
    }

    override fun bindDescription(phone: String) {
        binding?.textDescription?.text = getString(R.string.refill_payment_phone_desc, phone)
    }
}
