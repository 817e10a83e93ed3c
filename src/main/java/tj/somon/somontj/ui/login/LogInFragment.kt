/*
 * Binds the login form to the activity-scoped LogInViewModel, which it shares with the other login
 * screens. It writes the phone, the prefix and the masked phone there, reads the countries, auth
 * types, support phone and PIN flags, and sets the error, loader and continue-button values.
 * Server calls go through ProfileInteractor as Rx streams observed on the main thread, each
 * raising the loader on subscribe and lowering it when it ends. The messenger path also stores a
 * callback in the static IMService.Factory.resultListener, cleared once it fires or when the view
 * is destroyed.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cyteto.mobile.sdk.im.IMService
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentLogInBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.response.CountryPrefix
import tj.somon.somontj.retrofit.response.SMS
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.error.ErrorHandler
import tj.somon.somontj.ui.login.viewmodel.LogInViewModel
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.Strings

/**
 * First login step: the country code, the phone number and the terms. Next goes to the PIN code
 * when the phone has one, else it asks the server for a code by call or SMS (the first auth type
 * the settings name) and opens its verify screen. The messenger button signs in through the IM
 * flow: the server's state goes to the messenger, and the answer comes back as an activity result;
 * then, as after a code, a user with no name is asked for one and a PIN is offered.
 */
@AndroidEntryPoint
class LogInFragment : Hilt_LogInFragment(), SaveNameDialogListener {

    /**
     * These fields are filled by Hilt_LogInFragment.inject during onAttach, so they can be used
     * from onCreateView onward.
     */
    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Scoped to the host activity, so the phone, prefix and flags set here are still there on the
     * verify and PIN screens.
     */
    private val activityViewModel: LogInViewModel by activityViewModels()

    /**
     * Nulled in onDestroyView; code that may run later, such as selectCountry, reaches the views
     * only through a null-safe access.
     */
    private var binding: FragmentLogInBinding? = null
    /**
     * A fragment field, not a view one, so it outlives a destroyed view and the countries observer
     * does not re-select a country or refill the phone when the view is rebuilt.
     */
    private var country: CountryPrefix? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model and lifecycle owner are set on the binding so the layout's bound
        // expressions follow the LiveData values.
        val binding = FragmentLogInBinding.inflate(inflater).apply {
            model = activityViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is wired when onCreateView did not leave a binding.
        val binding = binding ?: return
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.textTerms.setText(R.string.bottomText1)

        // The stored country is chosen again only when it still appears in the list; otherwise the
        // first country is used.
        activityViewModel.countries.observe(viewLifecycleOwner) { countries ->
            if (countries.isEmpty()) {
                // An empty list only sets the error message; no country is chosen, so the phone
                // hint and code stay unset.
                activityViewModel.error.value = getString(R.string.login_activity_settings_no_phone_prefix_error)
            } else if (country == null) {
                // The code used at the last login is chosen again, else the first one.
                selectCountry(countries.firstOrNull { it.phonePrefix == AppSettings.getPhonePrefix() } ?: countries.first())
                // The saved phone loses its prefix: with a saved "+1555123" and prefix "+1" the
                // field shows "555123"; a saved phone that does not start with the prefix is shown
                // whole.
                binding.textPhone.setText(prefManager.getLogInPhone().removePrefix(country?.phonePrefix.orEmpty()))
            }
        }
        // The picker opens only once countries have arrived; its choice goes through selectCountry
        // like the automatic one.
        binding.textCode.setOnClickListener {
            val countries = activityViewModel.countries.value.orEmpty()
            if (countries.isNotEmpty()) {
                CountryCodeBottomSheetFragment.newInstance(countries, country).apply {
                    setCountryCodeSelectionAction { selectCountry(it) }
                }.show(childFragmentManager, "country_code")
            }
        }
        binding.textPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The empty string stands for no input, so the view model never holds a null phone
                // from here.
                activityViewModel.phone.value = s?.toString().orEmpty()
                // Any edit clears a shown error, such as an empty-country or server message.
                activityViewModel.error.value = ""
                updateContinueState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // Ticking or unticking the terms recomputes whether Next is enabled.
        activityViewModel.termsAgree.observe(viewLifecycleOwner) { updateContinueState() }
        // The messenger button shows only while the settings list the IM auth type.
        activityViewModel.authTypes.observe(viewLifecycleOwner) { types ->
            binding.btnWhatsApp.isVisible = types.contains(IM_AUTH_TYPE)
        }

        binding.btnNext.setOnClickListener { next() }
        binding.btnWhatsApp.setOnClickListener { logInByMessenger() }
    }

