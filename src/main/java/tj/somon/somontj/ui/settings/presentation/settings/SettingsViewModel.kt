/*
 * Drives the settings screen by holding one UiState that every handler copies, changes and pushes
 * to the UI through sendStateToUi. One-off effects such as dialogs, links and load errors are
 * pushed through the same call. Loading always reads the language list, and for a signed-in user
 * it also fetches the account settings, which fill the price, credit and Emongolia toggles. Those
 * toggles update the state first and then save the merged settings. A save does nothing until an
 * account load has stored a server copy in userSettings.
 */
package tj.somon.somontj.ui.settings.presentation.settings

import com.syverix.repository.emongolia.EmongoliaRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import net.syverix.jacars.R
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.utils.AppSettings

/**
 * Dagger builds it through Factory: the caller supplies currentThemeCode and every other
 * dependency is injected.
 */
class SettingsViewModel @AssistedInject constructor(
    private val settingsInteractor: SettingsInteractor,
    private val settingsRepository: SettingsRepository,
    private val profileInteractor: ProfileInteractor,
    private val prefManager: PrefManager,
    private val emongoliaRepository: EmongoliaRepository,
    @Assisted private val currentThemeCode: Int,
): BaseViewModel<SettingsEvent, SettingsState>() {

    /**
     * Last settings object returned by the server; it stays null until a signed-in load succeeds,
     * and saveUserSettings uses it as the base it merges into.
     */
    private var userSettings: UserSettings? = null

    /**
     * The notification and delete flags are derived from the sign-in flag at construction, so a
     * signed-out user sees the plain push switch rather than the notifications screen link.
     */
    private var uiState = SettingsState.UiState(
        currentThemeCode = currentThemeCode,
        showPriceReduction = false,
        checkPriceVisible = false,
        isLoading = false,
        isEnableSellCredit = false,
        isSellCreditAllowed = false,
        isEmongoliaLinked = false,
        isNotificationsEnabled = prefManager.isPushEnable,
        showNotificationSwitch = prefManager.isSingIn.not(),
        showNotificationNavigation = prefManager.isSingIn,
        showDeleteButton = prefManager.isSingIn,
        showConsentManagement = BuildConfig.CMP_SDK_ENABLED
    )

    init {
        loadUserSettings()
    }

    /**
     * Strips every occurrence of the prefix from the phone, masks the remainder, and puts the
     * prefix back in front; for example, prefix "+7" and phone "+71234567" give "1234567", which
     * becomes "+7 12 XXX 67".
     */
    private fun getContactPhone(prefix: String?, phone: String?): String {
        return prefix + " " + hidePeaceOfPhone((phone ?: "").replace(prefix ?: "", ""))
    }

    // Keeps the first and last two characters and masks the rest with "X"
    private fun hidePeaceOfPhone(text: String): String {
        // A missing phone reaches this point as "" and yields an empty mask.
        if (text.isEmpty()) {
            return ""
        }

        // Any text shorter than four characters makes a substring call throw, so it falls into the
        // catch and returns ""; with exactly four characters the middle is empty, so "1234"
        // becomes "12  34".
        return try {
            val start = text.substring(0, 2)
            val centerLength = text.substring(2, text.length - 2).length
            val end = text.substring(text.length - 2, text.length)
            "$start ${"X".repeat(centerLength)} $end"
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Runs two independent loads: the language part runs for every user, and the account part runs
     * only for a signed-in user. Retry calls this again after a LoadingError.
     */
    fun loadUserSettings() {
        // Picks the language whose key matches the saved one and falls back to the device locale's
        // display name when that entry's name is empty; with no match the name is "". The language
        // row is shown only when more than one language is offered.
        settingsInteractor.settings()
            .subscribeBy { userSettings ->
                uiState = uiState.copy(
                    languageName = userSettings.languages?.firstOrNull { language ->
                        language.key == prefManager.getLanguage()
                    }?.name?.let { name -> name.ifEmpty { Locale.getDefault().displayLanguage } }.orEmpty(),
                    showLanguageArea = userSettings.languages.orEmpty().size > 1,
                )
                sendStateToUi(uiState)
            }

        // A failure sends LoadingError and leaves the toggles as they were. Emongolia is shown as
        // enabled only when both the server flag and the local preference allow it.
        if (prefManager.isSingIn) {
            (
                settingsRepository.userSettings()
                    .doOnSubscribe {  }
                    .doFinally {  }
                    .subscribeBy(
                        onError = { sendStateToUi(SettingsState.Effect.LoadingError) },
                        onSuccess = { userSettings ->
                            this.userSettings = userSettings
                            uiState = uiState.copy(
                                showPriceReduction = userSettings.showPriceChanging,
                                checkPriceVisible = true,
                                isEnableSellCredit = true,
                                isLoading = false,
                                isSellCreditAllowed = userSettings.creditAllowed,
                                isEmongoliaLinked = userSettings.isEmongoliaAuthorized,
                                isEmongoliaEnabled = userSettings.isEmongoliaEnable
                                        && prefManager.isEmongoliaEnabled(),
                                isNotificationsEnabled = prefManager.isPushEnable,
                                showNotificationSwitch = false,
                                showNotificationNavigation = true,
                                showDeleteButton = true,
                            )
                            sendStateToUi(uiState)
                        }
                    )
            ).connect()
        } else {
            // A signed-out user gets only the local push switch, with no account options and no
            // delete button.
            uiState = uiState.copy(
                isNotificationsEnabled = prefManager.isPushEnable,
                showNotificationSwitch = true,
                showNotificationNavigation = false,
                showDeleteButton = false,
                )
            sendStateToUi(uiState)
        }
    }

    /**
     * Copies the three toggle values from uiState into the last server copy and sends it. On
     * success, the server's reply replaces both the copy and the toggles, so the UI shows what was
     * actually stored.
     */
    private fun saveUserSettings() {
        val userSettings = userSettings ?: return

        (
            settingsRepository.saveSettings(
                settings = userSettings.copy(
                    showPriceChanging = uiState.showPriceReduction,
                    creditAllowed = uiState.isSellCreditAllowed,
                    isEmongoliaAuthorized = uiState.isEmongoliaLinked,
                )
            )
                .subscribeBy(
                    onError = { sendStateToUi(SettingsState.Effect.LoadingError) },
                    onSuccess = { userSettings ->
                        this.userSettings = userSettings
                        uiState = uiState.copy(
                            showPriceReduction = userSettings.showPriceChanging,
                            isSellCreditAllowed = userSettings.creditAllowed,
                            isEmongoliaLinked = userSettings.isEmongoliaAuthorized,
                            )
                        sendStateToUi(uiState)
                    }
                )
        ).connect()
    }

    /**
     * Returns the live uiState, so a screen that subscribes later starts from the latest values,
     * not the initial ones.
     */
    override fun getDefaultScreenState(): SettingsState = uiState

    /**
     * Routes each UI event to navigation, a state change or an effect.
     */
    override fun processUIEvent(event: SettingsEvent) {
        when (event) {
            SettingsEvent.OpenNotifications -> {
                navigate(NavigationCommand.To(id = R.id.notificationsFragment))
            }
            SettingsEvent.OpenSelectLanguages -> {
                navigate(
                    NavigationCommand.Next(
                        SettingsFragmentDirections.actionSelectLanguageFragment(
                            language = prefManager.getLanguage()
                        )
                    )
                )
            }
            is SettingsEvent.PriceReductionStateChanged -> {
                // The state must be updated before saveUserSettings because the save reads the
                // toggle values from uiState; if the save fails, the UI keeps the new value and
                // shows LoadingError.
                uiState = uiState.copy(showPriceReduction = event.state)
                sendStateToUi(uiState)
                saveUserSettings()
            }
            is SettingsEvent.SellOnCreditStateChanged -> {
                uiState = uiState.copy(isSellCreditAllowed = event.state)
                sendStateToUi(uiState)
                saveUserSettings()
            }
            is SettingsEvent.NotificationStateChanged -> {
                // Push preference is stored only locally; no server save happens here.
                prefManager.setPushEnable(event.state)
                uiState = uiState.copy(isNotificationsEnabled = event.state)
                sendStateToUi(uiState)
            }
            SettingsEvent.Retry -> loadUserSettings()
            SettingsEvent.BackToProfile -> navigate(NavigationCommand.Back)
            SettingsEvent.OpenSelectTheme -> {
                sendStateToUi(SettingsState.Effect.ShowSelectThemeBottomDialog)
            }
            is SettingsEvent.OnThemeNameChange -> {
                // Only the code held in state changes; nothing is saved here.
                uiState = uiState.copy(currentThemeCode = event.themeName)
                sendStateToUi(uiState)
            }
            is SettingsEvent.EmongoliaLinkStateChanged -> {
                uiState = uiState.copy(isEmongoliaLinked = event.state)
                sendStateToUi(uiState)
                saveUserSettings()
            }
            is SettingsEvent.OpenEmongoliaLink -> {
                // When not linked, fetches the authorization URL and emits it as an OpenLink
                // effect. When linked, unbinds the account and then reloads so the link flag
                // reflects the server. Errors in both branches are swallowed.
                if (!uiState.isEmongoliaLinked) {
                    launch(
                        onError = { },
                        block = {
                            val authRedirectUrl = emongoliaRepository.getAuthRedirectUrl()
                            sendStateToUi(SettingsState.Effect.OpenLink(authRedirectUrl))
                        }
                    )
                } else {
                    launch(
                        onError = { },
                        block = {
                            emongoliaRepository.unbindAccount()
                            loadUserSettings()
                        }
                    )
                }
            }
            // Fetches the profile to build the masked phone shown in the delete confirmation; a
            // failed fetch shows nothing.
            SettingsEvent.DeleteAccountClicked -> {
                (
                    profileInteractor.getProfile()
                    .subscribeBy(onError = { }) { profile ->
                        val contactPhone = getContactPhone(AppSettings.getPhonePrefix(), profile.phone)
                        sendStateToUi(
                            SettingsState.Effect.ShowDeleteAccountDialog(contactPhone)
                        )
                    }
                ).connect()
            }
            SettingsEvent.OpenConsentManagement -> {
                sendStateToUi(SettingsState.Effect.OpenConsentLayer)
            }
        }

    }


    /**
     * Assisted factory through which the caller supplies the current theme code when creating the
     * view model.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            currentThemeCode: Int,
        ): SettingsViewModel
    }
}
