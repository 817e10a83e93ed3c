package tj.somon.somontj.ui.listing

import android.view.View
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing

/** Job 20: a signed-in user saves the listing's search from its toolbar; the server keeps it with notifications on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SaveSearchFromListingTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab

    @After
    fun stop() {
        home.close()
        server.stop()
    }

    @Test
    fun theListingsSearchIsSaved() {
        home = HomeTab(server, "+10000000001")
        home.tapHome("Transport")
        val listing = home.await<ListingFragment>()
        awaitText({ listing.requireView() }, "Ford Focus 2011")
        assertTrue(server.store.searches.isEmpty())

        val subscribe = { listing.requireView().findViewById<View>(R.id.actionSubscribe) }
        awaitShowing { subscribe()?.isShown == true }
        subscribe().performClick()
        awaitShowing { server.store.searches.isNotEmpty() }
        val saved = server.store.searches.values.single()
        assertEquals(1, saved.userId)
        assertTrue(saved.pushActive && Regex("rubric=1(&|$)") in saved.rawQuery)
    }
}
