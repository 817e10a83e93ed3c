/*
 * Turns a tapped push notification's target string into screen-opening requests and a pending
 * deferred destination. The target is matched by exact value, then by substring or prefix, and
 * then by how many path segments it has. Results go back through the caller's callbacks: a login
 * request, or one or two PushStartScreen values in order (usually a Splash and then a detail
 * screen). Some branches also store a PushType in proxyType for later retrieval with
 * popPushProxyType. Some lookups block the calling thread, and others finish later on a coroutine
 * or Rx subscription.
 */
package tj.somon.somontj.push

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import com.syverix.inappwebview.ui.platform.InAppWebViewUtils
import com.aldenex.extensions.launchSafe
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.domain.favorites.searches.SearchRepository
import tj.somon.somontj.domain.personal.PersonalRepository
import tj.somon.somontj.extension.safeToInt
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.push.PushType.CategoryOrSubCategory
import tj.somon.somontj.push.PushType.MyAdsScreen
import tj.somon.somontj.push.PushType.NewBuilding
import tj.somon.somontj.push.PushType.None
import tj.somon.somontj.push.PushType.PackagesScreen
import tj.somon.somontj.push.PushType.PaymentsScreen
import tj.somon.somontj.push.PushType.PostAdScreen
import tj.somon.somontj.push.PushType.Profile
import tj.somon.somontj.push.PushType.SettingScreen
import tj.somon.somontj.push.PushType.Wallet
import tj.somon.somontj.statistic.AnalyticsType.ANALYTICS2
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

/**
 * Singleton, so proxyType persists between notifications for as long as the process lives.
 */
