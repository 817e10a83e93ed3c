/*
 * Backs the screen where the user picks the app language. It loads the available languages from
 * settings, shows them as selectable rows with the assisted language key pre-selected, and on save
 * fetches settings from the chosen language's base URL before persisting the choice and navigating
 * back. Every screen change goes through updateUiState, so the uiState field always matches what
 * was last sent to the UI. handleSaveClick reads the selection from that field, which is why it
 * must run before the field is overwritten with loading rows.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.coreui.items.SingleLineWithIconsLoadingItem
import com.xwray.groupie.Group
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.Application
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.Lang
import tj.somon.somontj.workers.CategoriesWorker

class SelectLanguageViewModel @AssistedInject constructor(
    private val prefManager: PrefManager,
    private val settingsRepository: SettingsRepository,
    private val schedulers: SchedulersProvider,
    private val serverTimeProvider: ServerTimeProvider,
    @Assisted private val language: String,
) :
    BaseViewModel<SelectLanguageEvent, SelectLanguageState>() {

    /**
     * Latest state sent to the UI; handleSaveClick reads the selected row from it and
     * getDefaultScreenState returns it.
     */
    private var uiState: SelectLanguageState.UiState = SelectLanguageState.UiState()
    private var languages: List<Lang> = emptyList()

    /**
     * Loading starts on construction, so the first state the UI sees is the two placeholder rows.
     */
    init {
        loadLanguages()
    }

    override fun getDefaultScreenState(): SelectLanguageState = uiState

    override fun processUIEvent(event: SelectLanguageEvent) {
        when (event) {
            is SelectLanguageEvent.SaveLanguage -> handleSaveClick()
        }
    }

    private fun loadLanguages() {
        // Placeholder rows are shown first; the error item's reload action calls this method
        // again, so a retry shows them too.
        updateUiState(uiState.copy(items = buildLoadingItems()))

        settingsRepository.settings().subscribeBy(
            onSuccess = {
                languages = it.languages.orEmpty()
                val lang = languages.find { lang -> lang.key == language }
                updateUiState(uiState.copy(items = buildItems(lang, languages), isError = false))
            },
            onError = {
                updateUiState(
                    uiState.copy(
                        items = listOf(
                            CommonFullScreenErrorItem(
                                description = it.message.orEmpty(),
                                onReloadAction = { loadLanguages() }
                            )
                        ),
                        isError = true
                    )
                )
            }
        ).connect()
    }

    /**
     * A row is selected when its key equals lang's key; e.g. keys [ru, tg] with lang tg give
     * [false, true]. Each row's click rebuilds the whole list with that row as lang, so only one
     * row is selected at a time.
     */
    private fun buildItems(lang: Lang?, languages: List<Lang>): List<SelectLanguageItem> {
        return languages.map {
            SelectLanguageItem(it, lang?.key == it.key) {
                updateUiState(uiState.copy(items = buildItems(it, languages)))
            }
        }
    }

    private fun handleSaveClick() {
        // The current rows are captured before the loading placeholders replace them, both to find
        // the selected row and to restore the list if nothing is selected.
        val items = uiState.items
        updateUiState(uiState.copy(items = buildLoadingItems()))

        val lang = (items.find { it is SelectLanguageItem && it.isSelected }
                as? SelectLanguageItem)?.lang

        // Picking the language already stored skips the network call and just goes back.
        if (lang?.key == prefManager.getLanguage()) {
            navigate(NavigationCommand.Back)
            return
        }

        // With no selected row the captured rows are put back, leaving the loading state.
        if (lang != null) loadSettings(lang) else updateUiState(uiState.copy(items = items))
    }

    /**
     * Settings are requested from the base URL built from the language's prefix, on the io
     * scheduler, with results handled on the ui scheduler.
     */
    private fun loadSettings(language: Lang) {
        settingsRepository.settingsByUrl(
            AppCustomization.getBaseUrl(
                language.prefix
            )!!
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { handleFailureSettings(it, language) },
                onSuccess = { handleSuccessSettings(language) }
            )
            .connect()
    }

    /**
     * The new language is saved before LanguageSaved is sent, the categories worker starts and the
     * screen goes back.
     */
    private fun handleSuccessSettings(language: Lang) {
        serverTimeProvider.clearTreeTime()
        saveLanguage(language)
        sendStateToUi(SelectLanguageState.Effect.LanguageSaved)
        CategoriesWorker.startNow()
        navigate(NavigationCommand.Back)
    }

    /**
     * Besides storing the language, it sets the theme-or-language-changed flag, clears the cities
     * update time and calls Application.changeLang.
     */
    private fun saveLanguage(language: Lang) {
        prefManager.saveLanguage(language)
        prefManager.changedThemeModeOrLanguage(true)
        prefManager.clearCitiesUpdateTime()
        Application.instance.changeLang()
    }

    /**
     * The error row's reload retries loadSettings with the same language rather than reloading the
     * list.
     */
    private fun handleFailureSettings(ex: Throwable, language: Lang) {
        updateUiState(
            uiState.copy(
                items = buildErrorItem(ex.message.orEmpty(), language),
                isError = true
            )
        )
    }

    private fun buildErrorItem(message: String, language: Lang): List<Group> = buildList {
        add(
            CommonFullScreenErrorItem(
                description = message,
                onReloadAction = { loadSettings(language) }
            )
        )
    }

    private fun buildLoadingItems(): List<Group> = buildList {
        add(SingleLineWithIconsLoadingItem)
        add(SingleLineWithIconsLoadingItem)
    }

    private fun updateUiState(uiState: SelectLanguageState.UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    /**
     * Assisted factory: the caller passes the language key that is pre-selected once the list
     * loads.
     */
    @AssistedFactory
    interface Factory {
        fun create(language: String): SelectLanguageViewModel
    }
}
