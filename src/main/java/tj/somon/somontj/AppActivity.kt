/*
 * Routes each intent this activity receives, on a fresh start or through onNewIntent. A deep-link
 * flag, a push target or a blog URL in the intent decides which screens open. With none of them,
 * the main screen starts only when the container is empty. Pushes and links go to PushProcessor
 * and DeepLinkProcessor, which call back here to open screens; a push that needs login comes back
 * through an activity result and is processed again. Navigation and system messages are attached
 * in onResumeFragments and detached in onPause, and hasScreen keeps these paths from starting the
 * main screen over screens already shown.
 */
package tj.somon.somontj

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cloud.mindbox.mobile_sdk.Mindbox
import com.aldenex.base.OnBackPressedListener
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.advert.review.util.Result
import com.syverix.core.providers.NotificationProvider
import com.syverix.presentation.Action
import com.syverix.presentation.AppViewModel
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.norrorel.cm_sdk_android_v3.ConsentLayerDialog
import net.norrorel.cm_sdk_android_v3.ConsentLayerUIConfig
import net.norrorel.cm_sdk_android_v3.WebViewContainer
import net.norrorel.cm_sdk_android_v3.WebViewManager
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.deeplink.DeepLinkProcessor
import tj.somon.somontj.deeplink.ProcessDeepLinkType
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepository
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.model.system.message.SystemMessageType
import tj.somon.somontj.presentation.AppLauncher
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource
import tj.somon.somontj.push.PushProcessor
import tj.somon.somontj.push.PushStartScreen
import tj.somon.somontj.push.PushStartScreen.Companion.toCiceroneScreen
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

/**
 * The single main activity. It hosts the app's Cicerone navigator over R.id.container and turns
 * what it was started with (a deep link from DeepLinkActivity, a push target, a blog link, or
 * nothing) into the first screens.
 */
@AndroidEntryPoint
class AppActivity : Hilt_AppActivity() {

    @Inject
    lateinit var navigationHolder: NavigatorHolder

    @Inject
    lateinit var appLauncher: AppLauncher

    @Inject
    lateinit var systemMessageNotifier: SystemMessageNotifier

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var pushProcessor: PushProcessor

    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var notificationProvider: NotificationProvider

    @Inject
    lateinit var settingsRepository: RemoteSettingsRepository

    @Inject
    lateinit var dealDialogUseCase: GetDealDialogUseCase

    @Inject
    lateinit var factory: AppViewModel.Factory

    /**
     * The view model is built through the injected factory; its actions are collected in onCreate
     * and passed to handleAction.
     */
    private val appViewModel: AppViewModel by viewModels { ViewModelFactory { factory.create() } }

    /**
     * Created on first use and set on the holder at every resume, so the same navigator instance
     * drives the container for the life of the activity.
     */
    private val navigator by lazy { AppNavigator(this, R.id.container) }

    /**
     * Holds the system message subscription; it is null until the first resume, and replaced or
     * disposed as the activity moves in and out of the front.
     */
    private var notifierDisposable: Disposable? = null