@Singleton
class PushProcessorImpl @Inject constructor(
    private val schedulers: SchedulersProvider,
    private val prefManager: PrefManager,
    private val searchRepository: SearchRepository,
    private val commonRepository: CommonRepository,
    private val personalRepository: PersonalRepository,
    private val eventTracker: EventTracker,
) : PushProcessor {


    /**
     * Pending destination that a branch records before login or splash runs, so the caller can
     * open it afterwards. None means nothing is pending.
     */
    private var proxyType: PushType = None

    /**
     * One-shot read: returns the stored destination and resets it to None, so a second call
     * returns None until another push sets it.
     */
    override fun popPushProxyType(): PushType {
        val result = proxyType
        proxyType = None
        return result
    }

    /**
     * Compares only the runtime classes, so NewBuilding("a") matches NewBuilding("b") and the
     * payload is ignored. It does not clear the stored value.
     */
    override fun isContainProxyType(proxyType: PushType): Boolean =
        this.proxyType::class == proxyType::class


    /**
     * The push click is logged for every target before any routing happens.
     */
    override fun processPushNotification(
        target: String,
        label: String,
        lifecycleScope: LifecycleCoroutineScope,
        processLogin: (String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        Log.e("PUSH_FUCK", "Target = $target")
        eventTracker.logEvent(Event.PushClick(target, label), ANALYTICS2)

        // Branch order matters. Exact matches are tried first, then substring or prefix checks in
        // listed order. A target containing both "publish" and "advert" takes the publish branch,
        // and one containing "category" is caught before the advert check.
        when {
            target == PushTargetTypes.MESSAGES.value -> {
                // When signed out, only processLogin is called and no screen opens. Later branches
                // store proxyType before this check so the destination survives the login flow.
                if (!prefManager.isSingIn) {
                    processLogin(target)
                } else {
                    eventTracker.logEvent(Event.PushClickMessage, ANALYTICS2)
                    processingScreenOpening(
                        PushStartScreen.Splash(
                            MESSAGES_SCREEN_ID,
                        ),
                    )
                }
            }

            target == PushTargetTypes.FAV_SEARCHES.value -> {
                eventTracker.logEvent(Event.PushShowFavouriteSearchResults, ANALYTICS2)
                processingScreenOpening(
                    PushStartScreen.Splash(
                        FAVORITES_SCREEN_ID,
                        savedSearch = true,
                    ),
                )
            }

            target == PushTargetTypes.FAVORITE.value -> {
                eventTracker.logEvent(Event.PushShowFavouriteSearchResults, ANALYTICS2)
                processingScreenOpening(
                    PushStartScreen.Splash(
                        FAVORITES_SCREEN_ID,
                    ),
                )
            }

            target == PushTargetTypes.MAIN.value -> {
                processingScreenOpening(
                    PushStartScreen.Splash(
                        HOME_SCREEN_ID,
                    ),
                )
            }

            // proxyType is set whether or not the user is signed in, so the post-ad destination is
            // still pending after login completes.
            target == PushTargetTypes.POST_AD.value -> {
                proxyType = PostAdScreen
                if (!prefManager.isSingIn) {
                    processLogin(target)
                } else {
                    eventTracker.logEvent(Event.PushClickPostAd, ANALYTICS2)
                    processingScreenOpening(
                        PushStartScreen.Splash(
                            HOME_SCREEN_ID,
                        ),
                    )
                }
            }

            target == PushTargetTypes.PROFILE.value -> {
                proxyType = Profile
                if (!prefManager.isSingIn) {
                    processLogin(target)
                } else {
                    processingScreenOpening(
                        PushStartScreen.Splash(
                            PROFILE_SCREEN_ID,
                        ),
                    )
                }
            }

            target == PushTargetTypes.MY_ADS.value -> {
                proxyType = MyAdsScreen
                if (!prefManager.isSingIn) {
                    processLogin(target)
                } else {
                    eventTracker.logEvent(Event.PushClickMyAds, ANALYTICS2)
                    processingScreenOpening(
                        PushStartScreen.Splash(
                            PROFILE_SCREEN_ID,
                        ),
                    )
                }
            }

            target == PushTargetTypes.LOGIN.value -> {
                // A login target clears any earlier pending destination, so popPushProxyType then
                // returns None.
                proxyType = None
                if (!prefManager.isSingIn) {
                    processLogin(target)
                } else {
                    processingScreenOpening(
                        PushStartScreen.Splash(
                            PROFILE_SCREEN_ID,
                        ),
                    )
                }
            }

            target == PushTargetTypes.PAYMENTS.value -> {
                proxyType = PaymentsScreen
                if (!prefManager.isSingIn) {
                    processLogin(target)
                } else {
                    eventTracker.logEvent(Event.PushClickPayments, ANALYTICS2)
                    processingScreenOpening(
                        PushStartScreen.Splash(
                            PROFILE_SCREEN_ID,
                        ),
                    )
                }
            }

            target == PushTargetTypes.WALLET_TOP_UP.value -> {
                proxyType = Wallet
                if (!prefManager.isSingIn) {
                    processLogin(target)
                } else {
                    processingScreenOpening(
                        PushStartScreen.Splash(
                            PROFILE_SCREEN_ID,
                        ),
                    )
                }
            }

            target == PushTargetTypes.SETTINGS.value -> {
                proxyType = SettingScreen
                if (!prefManager.isSingIn) {
                    processLogin(target)
                } else {
                    eventTracker.logEvent(Event.PushClickSettings, ANALYTICS2)
                    processingScreenOpening(
                        PushStartScreen.Splash(
                            PROFILE_SCREEN_ID,
                        ),
                    )
                }
            }

            target == PushTargetTypes.PACKAGES.value -> {
                proxyType = PackagesScreen
                if (!prefManager.isSingIn) {
                    processLogin(target)
                } else {
                    eventTracker.logEvent(Event.PushClickSettings, ANALYTICS2)
                    processingScreenOpening(
                        PushStartScreen.Splash(
                            PROFILE_SCREEN_ID,
                        ),
                    )
                }
            }

            target == PushTargetTypes.RECOMMENDATION.value -> {

                eventTracker.logEvent(Event.PushClickRecommendation, ANALYTICS2)
                // Two callbacks fire in sequence: a default Splash first, then the Recommendation
                // screen on top of it.
                processingScreenOpening(
                    PushStartScreen.Splash(),
                )
                processingScreenOpening(PushStartScreen.Recommendation)
            }

            // Substring match on the whole target, not just its scheme or host.
            target.contains(PushTargetTypes.NEW_BUILDING.value) -> {
                eventTracker.logEvent(
                    Event.PushClickNewBuildings,
                    ANALYTICS2,
                )

                val uri: Uri = Uri.parse(target)
                val externalUrl = uri.pathSegments.firstOrNull()

                proxyType = NewBuilding(externalUrl)
                processingScreenOpening(
                    PushStartScreen.Splash(
                        HOME_SCREEN_ID,
                    ),
                )
            }

            target.contains(
                PushTargetTypes.AUTHOR_ADVERTS.value,
            ) -> {
                val uri: Uri = Uri.parse(target)
                processingScreenOpening(
                    PushStartScreen.Splash(),
                )
                // A missing first segment falls back to an empty string before safeToInt converts
                // it.
                val authorId =
                    (uri.pathSegments.firstOrNull() ?: "").safeToInt()
                processingScreenOpening(PushStartScreen.AuthorAdverts(authorId))
            }

            // Opens ReviewDeal only when the first path segment parses as an Int. Otherwise no
            // callback fires at all.
            target.contains(PushTargetTypes.REVIEW_DEAL.value) -> {
                val uri: Uri = Uri.parse(target)
                val externalUrl = uri.pathSegments.firstOrNull()
                externalUrl?.toIntOrNull()?.let {
                    processingScreenOpening(PushStartScreen.ReviewDeal(it))
                }
            }

            // "subcategory" contains "category", so either constant reaches this branch. With no
            // path segments nothing opens and proxyType keeps its earlier value.
            target.contains(CATEGORY_COMPANY) or target.contains(SUBCATEGORY) -> {
                val uri: Uri = Uri.parse(target)

                if (uri.pathSegments.isNotEmpty()) {
                    // For path "/42", pathSegments[0] is "42", so categoryId becomes 42.
                    val id = uri.pathSegments[0].safeToInt()
                    proxyType = CategoryOrSubCategory(categoryId = id)
                    processingScreenOpening(
                        PushStartScreen.Splash(
                            HOME_SCREEN_ID,
                        ),
                    )
                }
            }

            target.contains(PUBLISH) -> {
                if (!prefManager.isSingIn) {
                    processLogin(target)
                } else {
                    // Runs only for signed-in users and completes asynchronously inside
                    // lifecycleScope.
                    processPushNotificationPublish(
                        target,
                        lifecycleScope,
                        processingScreenOpening,
                    )
                }
            }

            target.contains(ADVERT) -> {
                val uri: Uri = Uri.parse(target)
                if (uri.pathSegments.isNotEmpty()) {
                    // For path "/123" this opens Splash and then AdDetail(123). With no segments
                    // only Splash opens.
                    val id = uri.pathSegments[0].safeToInt()
                    processingScreenOpening(
                        PushStartScreen.Splash(),
                    )
                    processingScreenOpening(PushStartScreen.AdDetail(id))
                } else {
                    processingScreenOpening(
                        PushStartScreen.Splash(),
                    )
                }
            }

            // Prefix match, unlike the substring checks above. When getLink gives null or empty,
            // only the Splash opens.
            target.startsWith(PushTargetTypes.BLOG.value) -> {
                val link = InAppWebViewUtils.getLink(target)
                if (link.isNullOrEmpty()) {
                    processingScreenOpening(
                        PushStartScreen.Splash(),
                    )
                } else {
                    processingScreenOpening(
                        PushStartScreen.Splash(),
                    )
                    processingScreenOpening(PushStartScreen.Blog(link))
                }
            }

            else -> {
                // Any target matching no earlier rule is routed by its number of path segments.
                processPushNotificationDefault(target, processingScreenOpening)
            }
        }
    }

    /**
     * Path "/15" is treated as saved search "15". Path "/15/200" is advert 200 within saved search
     * "15". Any other segment count just opens Splash.
     */
    private fun processPushNotificationDefault(
        target: String,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        val uri: Uri = Uri.parse(target)
        when (uri.pathSegments.size) {
            1 -> {
                processSearchId(uri.pathSegments[0], processingScreenOpening)
            }

            2 -> {
                val searchId = uri.pathSegments[0]
                try {
                    val advertId = uri.pathSegments[1].safeToInt()
                    // blockingGet waits on the calling thread until the io() fetch finishes. The
                    // advert itself is discarded, so the call only checks that the fetch succeeds.
                    commonRepository.getAdvertRx(advertId)
                        .subscribeOn(schedulers.io())
                        .blockingGet()

                    processingScreenOpening(
                        PushStartScreen.Splash(),
                    )
                    // After a successful check this opens Splash and AdDetail, then falls through
                    // to processSearchId below, which adds a Favorites Splash later on the UI
                    // thread.
                    processingScreenOpening(PushStartScreen.AdDetail(advertId))
                } catch (e: Exception) {
                    // An HTTP error, such as the advert not being found, falls back to the
                    // saved-search route. Any other failure is logged and opens only Splash.
                    if (e is HttpException) {
                        processSearchId(searchId!!, processingScreenOpening)
                    } else {
                        Timber.e(e)
                        processingScreenOpening(
                            PushStartScreen.Splash(),
                        )
                    }
                    // Returning here keeps processSearchId from running a second time after the
                    // catch block has already handled the fallback.
                    return
                }
                processSearchId(searchId!!, processingScreenOpening)
            }

            else -> {
                processingScreenOpening(
                    PushStartScreen.Splash(),
                )
            }
        }
    }

    private fun processPushNotificationPublish(
        target: String,
        lifecycleScope: LifecycleCoroutineScope,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        val uri: Uri = Uri.parse(target)

        if (uri.pathSegments.isNotEmpty()) {
            val advertId = uri.pathSegments.first().safeToInt()

            // The onError lambda opens Splash when the launched block fails, so a failed advert
            // lookup never reaches Publish.
            lifecycleScope.launchSafe(
                onError = {
                    processingScreenOpening(
                        PushStartScreen.Splash(),
                    )
                },
            ) {
                // Only whether this call completes matters, since its result is unused. Publish
                // opens only after it returns.
                personalRepository.getMyAdvert(advertId)
                // The callback is switched to the main dispatcher because the caller opens screens
                // from it.
                withContext(Dispatchers.Main) {
                    processingScreenOpening(PushStartScreen.Publish(advertId))
                }
            }
        } else {
            processingScreenOpening(
                PushStartScreen.Splash(),
            )
        }
    }

    /**
     * Opens Favorites with the saved search whose id equals searchId. The result arrives
     * asynchronously on schedulers.ui().
     */
    private fun processSearchId(
        searchId: String,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        searchRepository.favoriteSearch(false)
            .onErrorResumeNext { Single.just(emptyList()) }
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    Timber.v("No saved search with id $searchId")
                    processingScreenOpening(
                        PushStartScreen.Splash(),
                    )
                },
                onSuccess = { savedSearches: List<SavedSearchModel> ->
                    if (savedSearches.isNotEmpty()) {
                        // Stays null when no id matches or searchId is not numeric. For example,
                        // "abc".toIntOrNull() is null and equals no Int id.
                        var searchModel: SavedSearchModel? = null
                        for (savedSearch in savedSearches) {
                            if (savedSearch.id == searchId.toIntOrNull()) {
                                searchModel = savedSearch
                                break
                            }
                        }
                        // Favorites opens with the saved-search flag true whenever the list is
                        // non-empty, even when searchModel is null.
                        processingScreenOpening(
                            PushStartScreen.Splash(
                                FAVORITES_SCREEN_ID,
                                true,
                                savedSearchModel = searchModel,
                            ),
                        )
                    } else {
                        Timber.v("Search no found %s", searchId)
                        processingScreenOpening(
                            PushStartScreen.Splash(),
                        )
                    }
                },
            )
    }

    /**
     * The screen ids are the first argument passed to Splash. The strings are substrings matched
     * with contains.
     */
    companion object {
        private const val HOME_SCREEN_ID = 0
        private const val FAVORITES_SCREEN_ID = 1
        private const val MESSAGES_SCREEN_ID = 3
        private const val PROFILE_SCREEN_ID = 4
        private const val SUBCATEGORY = "subcategory"
        private const val CATEGORY_COMPANY = "category"
        private const val PUBLISH = "publish"
        private const val ADVERT = "advert"
    }
}
