/*
 * Routes a push notification's target string to a screen through the Cicerone router. Two fixed
 * targets open the splash screen with set arguments. Any other target is parsed as a URI whose
 * path segments give a saved search id and, optionally, an ad id. The ad is fetched synchronously
 * before navigating, while saved searches load asynchronously and navigate on the ui scheduler.
 * Exceptions in the synchronous part fall back to a plain splash root screen.
 */
package tj.somon.somontj.model.interactor.push

import android.net.Uri
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import retrofit2.HttpException
import com.github.terrakok.cicerone.Router
import timber.log.Timber
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.favorites.searches.SearchRepository
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider

class PushInteractor @Inject constructor(
    internal val router: Router,
    private val schedulers: SchedulersProvider,
    private val searchRepository: SearchRepository,
    private val commonRepository: CommonRepository
) {

    fun processPushNotification(target: String) {
        try {
            when (target) {
                "lc://messages" -> router.newRootChain(Screens.SplashScreen(tab = 3))
                "lc://favsearches" -> router.newRootChain(Screens.SplashScreen(1, false, -1L))
                else -> {
                    // A path of /12/345 has two segments, giving search id 12 and ad id 345; other
                    // segment counts pick the branches below.
                    val params = Uri.parse(target).pathSegments
                    when {
                        params.size == 2 -> {
                            val searchId = params[0]
                            try {
                                val adId = params[1].toInt()
                                // The fetched advert is discarded; the call only checks that it
                                // loads, blocking the caller until the io work finishes.
                                commonRepository.getAdvertRx(adId)
                                    .subscribeOn(schedulers.io())
                                    .blockingGet()
                                router.newRootScreen(Screens.SplashScreen())
                                router.navigateTo(Screens.Ad(adId))
                            } catch (t: Exception) {
                                // Only an HTTP error falls back to the saved search; any other
                                // failure, such as a non-numeric ad id, logs and returns without
                                // navigating.
                                if (t is HttpException) {
                                    processSearchId(searchId)
                                }
                                Timber.v("No ad with id " + params[1])
                                return
                            }
                            // The search lookup also runs after the ad opens, and its callback
                            // later resets the root.
                            processSearchId(searchId)
                        }
                        params.size == 1 -> {
                            val searchId = params[0]
                            processSearchId(searchId)
                        }
                        else -> router.newRootScreen(Screens.SplashScreen())
                    }
                }
            }
        } catch (e: Exception) {
            router.newRootScreen(Screens.SplashScreen())
        }
    }

    private fun processSearchId(searchId: String) {
        // Repository errors become an empty list, which onSuccess treats as having no saved
        // searches.
        searchRepository.favoriteSearch(false)
            .onErrorResumeNext { Single.just(emptyList()) }
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    Timber.v("No saved search with id $searchId")
                    router.newRootScreen(Screens.SplashScreen())
                },
                onSuccess = { searchList ->
                    if (searchList.isNotEmpty()) {
                        // The id is parsed inside this callback, so the try in
                        // processPushNotification does not cover a non-numeric value.
                        val search = searchList.firstOrNull { it.id == searchId.toInt() }
                        if (search != null) {
                            router.newRootChain(Screens.SplashScreen(1, true, -1L, search))
                        } else {
                            router.newRootChain(Screens.SplashScreen(1, true, -1L))
                        }
                    } else {
                        Timber.v("Search no found %s", searchId)
                        router.newRootScreen(Screens.SplashScreen())
                    }
                }
            )
    }
}
