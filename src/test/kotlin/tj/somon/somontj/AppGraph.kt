package tj.somon.somontj

import com.google.gson.Gson
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.repository.city.RemoteCityRepository
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.utils.AppSettings

/** Test helper: a singleton that the app's Hilt graph keeps behind a provider field, e.g. "prefManagerProvider". */
@Suppress("UNCHECKED_CAST")
fun <T> fromAppProvider(field: String): T {
    val component = (Application.getInstance() as GeneratedComponentManager<*>).generatedComponent()
    return (component.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(component) as Provider<*>).get() as T
}

/** Points the app's own server setting at the stand-in, with no one signed in, and makes this JVM trust its certificate. */
fun BackendServer.servesTheApp(): BackendServer = apply {
    trustItself()
    AppSettings.storeAntiblockServer(address)
    AppSettings.loginPref.edit().remove(AppSettings.KEY_TOKEN).commit()
}

fun appPrefManager() = PrefManager(RuntimeEnvironment.getApplication(), Gson())

/** The activity-scoped interactors, built as the activity component builds them. */
fun appCityInteractor() = CityInteractor(
    fromAppGraph("localCityRepositoryImpl"), RemoteCityRepository(fromAppProvider("provideApiServiceProvider")),
    fromAppProvider("prefManagerProvider"), fromAppProvider("provideSchedulerProvider"),
)

fun appSettingsInteractor() = SettingsInteractor(fromAppGraph("settingsRepositoryImpl"), fromAppProvider("provideSchedulerProvider"))
