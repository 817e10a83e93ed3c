/*
 * Lets the user pick a phone prefix from a spinner, type a number through a masked input, and ask
 * the view model to send a confirmation code for it. Prefixes are requested in onCreate, and the
 * first UiState that arrives fills the spinner. Choosing a prefix clears the input and sets its
 * mask from that prefix's format. Confirm is enabled only when the raw digit count equals the view
 * model's maximum length for the chosen prefix. Effects from the view model open info, failure or
 * retry dialogs, or navigate to code verification with the raw and masked phone.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentAddNewPhoneBinding
import tj.somon.somontj.extension.focusAndShowKeyboard
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.settings.presentation.addnewphone.SimpleSpinnerOnItemSelectedListener
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

@AndroidEntryPoint
class AddNewPhoneFragment :
    Hilt_AddNewPhoneFragment(FragmentAddNewPhoneBinding::inflate) {

    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var factory: AddNewPhoneViewModel.Factory

    override val viewModel: AddNewPhoneViewModel by viewModels {
        ViewModelFactory { factory.create() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTracker.logEvent(Event.MySettingsScreenView, AnalyticsType.DEFAULT)
        setHasOptionsMenu(true)

        // The request starts before the views exist; its result comes back later through
        // handleState.
        viewModel.processUIEvent(AddNewPhoneEvent.LoadPrefixes)
    }

    override fun initViews(binding: FragmentAddNewPhoneBinding) {
        binding.phoneInput.focusAndShowKeyboard()

        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.imageClear.isVisible = (s?.length ?: 0) > 0
                // rawText leaves out the mask's separators, and the test is strict equality, so
                // too few or too many digits for the prefix both keep confirm disabled.
                binding.btnConfirm.isEnabled = binding.phoneInput.rawText.length == viewModel.getMaxLength(binding.spinner?.selectedItem.toString())
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.btnConfirm.setSingleOnClickListener {
            viewModel.processUIEvent(AddNewPhoneEvent.SendConfirmCode(assembleRawPhone()))
        }

        binding.imageClear.setOnClickListener {
            // Clearing fires afterTextChanged, which hides this clear icon and disables confirm
            // again.
            binding.phoneInput.text?.clear()
        }
    }

    private fun assembleRawPhone(): String {
        // The prefix text is joined to the unmasked digits with no separator, e.g. prefix "+992"
        // and digits "900123456" give "+992900123456".
        return binding?.spinner?.selectedItem?.toString() + binding?.phoneInput?.rawText.orEmpty()
    }

    private fun assembleMaskedPhone(): String {
        // Unlike the raw form, this uses the displayed masked text, so the mask's spaces survive
        // into the hidden part.
        return binding?.spinner?.selectedItem?.toString() + " " + hidePeaceOfPhone()
    }

    // Keeps the first and last two characters and replaces the others (except spaces) with "X".
    private fun hidePeaceOfPhone(): String {
        val reformatedText = StringBuilder()
        binding?.phoneInput?.text.toString().apply {
            if (isNotEmpty()) {
                // Traced on "90 012 34 56": "90" is kept, " 012 34 " becomes " XXX XX ", and "56"
                // is kept, giving "90 XXX XX 56"; empty input returns an empty string.
                reformatedText.append(substring(0, 2))
                substring(2, length - 2).forEach { char ->
                    if (char == ' ') reformatedText.append(" ") else reformatedText.append("X")
                }
                reformatedText.append(substring(length - 2, length))
            }
        }
        return reformatedText.toString()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().popBackStack()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun handleState(state: AddNewPhoneState) {
        // UiState carries persistent screen data, and each Effect case triggers a one-off dialog
        // or navigation.
        when (state) {
            is AddNewPhoneState.UiState -> handleUiState(state)

                is AddNewPhoneState.Effect.ShowVerifyFail -> showFailDialog(state.reason)
                is AddNewPhoneState.Effect.ShowInfo -> showInfoDialog(state.info, state.phone)
                // The flag tells the shared retry dialog which operation to repeat and what
                // cancelling does.
                AddNewPhoneState.Effect.LoadingConfirmCodeError -> showErrorRetryDialog(false)
                AddNewPhoneState.Effect.LoadingPrefixesError -> showErrorRetryDialog(true)
                // Both phone forms are built from the spinner and input as they are at navigation
                // time.
                AddNewPhoneState.Effect.OpenVerificationScreen ->
                    findNavController().navigate(
                        AddNewPhoneFragmentDirections.actionVerifyCode(
                            assembleRawPhone(),
                            assembleMaskedPhone()
                        )
                    )
        }
    }

    private fun handleUiState(action: AddNewPhoneState.UiState) {
        binding?.let {
            it.progress.loader.isVisible = action.isLoading
            // The loader visibility follows every state, but the prefix setup only takes effect
            // once.
            handlePrefixes(it, action.prefixes, action.phoneFormats)
        }
    }

    private fun handlePrefixes(binding: FragmentAddNewPhoneBinding, prefixes: List<String>, phoneFormats: Map<String, String>) {
        // Once an adapter exists, later states with other prefix lists are ignored, so the first
        // UiState fixes the spinner contents.
        if (binding.spinner.adapter != null) return
        ArrayAdapter(requireContext(), R.layout.login_phone_spinner_item, prefixes).apply {
            setDropDownViewResource(R.layout.phone_spinner_item)
            binding.spinner.adapter = this
            // The first prefix is preselected, which also fires the listener below and sets the
            // initial mask.
            binding.spinner.setSelection(getPosition(prefixes.firstOrNull()))
            binding.spinner.onItemSelectedListener = object : SimpleSpinnerOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    binding.phoneInput.text?.clear()
                    // Dashes in the stored format become '#' placeholders, e.g. "--- -- --" turns
                    // into "### ## ##"; a prefix with no format leaves the mask null.
                    binding.phoneInput.mask = phoneFormats[prefixes[position]]?.replace("-", "#")
                }
            }
        }
    }

    private fun showErrorRetryDialog(isRetryLoadingPrefixes: Boolean) = AlertDialog.Builder(requireContext())
        .apply {
            setTitle(getString(R.string.connection_error))
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                // Without prefixes no number can be entered, so cancelling a failed prefix load
                // leaves the screen, while a failed code send only closes the dialog.
                if (isRetryLoadingPrefixes) findNavController().popBackStack()
            }
            setPositiveButton(R.string.retry) { dialog, _ ->
                dialog.dismiss()
                if (isRetryLoadingPrefixes) viewModel.processUIEvent(AddNewPhoneEvent.RetryLoadPrefixes)
                else viewModel.processUIEvent(AddNewPhoneEvent.RetrySendConfirmCode)
            }
            // Dismissing by back press or an outside tap pops the screen in both modes, unlike the
            // Cancel button.
            setOnCancelListener { findNavController().popBackStack() }
        }.show()

    private fun showFailDialog(text: String) = AlertDialog.Builder(requireContext())
        .apply {
            setTitle(getString(R.string.add_new_phone_fragment_title))
            setMessage(text)
            setPositiveButton(R.string.alertOKButton) { dialog, _ -> dialog.dismiss() }
        }.show()

    private fun showInfoDialog(text: String, phone: String) = AlertDialog.Builder(requireContext())
        .apply {
            setTitle(getString(R.string.add_new_phone_fragment_title))
            setMessage(text)
            setPositiveButton(R.string.alertOKButton) { dialog, _ ->
                dialog.dismiss()
                // The code is requested for the phone carried by the effect, not for whatever is
                // in the input now.
                viewModel.getConfirmCode(phone)
            }
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        }.show()
}
