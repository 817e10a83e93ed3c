package tj.somon.somontj

import com.github.terrakok.cicerone.Router
import com.google.gson.Gson
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.repository.city.RemoteCityRepository
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.statistic.AnalyticsTracker
import tj.somon.somontj.statistic.AppsFlyerAnalytics
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.listing.ListingPresenter
import tj.somon.somontj.utils.AppSettings

/** Test helper: a singleton that the app's Hilt graph keeps behind a provider field, e.g. "prefManagerProvider". */
@Suppress("UNCHECKED_CAST")
fun <T> fromAppProvider(field: String): T {
    val component = (Application.getInstance() as GeneratedComponentManager<*>).generatedComponent()
    return (component.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(component) as Provider<*>).get() as T
}

/** Points the app's own server setting at the stand-in and makes this JVM trust its certificate. */
fun BackendServer.servesTheApp(): BackendServer = apply {
    trustItself()
    AppSettings.storeAntiblockServer(address)
}

fun appPrefManager() = PrefManager(RuntimeEnvironment.getApplication(), Gson())

/** The activity-scoped interactors, built as the activity component builds them. */
fun appCityInteractor() = CityInteractor(
    fromAppGraph("localCityRepositoryImpl"), RemoteCityRepository(fromAppProvider("provideApiServiceProvider")),
    fromAppProvider("prefManagerProvider"), fromAppProvider("provideSchedulerProvider"),
)

/**
 * The app's event tracker without its AppsFlyer tracker: the AppsFlyer SDK fails in this JVM on a class of its
 * optional LVL library (com.appsflyer:lvl, not on the class path), and that late error would end the test JVM.
 */
fun appEventTracker() = EventTracker(
    fromAppGraph<Set<AnalyticsTracker>>("setOfAnalyticsTracker").filterNot { it is AppsFlyerAnalytics }.toSet(),
    fromAppProvider("gsonProvider"), fromAppGraph("categoryInteractorImpl"), fromAppProvider("provideSchedulerProvider"),
)

fun appSettingsInteractor() = SettingsInteractor(fromAppGraph("settingsRepositoryImpl"), fromAppProvider("provideSchedulerProvider"))

/** The listing presenter for [filter], built as the listing fragment's factory builds it. */
fun listingPresenter(filter: AdFilter): ListingPresenter {
    val context = RuntimeEnvironment.getApplication()
    return ListingPresenter(
        fromAppGraph("savedSearchInteractor"), fromAppGraph("categoryInteractorImpl"), fromAppProvider("adsInteractorProvider"),
        fromAppGraph("liteAdInteractor"), appCityInteractor(), fromAppProvider("provideSchedulerProvider"), fromAppProvider("prefManagerProvider"),
        appEventTracker(), appSettingsInteractor(), context, FlowRouter(Router()), filter, null, false, 0, "listing",
        ViewType.LINE, arrayListOf(), context.resources,
    )
}
