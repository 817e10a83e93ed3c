package tj.somon.somontj.presentation.favorites.search

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import com.google.android.material.shape.MaterialShapeDrawable
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.util.OpenHashSet
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.SavedSearch
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.waitBeforeTap
import tj.somon.somontj.onScreen
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.favorites.FavoriteTabFragment
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment
import tj.somon.somontj.ui.home.MainTabs
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.tapView
import tj.somon.somontj.ui.listing.texts

/**
 * Job 43: from the app's start the Favourites tab counts my searches' new adverts (the saved-search
 * work, job 6); Favourites → Saved searches lists my searches with their counts; pulling the list down
 * brings one saved meanwhile; muting and deleting (confirmed) reach the server. A search opens its
 * listing, named by the search and its place.
 */
@RunWith(RobolectricTestRunner::class)
class SavedSearchesTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun searchesAreListedRefreshedMutedAndDeleted() {
        val user = server.signIn("+10000000043")
        fun save(query: String) = SavedSearch(server.store.newId(), user.id, query, pushActive = true, seenAt = 0).also { server.store.searches[it.id] = it }
        val cars = save("?rubric=2")
        val newCount = server.store.savedSearchJson(cars).getAsJsonArray("new_adverts").size()
        val app = MainTabs()
        val badge = { app.bottomNavigation.getBadge(R.id.tab_favorites)?.takeIf { it.isVisible }?.number }
        awaitShowing(badge) { badge() == newCount }
        app.tab(R.id.tab_favorites)
        tapView({ app.await<FavoriteTabFragment>().requireView() }, "Saved searches")
        val rows = app.await<SavedSearchFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitShowing({ texts(rows) }) { texts(rows).containsAll(listOf(server.store.category(2)!!.name, "+ $newCount")) }
        // The count stands right under the search's name, with no blank lines for the parts the search lacks.
        val (name, count) = rows.getChildAt(0).run { findViewById<View>(R.id.tvWords).onScreen() to findViewById<View>(R.id.tvShowResult).onScreen() }
        assertTrue("the count at $count stands far below the name at $name", count.top - name.bottom in 0..(16 * rows.resources.displayMetrics.density).toInt())

        // The page loads its list on attach and again as it is shown, and no load cancels an earlier one: one
        // that the server answered before the next search was saved could be taken after the pull's and put
        // the old list back. Each load is a subscription of the presenter, disposed once the screen has taken
        // its answer, so the next search is saved, and the next search deleted, once all are.
        val subscriptions = BasePresenter::class.java.getDeclaredField("compositeDisposable").apply { isAccessible = true }.get(app.await<SavedSearchFragment>().presenter)
        val resources = CompositeDisposable::class.java.getDeclaredField("resources").apply { isAccessible = true }
        fun loads() = (resources.get(subscriptions) as OpenHashSet<*>?)?.keys()?.filterIsInstance<Disposable>().orEmpty()
        fun awaitLoadsTaken() = awaitShowing(::loads) { loads().size >= 2 && loads().all { it.isDisposed } }
        awaitLoadsTaken()
        val flats = save("?rubric=${server.store.categories.first { it.id != 2 }.id}&q=flat")
        pullDown(rows.parent as View)
        awaitShowing({ texts(rows) }) { "Search: flat" in texts(rows) }

        rows.getChildAt(0).findViewById<View>(R.id.swNotification).performClick()
        awaitShowing({ flats.pushActive }) { !flats.pushActive }
        assertTrue(cars.pushActive)

        awaitLoadsTaken()
        rows.getChildAt(0).findViewById<View>(R.id.ibRemove).performClick()
        Windows.tapView("OK")
        awaitShowing({ texts(rows) }) { "Search: flat" !in texts(rows) }
        assertFalse(flats.id in server.store.searches)
        app.close()
    }

    /**
     * A search saved with its place (as the listing saves one, or as a city, as the main search saves
     * one) opens its listing under the search's title, its place bar naming the place.
     */
    @Test
    fun aSavedSearchsListingNamesItsPlace() {
        val user = server.signIn("+10000000043")
        for (place in listOf("location=2", "cities=2")) {
            server.store.searches.clear()
            val carsInRivertown = SavedSearch(server.store.newId(), user.id, "?rubric=11&$place", pushActive = true, seenAt = 0)
            server.store.searches[carsInRivertown.id] = carsInRivertown
            val app = MainTabs()
            app.tab(R.id.tab_favorites)
            tapView({ app.await<FavoriteTabFragment>().requireView() }, "Saved searches")
            val rows = app.await<SavedSearchFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // Its card names the place.
            awaitShowing({ texts(rows) }) { texts(rows).any { "Rivertown" in it } }
            waitBeforeTap()
            tapView({ rows }, "Cars")

            val listing = app.await<ListingFragment>().requireView()
            awaitShowing({ texts(listing) }) { "Toyota Corolla 2015" in texts(listing) && "Ford Focus 2011" !in texts(listing) }
            assertEquals(place, "Rivertown", listing.findViewById<TextView>(R.id.textSearch).hint)
            assertEquals("Cars", listing.findViewById<Toolbar>(R.id.toolbar).title)
            // The title, which the code draws in a dark text appearance, reads on the listing's white bar.
            val title = listing.findViewById<ViewGroup>(R.id.toolbar).children.single { it is TextView && it.text == "Cars" } as TextView
            assertTrue(ColorUtils.calculateContrast(title.currentTextColor, barColor(listing.findViewById(R.id.appBar))) >= 4.5)
            app.close()
        }
    }

    /** The colour that [bar] is painted in. */
    private fun barColor(bar: View): Int = when (val ground = bar.background) {
        is MaterialShapeDrawable -> ground.fillColor!!.defaultColor
        else -> (ground as ColorDrawable).color
    }

    /** Drags [view] down as a finger pulls a list to refresh it. */
    private fun pullDown(view: View) {
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 100f, y, 0))
        send(MotionEvent.ACTION_DOWN, 10f)
        for (y in 40..1000 step 40) send(MotionEvent.ACTION_MOVE, y.toFloat())
        send(MotionEvent.ACTION_UP, 1000f)
        // The host draws no frames, so the spinner's animation, at whose end the list refreshes, is ended as its last frame would end it.
        val spinner = (view as ViewGroup).children.single { it.animation != null }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