    override fun onDestroyView() {
        binding = null
        // Drops the static callback so a messenger result arriving after the view is gone cannot
        // start the token exchange here.
        IMService.Factory.resultListener = null
        super.onDestroyView()
    }

    private fun selectCountry(prefix: CountryPrefix) {
        country = prefix
        // Also kept in the shared view model, where completeMessengerLogIn later reads it to save
        // the prefix.
        activityViewModel.phonePrefix = prefix.phonePrefix
        binding?.textCode?.setText(prefix.phonePrefix)
        binding?.textPhone?.hint = prefix.phoneFormat
        updateContinueState()
    }

    /**
     * The number is complete when it has as many digits as its country's format has places ('#'
     * or '-'); without a format any number of at least five digits is taken.
     */
    private fun updateContinueState() {
        // Only digits count, so spaces or dashes typed into the field do not change the result.
        val digits = activityViewModel.phone.value.orEmpty().count { it.isDigit() }
        // Example: format "### ## ##" has 7 places, so "123 45 67" (7 digits) is complete and "123
        // 45 6" is not; spaces in the format are not counted.
        val places = country?.phoneFormat.orEmpty().count { it == '#' || it == '-' }
        // With a format the count must match exactly, so an extra digit makes the number
        // incomplete again.
        val complete = if (places > 0) digits == places else digits >= 5
        activityViewModel.phoneInputState.value = complete
        // Next needs both a complete number and agreed terms; a null termsAgree counts as not
        // agreed.
        activityViewModel.btnContinueState.value = complete && activityViewModel.termsAgree.value == true
    }

    private fun next() {
        // The masked phone is stored before either branch, so it is set whichever screen opens
        // next.
        activityViewModel.maskedPhone = activityViewModel.maskPhone(activityViewModel.phone.value.orEmpty().trim())
        val phone = activityViewModel.fullPhone
        // With PINs off, the availability check is skipped and a code is requested at once.
        if (!activityViewModel.allowPinCode) {
            requestCode(phone)
            return
        }
        // Asks whether this phone already has a PIN; a valid answer sends the user to the PIN
        // screen instead of a code.
        profileInteractor.isPinCodeAvailable(phone)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { activityViewModel.loader.postValue(true) }
            .doFinally { activityViewModel.loader.postValue(false) }
            .subscribe(
                { response ->
                    activityViewModel.hasPinCode = response.isValid()
                    // Set together with hasPinCode above on every answer, so a value left in the
                    // view model by an earlier attempt is overwritten.
                    activityViewModel.recreatePinCode = false
                    // An invalid answer means no PIN for this phone, and login falls back to a
                    // code.
                    if (response.isValid()) {
                        findNavController().navigate(LogInFragmentDirections.actionPinCode())
                    } else {
                        requestCode(phone)
                    }
                },
                {
                    // A failed check reports VerifyPhoneFail with the generic verify message; no
                    // code is requested.
                    errorHandler.processError(requireActivity(), Event.VerifyPhoneFail, it, getString(R.string.login_phone_verify_error))
                }
            )
            .disposeOnStop()
    }

