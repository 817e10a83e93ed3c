/*
 * Turns incoming deep links into navigation. Advert and new-building links are checked or loaded
 * on the io scheduler, and the result comes back through callbacks on the ui scheduler. Menu-style
 * links store a pending code and restart navigation at a splash screen with a tab argument. A
 * category link does the same with a category id. The getters return each pending value once and
 * reset it, so the matching process call must come before the read, and a second read gives the
 * default. The success handler caches the last published advert id and replays it when it gets a
 * null bundle.
 */
package tj.somon.somontj.deeplink

import android.os.Bundle
import com.github.terrakok.cicerone.Router
import com.syverix.repository.NewBuildingRepository
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.Screens
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import javax.inject.Inject

class DeepLinkProcessorImpl @Inject constructor(
    private val router: Router,
    private val schedulers: SchedulersProvider,
    private val commonRepository: CommonRepository,
    private val remoteCategoryRepository: RemoteCategoryRepository,
    private val newBuildingRepository: NewBuildingRepository
) : DeepLinkProcessor {

    override fun processAdvertDeepLink(
        deepLink: Bundle,
        onCheckAdvertSuccess: (advertId: Int) -> Unit,
        onCheckAdvertTemp: () -> Unit,
        onCheckAdvertFail: () -> Unit
    ) {
        // When the key is absent, the default "-1" parses to -1 and is still sent to checkAdvert.
        val advertIdStr = deepLink.getString(URI_PARAMS_ROW_ADVERT_ID, "-1")
        // The catch covers only parsing and subscription setup; failures of the network call
        // arrive through onError instead.
        try {
            // The id may carry a suffix after '_'
            val advertId = advertIdStr!!.substringBefore("_").toInt()

            // The check runs on the io scheduler and the callbacks run on the ui scheduler.
            commonRepository.checkAdvert(advertId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(onError = { onCheckAdvertFail() }) { response ->
                    when (response.code()) {
                        // A 200 response means success, a 302 goes to the temp callback, and any
                        // other code or an error goes to onCheckAdvertFail.
                        200 -> onCheckAdvertSuccess(advertId)
                        302 -> onCheckAdvertTemp()
                        else -> onCheckAdvertFail()
                    }
                }

        } catch (e: Exception) {
            onCheckAdvertFail()
        }
    }

    /**
     * This is the last id parsed by processSuccessDeeplink. It stays -1 until a parse succeeds and
     * is never reset on read.
     */
    private var publishAdvertIdCache: Int = -1

    override fun processSuccessDeeplink(
        deepLink: Bundle?,
        onCheckAdvertSuccess: (advertId: Int) -> Unit,
        onCheckAdvertFail: () -> Unit
    ) {
        // With a null bundle the cached id is replayed as a success, so a call before any
        // successful parse reports -1.
        if (deepLink != null) {
            val publishedAdvertIdStr = deepLink.getString(URI_PARAMS_ROW_ADVERT_ID, "-1")
            try {
                // For example, "987_x" gives 987, which is cached before the callback runs; a
                // parse failure leaves the earlier cache as it was.
                val advertId = publishedAdvertIdStr!!.substringBefore("_").toInt()
                publishAdvertIdCache = advertId
                onCheckAdvertSuccess(advertId)
            } catch (e: Exception) {
                onCheckAdvertFail()
            }
        } else {
            onCheckAdvertSuccess(publishAdvertIdCache)
        }
    }

    override fun processAuthorAdvertsDeeplink(deepLink: Bundle?, onExtractAuthorId: (String) -> Unit) {
        if (deepLink != null) {
            // This reads the same "id" key as adverts, and a missing key passes "-1". A null
            // bundle invokes nothing.
            val authorId = deepLink.getString(URI_PARAMS_ROW_ADVERT_ID, "-1")
            onExtractAuthorId(authorId)
        }
    }

    override fun processNewBuildingProjectDeeplink(
        deepLink: Bundle,
        onNewBuildingFailureLoading: () -> Unit,
        openNewBuildingList: () -> Unit
    ) {
        try {
            val uri = deepLink.getString("deep_link_uri")
            // The id is the last path segment after /new-buildings/, with an optional trailing
            // slash: ".../new-buildings/sky-tower/" gives "sky-tower". A null uri matches nothing.
            val newBuildingId =
                "/new-buildings/([^/]+)/?$".toRegex().find(uri ?: "")?.groupValues?.get(1)
            if (newBuildingId != null) {
                newBuildingRepository.getNewBuildingCard(newBuildingId)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeBy(
                        onError = {
                            onNewBuildingFailureLoading()
                        },
                        onSuccess = {
                            if (it != null) {
                                // The flag and the args are set before openNewBuildingList, so the
                                // opened flow can read them through the one-shot getters.
                                isNewBuildingsDeeplink = true
                                argsNewBuildings = NewBuildingsFlowArgs(
                                    isOpenedFromDeeplink = true,
                                    newBuilding = it.project
                                )
                                openNewBuildingList()
                            } else {
                                onNewBuildingFailureLoading()
                            }
                        }
                    )
            } else {
                // When no id is present, only the flag is set and the list opens without args.
                isNewBuildingsDeeplink = true
                openNewBuildingList()
            }
        } catch (e: Exception) {
            onNewBuildingFailureLoading()
        }
    }

    override fun processProfileDeeplink() {
        // Each handler like this stores its own menu code for getNavigateTypeFromDeeplink, then
        // restarts the chain at SplashScreen(4).
        menuType = 111
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processPackagesDeeplink() {
        menuType = 333
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processMyAdvertsDeeplink() {
        menuType = 666
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processWalletDeepLink() {
        menuType = 888
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processSettingsDeepLink() {
        menuType = 999
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processLoginDeepLink() {
        menuType = 1000
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processPaymentsDeepLink() {
        menuType = 777
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processChatsDeepLink() {
        // Chats and favourites store no menu code; they differ only in the splash arguments.
        router.newRootChain(Screens.SplashScreen(3))
    }

    override fun processFavoriteDeepLink(isFavoriteSearches: Boolean) {
        router.newRootChain(Screens.SplashScreen(1, isFavoriteSearches))
    }

    override fun processCategoryDeepLink(deepLink: String, processCategoryFail: () -> Unit) {
        remoteCategoryRepository.getCategoryIdByLink(deepLink)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(onError = { processCategoryFail.invoke() }) { categoryResponse ->
                categoryId = categoryResponse.rubricId
                // categoryId is set before SplashScreen(0) opens so it can be read by
                // getCategoryIdFromDeeplink. On error there is no navigation.
                router.newRootChain(Screens.SplashScreen(0))
            }
    }

    /**
     * This is read-and-clear: it returns the pending code and resets it to -1, so a second call
     * returns -1.
     */
    override fun getNavigateTypeFromDeeplink(): Int {
        val menuType = menuType
        this.menuType = -1
        return menuType
    }

    private var categoryId: Int = -1

    /**
     * This follows the same read-and-clear pattern, where -1 means no pending category.
     */
    override fun getCategoryIdFromDeeplink(): Int {
        val categoryId = categoryId
        this.categoryId = -1
        return categoryId
    }

    private var menuType: Int = -1

    private var argsNewBuildings: NewBuildingsFlowArgs? = null
    private var isNewBuildingsDeeplink = false

    /**
     * It returns the pending args once and null after that.
     */
    override fun getNewBuildingsArgs(): NewBuildingsFlowArgs? {
        val args = argsNewBuildings
        argsNewBuildings = null
        return args
    }

    /**
     * It is true only on the first call after a new-building deep link set it.
     */
    override fun isNewBuildingsDeeplink(): Boolean {
        val flag = isNewBuildingsDeeplink
        isNewBuildingsDeeplink = false
        return flag
    }
}
