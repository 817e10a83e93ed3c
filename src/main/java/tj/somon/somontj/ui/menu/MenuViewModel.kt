/*
 * Drives the menu screen. processUIEvent turns each UI event into one of three things: a
 * navigation, a one-shot effect such as a loader, dialog, share or log-out, or a reload that
 * copies the single uiState and sends the whole of it again. A reload runs two paths. A
 * main-thread coroutine reads settings, and an Rx chain fetches the profile and then the ad
 * counts, delivering on the ui scheduler. Signed-in status is read from menuInteractor afresh on
 * every use, and it decides the menu list and most push and deep-link targets.
 */
package tj.somon.somontj.ui.menu

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.syverix.core.providers.SystemProvider
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.getStringValue
import com.syverix.home_evaluation.analytics.HomeEvaluationEntryPointClick
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationFlowFragment
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.sellercabinet.domain.repository.AppPreferences
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.base.SimpleViewModelFactory
import com.aldenex.core.FileProvider
import com.aldenex.core.extensions.orDefault
import com.aldenex.extensions.launchSafe
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import net.syverix.jacars.R
import tj.somon.somontj.Application
import tj.somon.somontj.domain.personal.PersonalRepository
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.toMessage
import tj.somon.somontj.model.AppState
import tj.somon.somontj.model.PostHogRemoteConfigType
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.launch.DeviceInteractor
import tj.somon.somontj.model.interactor.menu.MenuInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.push.PushType
import tj.somon.somontj.realm.States
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import tj.somon.somontj.util.CustomFormats

/**
 * Keeps one mutable uiState. Every state change is a copy followed by sendStateToUi, so the UI
 * always receives the full state rather than a partial update.
 */