    /** Asks for a code by call when the settings put "call" first, else by SMS. */
    private fun requestCode(phone: String) {
        // Example: auth types ["call", "sms"] use a call; ["im", "call"], an empty list or none at
        // all use SMS, since only the first entry is looked at.
        val byCall = activityViewModel.authTypes.value?.firstOrNull() == "call"
        eventTracker.logEvent(if (byCall) Event.VerifyPhoneByCallRequest else Event.VerifyPhoneRequest, AnalyticsType.DEFAULT)
        // The analytics event above and the request share the one choice, so they always name the
        // same channel.
        val request = if (byCall) profileInteractor.authByCall(phone) else profileInteractor.authSms(phone)
        request
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                activityViewModel.loader.postValue(true)
                // SMS listening starts on subscribe, as the request goes out, so a message
                // arriving quickly is not missed; a call request starts no listener.
                if (!byCall) (activity as? LoginActions)?.startSMSListening()
            }
            .doFinally { activityViewModel.loader.postValue(false) }
            .subscribe(
                { sms: SMS ->
                    if (sms.isValid()) {
                        // The verify screen matches the channel that was asked for.
                        findNavController().navigate(
                            if (byCall) LogInFragmentDirections.actionVerifyCallCode() else LogInFragmentDirections.actionVerifySmsCode()
                        )
                    } else {
                        // A response marked invalid shows all its parsed errors, one per line, and
                        // stays on this screen.
                        activityViewModel.error.value = sms.getParsedErrors().joinToString("\n")
                    }
                },
                {
                    errorHandler.processError(
                        requireActivity(),
                        if (byCall) Event.LogInByCallFail else Event.LogInBySmsFail,
                        it,
                        getString(R.string.login_phone_verify_error)
                    )
                }
            )
            .disposeOnStop()
    }

    /**
     * The server opens an IM session for the phone; its state is sent to the support number in
     * the messenger, and when the user comes back the session is exchanged for the token.
     */
    private fun logInByMessenger() {
        // Logged before the request, so the event counts attempts, including those the server
        // later refuses.
        eventTracker.logEvent(Event.VerifyPhoneByWARequest, AnalyticsType.DEFAULT)
        val phone = activityViewModel.fullPhone
        // The answer's state is the session token that is carried through the messenger and later
        // exchanged in completeMessengerLogIn.
        profileInteractor.authIMState(phone, "")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { activityViewModel.loader.postValue(true) }
            .doFinally { activityViewModel.loader.postValue(false) }
            .subscribe(
                { response ->
                    // A refused number gets no session (an empty state): nothing goes to the messenger.
                    if (response.state.isEmpty()) {
                        // A refused phone shows the generic verify error and stops here, before
                        // any callback is set.
                        activityViewModel.error.value = getString(R.string.login_phone_verify_error)
                        return@subscribe
                    }
                    // The callback keeps the phone and state from this answer and reacts only to
                    // IM_REQUEST_CODE.
                    IMService.Factory.resultListener = { requestCode, _, _ ->
                        if (requestCode == IM_REQUEST_CODE) completeMessengerLogIn(phone, response.state)
                    }
                    // Only digits are kept for the link: "+1 (555) 010" becomes "1555010".
                    val supportPhone = activityViewModel.authSupportPhone.value.orEmpty().filter { it.isDigit() }
                    // The state is encoded, so spaces and symbols in it reach the messenger as
                    // plain message text.
                    val uri = Uri.parse("https://wa.me/$supportPhone?text=" + Uri.encode(response.state))
                    try {
                        // Started on the activity, not on this fragment, and this fragment's
                        // onActivityResult checks only PIN_REQUEST_CODE, so the messenger's return
                        // is handled through the callback set above.
                        requireActivity().startActivityForResult(Intent(Intent.ACTION_VIEW, uri), IM_REQUEST_CODE)
                    } catch (e: Exception) {
                        // A launch failure, such as no app that can open the link, is reported
                        // like a failed request.
                        errorHandler.processError(requireActivity(), Event.LogInByWaFail, e, getString(R.string.login_phone_verify_error))
                    }
                },
                { errorHandler.processError(requireActivity(), Event.LogInByWaFail, it, getString(R.string.login_phone_verify_error)) }
            )
            .disposeOnStop()
    }

    private fun completeMessengerLogIn(phone: String, state: String) {
        // Cleared first, so a second result cannot start a second exchange.
        IMService.Factory.resultListener = null
        // Exchanges the phone and state for the profile; unlike the other calls it is disposed on
        // destroy, not on stop, so it keeps running while the fragment is stopped.
        profileInteractor.authIM(phone, state)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { activityViewModel.loader.postValue(true) }
            .doFinally { activityViewModel.loader.postValue(false) }
            .subscribe(
                { (_, profile) ->
                    eventTracker.logEvent(Event.Authorize(profile.id.toString()), AnalyticsType.MINDBOX)
                    // Three analytics events are sent for one successful login, two of them naming
                    // the profile id.
                    eventTracker.logEvent(Event.LogIn(profile.id))
                    eventTracker.logEvent(Event.LoginSuccessEvent, AnalyticsType.ANALYTICS3)
                    // Phone and prefix are saved so the next login preselects them; the prefix is
                    // the one read back by AppSettings.getPhonePrefix when choosing a country.
                    AppSettings.setLoginPhone(phone)
                    AppSettings.setPrefixPhone(activityViewModel.phonePrefix)
                    when {
                        // A banned user gets a message and the whole activity closes; no name or
                        // PIN step follows.
                        profile.isBanned -> {
                            Toast.makeText(requireContext(), getString(R.string.login_activity_user_banned), Toast.LENGTH_LONG).show()
                            activity?.finish()
                        }
                        // A valid name finishes at once; otherwise the name dialog opens with this
                        // fragment as target, and its success comes back through
                        // onNameChangeSuccessful.
                        Strings.validateUserName(profile) -> finishLogIn()
                        else -> ChangeNameDialogFragment.start(parentFragmentManager).setTargetFragment(this, NAME_REQUEST_CODE)
                    }
                },
                { errorHandler.processError(requireActivity(), Event.LogInByWaFail, it, getString(R.string.login_phone_verify_error)) }
            )
            .disposeOnDestroy()
    }

    /** As LogInVerifyFragment ends a login: the PIN is offered unless the phone has one or PINs are off. */
    private fun finishLogIn() {
        // Login closes when the phone already has a PIN or PINs are off; otherwise PIN creation
        // opens with the phone and the required length.
        if (activityViewModel.hasPinCode || !activityViewModel.allowPinCode) {
            (activity as? LoginActions)?.closeLogin()
        } else {
            // Started from this fragment, so its result comes back to onActivityResult below with
            // PIN_REQUEST_CODE.
            startActivityForResult(
                Intent(requireContext(), PinCodeCreateActivity::class.java)
                    .putExtra("phone", activityViewModel.fullPhone)
                    .putExtra("pinCodeLength", activityViewModel.pinCodeLength),
                PIN_REQUEST_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful PIN creation closes login; a cancelled one leaves the user on this
        // screen.
        if (requestCode == PIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) (activity as? LoginActions)?.closeLogin()
    }

    /**
     * A saved name continues to the same end as a profile that already had one.
     */
    override fun onNameChangeSuccessful() = finishLogIn()

    /**
     * Errors from the name dialog are not acted on here; the user stays where they are.
     */
    override fun onError() = Unit

    private companion object {
        /** The auth type under which the settings offer the messenger login. */
        const val IM_AUTH_TYPE = "im"
        /**
         * Each request code is distinct, so the messenger callback and onActivityResult can tell
         * their results apart.
         */
        const val IM_REQUEST_CODE = 1005
        const val PIN_REQUEST_CODE = 1002
        const val NAME_REQUEST_CODE = 1003
    }
}
