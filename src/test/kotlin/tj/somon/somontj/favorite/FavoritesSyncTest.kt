/*
 * Seeds two favourites for a signed-in user straight into the stub backend's store and opens the
 * Favourites tab. It then un-hearts one row and waits until the shown list and the server-side set
 * both hold only the kept advert.
 */
package tj.somon.somontj.favorite

import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.model.interactor.ads.freshFavourites
import tj.somon.somontj.model.interactor.ads.tapHeart
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment
import tj.somon.somontj.ui.home.MainTabs
import tj.somon.somontj.ui.listing.texts

/**
 * Job 6: a favourite un-hearted in the Favourites tab leaves the list, and the sync the app
 * enqueues (FavoritesUploadWorker, run by WorkManager once the network is up) removes it on the server.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesSyncTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun aFavouriteRemovedInTheAppLeavesTheServer() {
        // Clears favourites that an earlier test left in the shared Realm, so the tab shows only
        // what the server holds.
        freshFavourites()
        val alice = server.signIn("+10000000001")
        // The last two visible adverts give two distinct rows; destructuring needs at least two,
        // or it throws.
        val (kept, removed) = server.store.adverts.values.filter(server.store::visible).takeLast(2)
        server.store.favorites[alice.id] = linkedSetOf(kept.id, removed.id)
        val app = MainTabs()
        app.tab(R.id.tab_favorites)
        val rows = app.await<FavoriteListFragment>().requireView().findViewById<RecyclerView>(R.id.rvAds)
        // Waits for the row to be removed before tapping, since the list fills asynchronously.
        awaitShowing({ texts(rows) }) { removed.title in texts(rows) }

        tapHeart(rows, removed.title!!)
        awaitShowing({ texts(rows) }) { removed.title !in texts(rows) && kept.title in texts(rows) }
        // Polled on its own, since the server learns of the removal only through the enqueued
        // sync, not from the tap itself.
        awaitShowing({ server.store.favorites[alice.id] }) { server.store.favorites[alice.id] == setOf(kept.id) }
        app.close()
    }
}