class MenuViewModel(
    private val schedulers: SchedulersProvider,
    private val profileInteractor: ProfileInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val liteAdInteractor: LiteAdInteractor,
    private val menuInteractor: MenuInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val personalRepository: PersonalRepository,
    private val prefManager: PrefManager,
    private val systemProvider: SystemProvider,
    private val resources: ResourcesProvider,
    private val eventTracker: EventTracker,
    private val fileProvider: FileProvider,
    private val featureToggleProvider: FeatureToggleProvider,
    private val appPreferences: AppPreferences
) : BaseViewModel<MenuEvent, MenuState>() {

    /**
     * Built once when the view model is created, so the first state already has the right menu
     * list, sign-in flag and banner flag before any load. Later loads overwrite these fields.
     */
    private var uiState = MenuState.UiState(
        menu = getMenuItems(),
        paidServiceEnabled = menuInteractor.paidServiceEnabled(),
        isAuthenticated = menuInteractor.signInToSession(),
        showRecommendationBanner = prefManager.isMenuRecommendationBannerEnabled()
    )

    /**
     * Each event maps to exactly one handler. OnResumeCalled calls loadInfo with the cache
     * allowed, so every resume refreshes settings and, when signed in, the profile and ad counts.
     */
    override fun processUIEvent(event: MenuEvent) {
        when (event) {
            is MenuEvent.OnResumeCalled -> loadInfo()
            is MenuEvent.OnMenuItemClick -> handleMenuClick(event.menuItem)
            is MenuEvent.OnMyAdsClick -> openMyAdsScreen()
            is MenuEvent.OnHomeEvaluationClick -> openHomeEvaluationScreen()
            is MenuEvent.OnWalletClick -> openWalletScreen()

            is MenuEvent.OnRecommendationBannerDismiss -> hideRecommendationBanner()
            is MenuEvent.OnRecommendationBannerClick -> sendStateToUi(MenuState.Effect.ShareApp)

            is MenuEvent.ClearCredentials -> clearPrefAndLogout()
            is MenuEvent.OpenScreenFromDeepLink -> openScreenFromDeepLinkOrPush(event.screenCode)
            is MenuEvent.OpenScreenFromPush -> openScreenFromPush(event.pushType)

            is MenuEvent.DeleteLogo -> deleteLogo()
            is MenuEvent.PickAvatarImage -> handleAvatarChanging(event.uri)

            is MenuEvent.UpdateBalance -> updateBalance()
        }
    }

    /**
     * If the Uri yields no file, nothing runs and no loader is shown. After a successful upload,
     * loadInfo(true) skips the profile cache so the new logo is read. On error, doFinally hides
     * the loader and uiState is left unchanged.
     */
    private fun handleAvatarChanging(uri: Uri) {
        fileProvider.getFileFromUri(uri)?.let {
            settingsInteractor.updateLogo(it)
                .doOnSubscribe { showLoading(true) }
                .doFinally { showLoading(false) }
                .subscribeBy(onError = { }, onSuccess = { loadInfo(true) })
                .connect()
        }
    }

    /**
     * Re-reads the flag from prefManager instead of setting false, so uiState matches whatever the
     * preference now stores.
     */
    private fun hideRecommendationBanner() {
        prefManager.hideMenuRecommendationBanner()
        uiState = uiState.copy(showRecommendationBanner = prefManager.isMenuRecommendationBannerEnabled())
        sendStateToUi(uiState)
    }

    /**
     * Follows the same loader and reload pattern as the avatar upload, with loadInfo(true)
     * bypassing the cached profile after deletion.
     */
    private fun deleteLogo() {
        settingsInteractor.deleteLogo()
            .doOnSubscribe { showLoading(true) }
            .doFinally { showLoading(false) }
            .subscribeBy(onError = { }, onSuccess = { loadInfo(true) })
            .connect()
    }

    private fun openWalletScreen() {
        sendStateToUi(MenuState.Effect.StartTopUpScreen)
    }

    /**
     * An unset remote string falls back to the CONTROL type's value. Only a type whose
     * isNewDesign() is true goes to the seller cabinet by destination id; every other type uses
     * the generated cabinet action.
     */
    private fun openMyAdsScreen() {
        val postHogCardFeatureToggleValue = featureToggleProvider
            .getStringValue(FeatureToggle.PostHog.SellerCabinetCard, PostHogRemoteConfigType.CONTROL.type)
        val postHogCardFeatureToggle = PostHogRemoteConfigType.getType(postHogCardFeatureToggleValue)

        if (postHogCardFeatureToggle.isNewDesign()) {
            navigate(NavigationCommand.To(R.id.kmpSellerCabinetFragment))
        } else {
            navigate(NavigationCommand.Next(MenuFragmentDirections.actionCabinet()))
        }
    }

    /**
     * The click is logged under the MY_ADS page before navigation, so it is recorded even if the
     * report screen then fails to open.
     */
    private fun openHomeEvaluationScreen() {
        eventTracker.logEvent(
            HomeEvaluationEntryPointClick(Analytics.Page.MY_ADS, null),
            AnalyticsType.ANALYTICS4
        )
        val screenArgs = HomeEvaluationScreenArgs.Report("")

        navigate(
            NavigationCommand.Next(
                MenuFragmentDirections.actionHomeEvaluationReport(
                    HomeEvaluationFlowFragment.ScreenInfo(screenArgs)
                )
            )
        )
    }

    /**
     * SettingScreen opens whatever the session state. The other five listed types act only when
     * signed in and otherwise do nothing, and any unlisted push type is ignored.
     */
    private fun openScreenFromPush(pushType: PushType) {
        when (pushType) {
            is PushType.SettingScreen -> handleMenuClick(MenuItem.SETTINGS)
            is PushType.PackagesScreen -> if (menuInteractor.signInToSession()) handleMenuClick(MenuItem.PACKAGES)
            is PushType.PaymentsScreen -> if (menuInteractor.signInToSession()) handleMenuClick(MenuItem.MY_PAYMENTS)
            is PushType.Profile -> if (menuInteractor.signInToSession()) handleMenuClick(MenuItem.MY_PROFILE)
            is PushType.Wallet -> if (menuInteractor.signInToSession()) openWalletScreen()
            is PushType.MyAdsScreen -> if (menuInteractor.signInToSession()) openMyAdsScreen()
            else -> { }
        }
    }

    // Screen codes passed in deep links
    private fun openScreenFromDeepLinkOrPush(screenCode: Int) {
        // Codes 111 (profile), 333 (packages), 888 (wallet), 666 (my ads) and 777 (payments) act
        // only when signed in. 999 opens settings always. Any other code, and any gated code while
        // signed out, does nothing.
        when (screenCode) {
            111 -> if (menuInteractor.signInToSession()) handleMenuClick(MenuItem.MY_PROFILE)
            333 -> if (menuInteractor.signInToSession()) handleMenuClick(MenuItem.PACKAGES)
            888 -> if (menuInteractor.signInToSession()) openWalletScreen()
            666 -> if (menuInteractor.signInToSession()) openMyAdsScreen()
            777 -> if (menuInteractor.signInToSession()) handleMenuClick(MenuItem.MY_PAYMENTS)
            999 -> handleMenuClick(MenuItem.SETTINGS)
        }
    }

    /**
     * FAQ opens an external URL taken from string resources instead of navigating. LOG_OUT does
     * nothing here; clearPrefAndLogout runs only on the ClearCredentials event.
     */
    private fun handleMenuClick(menuItem: MenuItem) {
        when (menuItem) {
            MenuItem.MY_PROFILE -> navigate(NavigationCommand.Next(MenuFragmentDirections.actionProfile()))
            MenuItem.MY_PAYMENTS -> navigate(NavigationCommand.Next(MenuFragmentDirections.actionPayments()))
            MenuItem.PACKAGES -> navigate(NavigationCommand.Next(MenuFragmentDirections.actionMyPackages()))
            MenuItem.SETTINGS -> navigate(NavigationCommand.Next(MenuFragmentDirections.actionSettings()))
            MenuItem.FAQ -> systemProvider.openUrl(resources.getString(R.string.help_link))
            MenuItem.ABOUT_APP -> navigate(NavigationCommand.Next(MenuFragmentDirections.actionAbout()))
            MenuItem.LOG_OUT -> { }
            MenuItem.DESIGN_SYSTEM -> {
                navigate(NavigationCommand.Next(MenuFragmentDirections.actionDesignSystem()))
            }
        }
    }

    /**
     * Refreshes only the profile and its formatted balance. Menu, counts and flags are left as
     * they are, and a signed-out user triggers no request.
     */
    private fun updateBalance() {
        viewModelScope.launchSafe {
            if (!menuInteractor.signInToSession()) return@launchSafe
            val profile = profileInteractor.getProfileAsync(true)

            // The balance is formatted with the application context, so it stays in step with the
            // profile stored in the same copy.
            uiState = uiState.copy(profile = profile, balance = CustomFormats.formatPriceExact(Application.instance, profile.balance))
            sendStateToUi(uiState)
        }
    }

    /**
     * isSkipCache goes straight to getProfile. Resume uses the default false, while logo changes
     * pass true to force a fresh profile.
     */
    private fun loadInfo(isSkipCache: Boolean = false) {
        // Home evaluation visibility and the paid-service flag (the wallet card) are resolved
        // from the settings, separately from the profile load, which may come first. This also
        // runs when signed out, where prefManager.isSingIn hides the entry. It updates uiState on
        // the main thread, as the profile load below does, so neither overwrites the other's update.
        viewModelScope.launchSafe(Dispatchers.Main) {
            // States.updateFrom is given the settings before any field is read here, so other
            // readers of States see the same values this screen uses.
            val settings = settingsInteractor.settingsSuspend().also(States::updateFrom)
            val configHomeValuation = settings.homeValuation
            // A null homeValuation or a null showEntryPoint counts as false through orDefault. The
            // entry therefore shows only when the config flag is true and the user is signed in.
            val isHomeEvaluationEnabled = configHomeValuation?.showEntryPoint.orDefault(false) && prefManager.isSingIn
            uiState = uiState.copy(showPropertyValuation = isHomeEvaluationEnabled, paidServiceEnabled = menuInteractor.paidServiceEnabled())
            sendStateToUi(uiState)
        }
        // When signed out, only the settings coroutine above runs, so the menu and isAuthenticated
        // keep their last values in uiState.
        if (menuInteractor.signInToSession()) {
            // In onSuccess, activeAdsCount reads only the ACTIVE_TAB key and the total sums every
            // status except BLOCKED_TAB. For example, counts of 3 active, 2 blocked and 1 of
            // another status give active 3 and total 4. A missing active key gives 0.
            profileInteractor.getProfile(isSkipCache)
                // The counts are asked for once the profile came: two requests failing at once (a
                // 401 on both) left the second error with no subscriber (UndeliverableException).
                .flatMap { user -> personalRepository.countsByStatusRx().map { ads -> user to ads } }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(onError = {
                    // A 401 has signed the user out by now (UnauthorizedInterceptor's broadcast came
                    // first), and the menu shows it. Other errors keep the last profile, counts and
                    // balance, and nothing retries (a 504's server-update dialog only closes).
                    uiState = uiState.copy(menu = getMenuItems(), isAuthenticated = menuInteractor.signInToSession())
                    sendStateToUi(uiState)
                }, onSuccess = { (loaded, ads) ->
                    // The profile read above may be the cached one that a fresh load (updateBalance's,
                    // after a top-up) replaced while the counts came: the cache holds the newer one.
                    val user = ProfileCache.getInstance().profile ?: loaded
                    val activeAdsCount = ads[AdvertStatus.ACTIVE_TAB.status.toString()].orDefault(0)
                    val totalAdsCount = ads
                        .filterKeys { status -> status != AdvertStatus.BLOCKED_TAB.status.toString() }
                        .values
                        .sum()

                    uiState = uiState.copy(
                        profile = user,
                        menu = getMenuItems(),
                        activeAdsCount = activeAdsCount,
                        totalAdsCount = totalAdsCount,
                        balance = CustomFormats.formatPriceExact(Application.instance, user.balance),
                        isAuthenticated = menuInteractor.signInToSession(),
                        paidServiceEnabled = menuInteractor.paidServiceEnabled(),
                        showRecommendationBanner = prefManager.isMenuRecommendationBannerEnabled()
                    )
                    sendStateToUi(uiState)
                })
                .connect()
        }
    }

    /**
     * The push token is removed first, and local data is cleared only after that succeeds. A
     * failure in either step shows the error dialog with the toMessage text and skips both the
     * Logout event and PerformLogOut. doFinally sits on the token Single, before
     * flatMapCompletable.
     */
    private fun clearPrefAndLogout() {
        deviceInteractor.removePushToken()
            .doOnSubscribe { showLoading(true) }
            .doFinally { showLoading(false) }
            .flatMapCompletable { clearPrefCompletable() }
            .subscribeBy(
                onError = { error -> sendStateToUi(MenuState.Effect.ShowClearCredentialsErrorDialog(error.toMessage(resources))) },
                onComplete = {
                    eventTracker.logEvent(Event.Logout, AnalyticsType.DEFAULT)
                    sendStateToUi(MenuState.Effect.PerformLogOut)
                }
            ).connect()
    }

    /**
     * mergeArray subscribes to all four sources together, so they have no fixed order. The first
     * error ends the merged completable and disposes the rest.
     */
    private fun clearPrefCompletable(): Completable {
        return Completable.mergeArray(
            liteAdInteractor.clearCategory(),
            liteAdInteractor.clearAds(),
            Completable.fromAction { AppState.logout() },
            Completable.fromAction {
                // The static skip flags are reset along with their preference counterparts below,
                // so no in-memory skip state outlives the session.
                Application.isSurveyAlreadySkipped = false
                Application.isFeedbackAlreadySkipped = false

                prefManager.apply {
                    clearAllSurveysCompleteFlags()
                    clearFeedbackEvent()
                    clearCredentials()
                    clearUserKeys()
                    // Turns the menu recommendation banner back on, so the next session starts
                    // with it visible even if this user dismissed it.
                    showMenuRecommendationBanner()
                }

                // The info banner's dismissed flag lives in the separate AppPreferences store, so
                // it is reset here rather than through prefManager.
                appPreferences.setInfoBannerDismissed(false)
            }
        )
    }

    /**
     * Signed in, the list holds every MenuItem except DESIGN_SYSTEM, in enum order. Signed out, it
     * holds only settings, FAQ and about, in that order.
     */
    private fun getMenuItems(): List<MenuItem> {
        return if (menuInteractor.signInToSession()) {
            MenuItem.entries.minus(MenuItem.DESIGN_SYSTEM)
        } else {
            listOf(MenuItem.SETTINGS, MenuItem.FAQ, MenuItem.ABOUT_APP)
        }
    }

    /**
     * The loader is sent as an effect, not stored in uiState, so it does not reappear when the
     * default state is read again.
     */
    private fun showLoading(isShow: Boolean) {
        sendStateToUi(MenuState.Effect.ShowCommonLoader(isShow))
    }

    /**
     * Returns the live uiState, so any state requested later reflects every update made so far.
     */
    override fun getDefaultScreenState(): MenuState = uiState

    interface Factory : SimpleViewModelFactory<MenuViewModel>
}
