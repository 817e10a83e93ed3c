package tj.somon.somontj.model.interactor.ads

import com.google.gson.Gson
import tj.somon.somontj.awaitMain
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.Application
import tj.somon.somontj.favorite.FavoritesUploadWorker
import tj.somon.somontj.model.Favorite
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.runWorker
import tj.somon.somontj.utils.AppSettings

/** An object of the app's own Hilt singleton graph, as the screens get it injected. */
@Suppress("UNCHECKED_CAST")
fun <T> fromAppGraph(name: String): T {
    val component = (Application.getInstance() as GeneratedComponentManager<*>).generatedComponent()
    return component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
}

/** Job 30: a signed-in user stars an advert and un-stars it; the upload worker brings both to the server. */
@RunWith(RobolectricTestRunner::class)
class AddRemoveFavoriteTest {
    private val server = BackendServer().start().apply { trustItself() }

    @After
    fun stop() = server.stop()

    @Test
    fun aStarredAdvertReachesTheServerAndUnstarringRemovesIt() {
        AppSettings.storeAntiblockServer(server.address)
        PrefManager(RuntimeEnvironment.getApplication(), Gson()).setLoginToken(server.store.login("+10000000030"))
        val user = server.store.users.values.single { it.phone == "+10000000030" }
        val advert = server.store.adverts.keys.first()
        val interactor = fromAppGraph<LiteAdInteractor>("liteAdInteractor")

        var done = 0
        interactor.updateFavoriteState(true, advert).subscribe { done++ }
        awaitMain { done == 1 }
        // The local change starts the upload worker, which WorkManager runs.
        runWorker(FavoritesUploadWorker::class.java)
        assertEquals(setOf(advert), server.store.favorites.getValue(user.id))
        assertEquals(1L, stored(advert))

        interactor.updateFavoriteState(false, advert).subscribe { done++ }
        awaitMain { done == 2 }
        runWorker(FavoritesUploadWorker::class.java)
        assertEquals(emptySet<Int>(), server.store.favorites.getValue(user.id))
        assertEquals(0L, stored(advert))
    }

    private fun stored(id: Int) = SafeRealm.get().realm().use { it.where(Favorite::class.java).equalTo("id", id).count() }
}
