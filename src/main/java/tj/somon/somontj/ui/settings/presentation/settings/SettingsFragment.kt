/*
 * Shows the user's settings screen and turns each tap into a SettingsEvent for SettingsViewModel,
 * which answers through handleState. A SettingsState is either a UiState that redraws the whole
 * screen or a one-off Effect that opens a link, dialog, bottom sheet or the consent layer.
 * initViews wires the listeners first and only then asks the view model to load the user's
 * settings, so the first UiState finds every view ready. If loading fails, the data-driven
 * sections are hidden and a retry dialog sends either Retry or BackToProfile back to the view
 * model.
 */
package tj.somon.somontj.ui.settings.presentation.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.syverix.core.providers.NotificationProvider
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.aldenex.extensions.openBrowser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.FragmentChangeThemeBinding
import tj.somon.somontj.databinding.FragmentSettingsBinding
import tj.somon.somontj.model.interactor.fetchWithLog
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.listing.modalviews.ChangeThemeBottomSheetFragment
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

@AndroidEntryPoint
class SettingsFragment :
    Hilt_SettingsFragment<FragmentSettingsBinding, SettingsState, SettingsViewModel>(
        FragmentSettingsBinding::inflate
    ) {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var factory: SettingsViewModel.Factory

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var notificationProvider: NotificationProvider

    /**
     * The view model is built through the injected factory and seeded with the theme mode code
     * stored in PrefManager, so the theme row starts from the saved choice rather than a default.
     */
    override val viewModel: SettingsViewModel by viewModels {
        ViewModelFactory {
            factory.create(prefManager.getThemeModeCode())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        eventTracker.logEvent(Event.MySettingsScreenView, AnalyticsType.DEFAULT)
        // Opts this fragment into options-menu callbacks; without it onOptionsItemSelected would
        // not receive the toolbar home tap.
        setHasOptionsMenu(true)

        Firebase.remoteConfig.fetchWithLog()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not once, so the event is logged again each time the user comes
        // back to this screen with system push permission on.
        if (notificationProvider.arePushEnabled()) {
            eventTracker.logEvent(Event.PushSystemEnabled)
        }
    }

    override fun initViews(binding: FragmentSettingsBinding) = with(binding) {
        textSelectLanguages.setSingleOnClickListener {
            viewModel.processUIEvent(SettingsEvent.OpenSelectLanguages)
        }

        textSelectTheme.setSingleOnClickListener {
            viewModel.processUIEvent(SettingsEvent.OpenSelectTheme)
        }

        textNotifications.setSingleOnClickListener {
            viewModel.processUIEvent(SettingsEvent.OpenNotifications)
        }

        // A plain click listener is used here, and it runs after the switch has toggled, so
        // isChecked already holds the new value sent to the view model.
        switchNotification.setOnClickListener {
            viewModel.processUIEvent(SettingsEvent.NotificationStateChanged(switchNotification.isChecked))
        }

        emongoliaButton.setSingleOnClickListener {
            viewModel.processUIEvent(SettingsEvent.OpenEmongoliaLink)
        }

        checkPriceReduction.setOnClickListener {
            viewModel.processUIEvent(SettingsEvent.PriceReductionStateChanged(checkPriceReduction.isChecked))
        }

        checkSellCredit.setOnClickListener {
            viewModel.processUIEvent(SettingsEvent.SellOnCreditStateChanged(checkSellCredit.isChecked))
        }

        textDeleteAccount.setSingleOnClickListener {
            viewModel.processUIEvent(SettingsEvent.DeleteAccountClicked)
        }

        textConsentManagement.setSingleOnClickListener {
            viewModel.processUIEvent(SettingsEvent.OpenConsentManagement)
        }

        // Called last so that any state the load produces reaches views whose listeners are
        // already attached.
        viewModel.loadUserSettings()
    }

    private fun showDeleteAccountDialog(phone: String) {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogDeleteAccountTheme)
        builder.setTitle(getString(R.string.settings_delete_account))
        builder.setMessage(getString(R.string.activity_remove_account_description))
        builder.setPositiveButton(R.string.personal_advert_btn_postponed_deletion) { dialog, _ ->
            dialog.dismiss()
            // The phone from the ShowDeleteAccountDialog effect is passed on so the next screen
            // can verify a deletion code for that number.
            findNavController().navigate(SettingsFragmentDirections.actionVerifyDeleteCode(phone))
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * UiState redraws the screen, while each Effect branch performs a single action such as
     * opening a browser, a dialog or a bottom sheet.
     */
    override fun handleState(state: SettingsState) {
        when (state) {
            is SettingsState.UiState -> handleUiState(state)

            is SettingsState.Effect.OpenLink -> openBrowser(state.url)

            // The safe cast means nothing happens if the host activity is not an AppActivity.
            SettingsState.Effect.OpenConsentLayer -> (requireActivity() as? AppActivity)?.openConsentLayer()

            SettingsState.Effect.LoadingError -> showLoadingError()

            SettingsState.Effect.ShowSelectThemeBottomDialog -> {
                val bottomSheet: BaseBottomSheetDialogFragment<FragmentChangeThemeBinding> =
                    ChangeThemeBottomSheetFragment(onThemeChanged = { code ->
                        binding?.let {
                            viewModel.processUIEvent(SettingsEvent.OnThemeNameChange(code))
                            requireActivity().recreate()
                        }
                    })
                bottomSheet.show(parentFragmentManager)
            }

            is SettingsState.Effect.ShowDeleteAccountDialog -> {
                showDeleteAccountDialog(state.phone)
            }
        }
    }

    /**
     * Hides the sections that depend on loaded user data, so no stale or empty controls remain
     * behind the retry dialog.
     */
    private fun showLoadingError() {
        binding?.run {
            separatorMiddle.isVisible = false
            checkPriceReduction.isVisible = false
            checkSellCredit.isVisible = false
            textDeleteAccount.isVisible = false
        }
        binding?.languageGroup?.isVisible = false

        showErrorRetryDialog()
    }

    private fun handleUiState(uiState: SettingsState.UiState) {
        // Returns early when the view has been destroyed, so late states are ignored.
        with(binding ?: return) {
            emongoliaLink.isVisible = uiState.isEmongoliaEnabled
            separatorEmongolia.isVisible = uiState.isEmongoliaEnabled
            emongoliaButton.text = getString(
                if (uiState.isEmongoliaLinked) {
                    R.string.unlink_account
                } else R.string.link_account
            )
            textSelectThemeValue.text = mapCodeTheme(uiState.currentThemeCode)
            textSelectLanguagesValue.text = uiState.languageName
            // The language group stays hidden while loading, even when showLanguageArea is true.
            // For example, isLoading = true with showLanguageArea = true still gives false.
            languageGroup.isVisible = !uiState.isLoading && uiState.showLanguageArea
            textDeleteAccount.isVisible = uiState.showDeleteButton
            shimmer.settingsShimmer.isVisible = uiState.isLoading
            textNotifications.isVisible = uiState.showNotificationNavigation
            switchNotification.isVisible = uiState.showNotificationSwitch
            switchNotification.isChecked = uiState.isNotificationsEnabled
            textConsentManagement.isVisible = uiState.showConsentManagement
            separatorConsent.isVisible = uiState.showConsentManagement

            // The shimmer is started or stopped to match isLoading, alongside the visibility set
            // above.
            if (uiState.isLoading) {
                shimmer.settingsShimmer.startShimmer()
            } else {
                shimmer.settingsShimmer.stopShimmer()
            }

            // These calls must come before the separator check below, because that check reads the
            // visibility they set.
            handleCredit(this, uiState)
            handlePriceReduction(this, uiState)

            // The bottom separator shows if at least one of the two checkboxes is visible. It is
            // hidden only when both are hidden.
            val showSeparator = checkSellCredit.isVisible || checkPriceReduction.isVisible
            separatorBottom.isVisible = showSeparator
        }
    }

    /**
     * Dismissing the dialog with Cancel or with back both send BackToProfile, and only Retry asks
     * for a reload.
     */
    private fun showErrorRetryDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.connection_error))
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                viewModel.processUIEvent(SettingsEvent.BackToProfile)
            }
            .setPositiveButton(R.string.retry) { dialog, _ ->
                dialog.dismiss()
                viewModel.processUIEvent(SettingsEvent.Retry)
            }
            .setOnCancelListener {
                viewModel.processUIEvent(SettingsEvent.BackToProfile)
            }
            .show()
    }

    private fun handlePriceReduction(binding: FragmentSettingsBinding, action: SettingsState.UiState) {
        // The checked state comes from showPriceReduction and the visibility from
        // checkPriceVisible, which are separate fields of the state.
        binding.checkPriceReduction.isChecked = action.showPriceReduction
        binding.checkPriceReduction.isVisible = action.checkPriceVisible
    }

    private fun handleCredit(binding: FragmentSettingsBinding, action: SettingsState.UiState) {
        // Checked follows isSellCreditAllowed while visibility follows isEnableSellCredit, so a
        // hidden box can still hold a checked value.
        binding.checkSellCredit.isChecked = action.isSellCreditAllowed
        binding.checkSellCredit.isVisible = action.isEnableSellCredit
    }

    /**
     * Maps a theme mode code to its label. MODE_NIGHT_NO gives the light label and MODE_NIGHT_YES
     * the dark label, while any other code, such as MODE_NIGHT_FOLLOW_SYSTEM (-1), falls through
     * to the auto label.
     */
    private fun mapCodeTheme(code: Int): String {
        return resources.getString(
            when (code) {
                AppCompatDelegate.MODE_NIGHT_NO -> R.string.activity_settings_light_theme
                AppCompatDelegate.MODE_NIGHT_YES -> R.string.activity_settings_dark_theme
                else -> R.string.activity_settings_auto_theme
            }
        )
    }

}