    /**
     * A push whose target needs an account goes through login first; the same target is processed
     * again once the user is in, and the main screen opens when login is cancelled.
     */
    private val loginForPush = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val target = result.data?.getStringExtra(PUSH_TARGET_DATA_KEY)
        // Both conditions are needed: a login that succeeds but returns no target takes the same
        // branch as a cancelled one.
        if (result.resultCode == RESULT_OK && !target.isNullOrEmpty()) {
            processPush(target)
        } else if (!hasScreen()) {
            // When a screen is already in the container, a cancelled login leaves it as it was.
            appLauncher.startApp()
        }
    }

    /**
     * Only logs the answer; nothing else here depends on it.
     */
    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            Timber.v("Notification permission granted: $granted")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // repeatOnLifecycle stops collecting when the activity drops below STARTED and starts
        // again on return, so handleAction runs only while the activity is at least started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appViewModel.actionM.action.collect { handleAction(it) }
            }
        }

        // The server's settings (paid services among them) are stored for the screens that read them.
        lifecycleScope.launch { runCatching { settingsInteractor.getApiSettings(skipCache = false) } }

        // After a recreation the fragments come back with their own state.
        if (savedInstanceState == null) {
            // This runs only on a fresh start; onNewIntent covers later intents delivered to this
            // same instance.
            handleIntent(intent)
            // Like the intent, the permission prompt is skipped after a recreation such as a
            // rotation.
            askNotificationPermission()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, so later reads and the extras cleared
        // in handleIntent refer to it rather than to the first one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Cicerone holds router commands sent while no navigator is set and applies them once one
        // is set here, so screens requested during a pause still open on return.
        navigationHolder.setNavigator(navigator)
        // Resubscribing on each resume pairs with the dispose in onPause.
        subscribeOnSystemMessages()
    }

    override fun onPause() {
        // Removing the navigator here and setting it in onResumeFragments limits fragment
        // transactions to the times the activity is resumed.
        navigationHolder.removeNavigator()
        notifierDisposable?.dispose()
        super.onPause()
    }

    /**
     * Back goes to the screen on top first; it decides whether to leave. Callbacks that take Back
     * first on Android come before it: a navigation graph on the primary navigation chain (the menu
     * tab's) pops its own screens, as a screen that registered its own callback handles Back.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val current = supportFragmentManager.findFragmentById(R.id.container)
        // For example, with a fragment on top that registered its own enabled callback,
        // hasEnabledCallbacks is true, so the else branch runs and the dispatcher delivers Back to
        // that callback instead of to the listener.
        if (current is OnBackPressedListener && !onBackPressedDispatcher.hasEnabledCallbacks()) {
            current.onBackPressed()
        } else {
            // With no listener and no enabled callback, the default handling pops the back stack
            // or finishes the activity.
            super.onBackPressed()
        }
    }

    /**
     * Opens the privacy consent layer (CMP) over the current screen.
     */
    fun openConsentLayer() {
        // The consent page address is the server address from AppCustomization followed by
        // CONSENT_LAYER_PATH.
        val webViewManager = WebViewManager(this, AppCustomization.getServerAddress() + CONSENT_LAYER_PATH)
        val dialog = ConsentLayerDialog(
            this,
            ConsentLayerUIConfig(),
            WebViewContainer(webViewManager),
            webViewManager
        )
        // Registering the dialog as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(dialog)
        dialog.show()
    }

    /**
     * Shows the deal review for the lead over the main screen, which is started first when nothing
     * is shown yet. The dialog opens only when its data loads.
     */
    suspend fun showReviewDialogWithBackground(leadId: Int) {
        // The main screen is requested before the suspending load, so it is already behind the
        // dialog when the data arrives; it still starts if the load then fails.
        if (!hasScreen()) appLauncher.startApp()
        when (val result = dealDialogUseCase(leadId)) {
            is Result.Success -> ReviewFlowFragment.showReviewDialog(supportFragmentManager, leadId)
            is Result.Error -> Timber.e(result.exception, "Deal dialog for lead $leadId not loaded")
            // A Loading result opens nothing, and the call is not retried here.
            Result.Loading -> Unit
        }
    }

    private fun hasScreen(): Boolean = supportFragmentManager.findFragmentById(R.id.container) != null

    private fun handleIntent(intent: Intent) {
        val pushTarget = intent.getStringExtra(EXTRA_PUSH_OR_DEEPLINK)
        val blogUrl = intent.getStringExtra(EXTRA_BLOG_URL)
        // The branches are checked in order and only the first match runs, so an intent carrying
        // both the deep-link flag and a push target is treated as a deep link.
        when {
            intent.getBooleanExtra(EXTRA_IS_DEEP_LINK, false) -> processDeepLink(intent)

            !pushTarget.isNullOrEmpty() -> {
                // The click is passed to Mindbox with the whole intent before the target is
                // processed.
                Mindbox.onPushClicked(applicationContext, intent)
                processPush(pushTarget)
            }

            !blogUrl.isNullOrEmpty() -> {
                if (!hasScreen()) appLauncher.startApp()
                // When the main screen is started here, it lies under the blog dialog.
                showBlogDialog(blogUrl, this)
            }

            // Brought back to the front with nothing to open: the current screens stay.
            !hasScreen() -> appLauncher.startApp()
        }
        // Handled once: a recreated activity must not open the same target again.
        intent.removeExtra(EXTRA_IS_DEEP_LINK)
        intent.removeExtra(EXTRA_PUSH_OR_DEEPLINK)
        intent.removeExtra(EXTRA_BLOG_URL)
    }

    private fun processPush(target: String) {
        // PushProcessor calls back with processLogin when the target needs an account and with
        // processingScreenOpening for the screen to show; lifecycleScope ties its work to this
        // activity.
        pushProcessor.processPushNotification(
            target,
            "",
            lifecycleScope,
            processLogin = { senderUrl ->
                loginForPush.launch(LogInActivity.getStartIntent(this, LOGIN_FOR_PUSH_REQUEST_CODE, senderUrl))
            },
            processingScreenOpening = { openPushScreen(it) }
        )
    }

    private fun openPushScreen(screen: PushStartScreen) {
        when (screen) {
            is PushStartScreen.Splash -> appLauncher.openScreen(screen.toCiceroneScreen())
            // The recommendation dialog is shown over whatever is in the container; unlike the
            // review path, no main screen is started first.
            PushStartScreen.Recommendation -> RecommendationDialogFragment.showRecommendationDialog(supportFragmentManager)
            is PushStartScreen.Blog -> showBlogDialog(screen.url, this)
            is PushStartScreen.AdDetail -> openAdvert(screen.advertId)
            is PushStartScreen.AuthorAdverts ->
                startActivity(authorNavigator.getStartIntent(this, screen.authorId, ""))
            is PushStartScreen.ReviewDeal -> lifecycleScope.launch { showReviewDialogWithBackground(screen.leadId) }
            is PushStartScreen.Publish -> {
                // The publish screen opens as its own activity, with PUSH as the source.
                startActivity(
                    PublishAdvertActivity.createIntent(
                        this,
                        screen.advertId,
                        PublishScreenOpenSource.PUSH,
                        fromPushOrDeeplink = EXTRA_PUSH_OR_DEEPLINK
                    )
                )
                // Back from the publish screen starts the main screen anew.
                if (!hasScreen()) finish()
            }
        }
    }

    private fun openAdvert(advertId: Int) {
        // Opens the advert as a separate activity marked as coming from a push or deep link; the
        // deep-link path starts the main screen before calling this, and the push path does not.
        startActivity(AdActivity.advertDetailIntent(this, advertId, fromPushOrDeeplink = true))
    }

    /**
     * The link comes from DeepLinkActivity through DeepLinkDispatch: the whole link under
     * "deep_link_uri" and the template's parameters (the id) as extras.
     */
    private fun processDeepLink(intent: Intent) {
        // An intent without extras still gives the processors an empty Bundle, so they never
        // receive null.
        val extras = intent.extras ?: Bundle()
        // Falls back to the intent's data URI, and then to an empty string when neither is
        // present.
        val link = intent.getStringExtra(EXTRA_DEEP_LINK_URI) ?: intent.dataString.orEmpty()
        // One lambda is reused as the fallback, so failed checks in the ADVERT, SUCCESS and
        // NEW_BUILDING branches all land on the main screen.
        val openMain = { appLauncher.startApp() }
        when (ProcessDeepLinkType.parseDeepLinkType(link)) {
            ProcessDeepLinkType.MAIN -> openMain()
            ProcessDeepLinkType.CATEGORIES -> deepLinkProcessor.processCategoryDeepLink(link, openMain)
            ProcessDeepLinkType.LOGIN -> deepLinkProcessor.processLoginDeepLink()
            ProcessDeepLinkType.WALLET -> deepLinkProcessor.processWalletDeepLink()
            ProcessDeepLinkType.SETTINGS -> deepLinkProcessor.processSettingsDeepLink()
            ProcessDeepLinkType.CHATS -> deepLinkProcessor.processChatsDeepLink()
            ProcessDeepLinkType.PAYMENTS -> deepLinkProcessor.processPaymentsDeepLink()
            // FAVORITE_SEARCHES and FAVORITE share one processor method and are told apart by the
            // Boolean.
            ProcessDeepLinkType.FAVORITE_SEARCHES -> deepLinkProcessor.processFavoriteDeepLink(true)
            ProcessDeepLinkType.FAVORITE -> deepLinkProcessor.processFavoriteDeepLink(false)
            ProcessDeepLinkType.PACKAGES -> deepLinkProcessor.processPackagesDeeplink()
            ProcessDeepLinkType.MY_ADVERTS -> deepLinkProcessor.processMyAdvertsDeeplink()
            ProcessDeepLinkType.PROFILE -> deepLinkProcessor.processProfileDeeplink()
            ProcessDeepLinkType.NEW_BUILDING -> deepLinkProcessor.processNewBuildingProjectDeeplink(
                extras,
                onNewBuildingFailureLoading = openMain,
                // The home tab reads the new-building flag and arguments and opens the list.
                openNewBuildingList = { appLauncher.startApp(tab = HOME_TAB) }
            )
            ProcessDeepLinkType.RECOMMENDATION -> {
                // The main screen starts first so that the dialog sits above it.
                openMain()
                RecommendationDialogFragment.showRecommendationDialog(supportFragmentManager)
            }
            // Both the temporary and the failed outcome fall back to the main screen; only success
            // also opens the advert over it.
            ProcessDeepLinkType.ADVERT -> deepLinkProcessor.processAdvertDeepLink(
                extras,
                onCheckAdvertSuccess = { advertId ->
                    openMain()
                    openAdvert(advertId)
                },
                onCheckAdvertTemp = openMain,
                onCheckAdvertFail = openMain
            )
            // On success, the personal advert screen opens over the main screen.
            ProcessDeepLinkType.SUCCESS -> deepLinkProcessor.processSuccessDeeplink(
                extras,
                onCheckAdvertSuccess = { advertId ->
                    openMain()
                    startActivity(PersonalAdvertActivity.getStartIntent(this, advertId))
                },
                onCheckAdvertFail = openMain
            )
            ProcessDeepLinkType.AUTHOR_ADVERTS -> {
                // The main screen starts before the id is read, so a missing author still leaves
                // the user on it.
                openMain()
                // A non-numeric author id gives null from toIntOrNull and opens nothing further.
                deepLinkProcessor.processAuthorAdvertsDeeplink(extras) { authorId ->
                    authorId.toIntOrNull()?.let {
                        startActivity(authorNavigator.getStartIntent(this, it, ""))
                    }
                }
            }
        }
    }

    private fun handleAction(action: Action) {
        when (action) {
            Action.OpenEmongoliaAuth -> {
                // One sign-in sheet at a time.
                if (supportFragmentManager.findFragmentByTag(EMONGOLIA_AUTH_TAG) == null) {
                    // The tag written here is the one looked up above, which is how an open sheet
                    // is detected.
                    EmongoliaAuthSheetFragment.getInstance().show(supportFragmentManager, EMONGOLIA_AUTH_TAG)
                }
            }
        }
    }

    /**
     * From Android 13 notifications need the user's permission; it is asked for when they are off.
     */
    private fun askNotificationPermission() {
        // notificationProvider is checked first, so users who already allow notifications see no
        // prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationProvider.arePushEnabled()) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun subscribeOnSystemMessages() {
        // Disposing first keeps a single subscription even if resume runs twice without a pause
        // between.
        notifierDisposable?.dispose()
        notifierDisposable = systemMessageNotifier.notifier
            .observeOn(schedulers.ui())
            .subscribe {
                // observeOn(ui) delivers each message on the main thread, where dialogs and toasts
                // must be created.
                when (it.type) {
                    // The dialog gets the message text and the platform's OK label.
                    SystemMessageType.ALERT -> AlertDialogFactory.createDialog(this, it.text, getString(android.R.string.ok), null)
                    // SNACK messages get the same long toast as TOAST ones.
                    SystemMessageType.TOAST, SystemMessageType.SNACK -> Toast.makeText(this, it.text, Toast.LENGTH_LONG).show()
                }
            }
    }

    companion object {
        /**
         * These are public keys; handleIntent reads them and removes them after use.
         */
        const val EXTRA_PUSH_OR_DEEPLINK = "push_or_deeplink"
        const val EXTRA_BLOG_URL = "extra_blog_url"

        /**
         * Only this class reads these keys, in handleIntent, processDeepLink and the login result.
         */
        private const val EXTRA_IS_DEEP_LINK = "is_deep_link_flag"
        private const val EXTRA_DEEP_LINK_URI = "deep_link_uri"
        private const val PUSH_TARGET_DATA_KEY = "PUSH_TARGET_DATA_KEY"
        /**
         * Passed to LogInActivity.getStartIntent together with the sender URL.
         */
        private const val LOGIN_FOR_PUSH_REQUEST_CODE = 1001
        private const val EMONGOLIA_AUTH_TAG = "emongolia_auth"
        private const val CONSENT_LAYER_PATH = "/consent/"
        /**
         * Passed as the tab to startApp when the new-building list opens.
         */
        private const val HOME_TAB = 0

        /**
         * Returns a plain intent with no extras, which handleIntent treats as nothing to open.
         */
        @JvmStatic
        fun startIntent(context: Context): Intent = Intent(context, AppActivity::class.java)

        /**
         * The JSON in a Mindbox push's "payload" data: the push target.
         */
        data class MindboxPayload(val target: String? = null)
    }
}
