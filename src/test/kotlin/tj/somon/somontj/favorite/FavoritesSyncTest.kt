package tj.somon.somontj.favorite

import androidx.work.ListenableWorker
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Application
import tj.somon.somontj.model.Favorite
import tj.somon.somontj.model.LocalFavorite
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.runWorker
import tj.somon.somontj.utils.AppSettings

/**
 * Job 6: the background favourites sync pushes a favourite added and one removed while offline to
 * the server, then keeps the server's list as the local one with nothing left pending.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesSyncTest {
    private val server = BackendServer().start().apply { trustItself() }

    @After
    fun stop() = server.stop()

    @Test
    fun pendingChangesReachTheServerAndItsListIsKept() {
        AppSettings.storeAntiblockServer(server.address)
        PrefManager(Application.instance, Gson()).setLoginToken(server.store.login("+10000000001"))
        val alice = server.store.users.values.single { it.phone == "+10000000001" }
        val (kept, removed, added) = server.store.adverts.keys.take(3)
        server.store.favorites[alice.id] = linkedSetOf(kept, removed)
        SafeRealm.get().realm().use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(LocalFavorite(added, false, 1L))
                it.copyToRealmOrUpdate(LocalFavorite(removed, true, 1L))
            }
        }

        assertEquals(ListenableWorker.Result.success(), runWorker(FavoritesUploadWorker::class.java))

        assertEquals(setOf(kept, added), server.store.favorites.getValue(alice.id).toSet())
        SafeRealm.get().realm().use { realm ->
            assertEquals(2L, realm.where(Favorite::class.java).count())
            for (id in listOf(kept, added)) assertEquals(1L, realm.where(Favorite::class.java).equalTo("id", id).count())
            assertEquals(0L, realm.where(LocalFavorite::class.java).count())
        }
    }
}
