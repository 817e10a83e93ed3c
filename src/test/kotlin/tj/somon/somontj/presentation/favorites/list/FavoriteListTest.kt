/*
 * Seeds two visible adverts as the user's favourites, first then second, and opens the Favourites
 * tab. It checks that second is listed above first, that the heart drawables are as expected, and
 * that tapping first starts an activity whose extras carry its id.
 */
package tj.somon.somontj.presentation.favorites.list

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.model.interactor.ads.heartsOf
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment
import tj.somon.somontj.ui.home.MainTabs
import tj.somon.somontj.ui.listing.tapView
import tj.somon.somontj.ui.listing.texts

/** Job 42: the Favourites tab lists my favourite adverts newest first, and tapping one opens its page. */
@RunWith(RobolectricTestRunner::class)
class FavoriteListTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun favouritesAreListedNewestFirstAndOpen() {
        val user = server.signIn("+10000000042")
        // Destructuring throws if fewer than two visible adverts exist.
        val (first, second) = server.store.adverts.values.filter(server.store::visible).take(2)
        // linkedSetOf keeps the insertion order, so second is the later favourite and should be
        // listed first.
        server.store.favorites[user.id] = linkedSetOf(first.id, second.id)
        val app = MainTabs()
        app.tab(R.id.tab_favorites)
        val rows = app.await<FavoriteListFragment>().requireView().findViewById<RecyclerView>(R.id.rvAds)
        awaitShowing({ texts(rows) }) { texts(rows).containsAll(listOf(first.title, second.title)) }
        // Only the two seeded titles are kept, so other rows' texts don't affect the order check.
        assertEquals(listOf(second.title, first.title), texts(rows).filter { it == first.title || it == second.title })
        // The grid cards' favourite box draws the app's heart, an outline off and filled on.
        assertEquals(setOf(listOf(R.drawable.ic_favorite, R.drawable.ic_favorite_fill)), heartsOf(rows))

        tapView({ rows }, first.title!!)
        var page: Intent? = null
        // nextStartedActivity takes the intent off the queue, so it is saved in page inside the
        // lambda.
        awaitShowing { shadowOf(app.activity).nextStartedActivity?.also { page = it } != null }
        // Any extra whose value equals first.id passes, whatever its key.
        assertTrue(page!!.extras!!.keySet().any { page!!.extras!!.get(it) == first.id })
        app.close()
    }
}
