/*
 * Drives the app under Robolectric against a stub backend. The home tab opens the Transport
 * listing, a tap on the seller's name on a row opens AuthorActivity, and the test reads that
 * screen's texts. The server starts when the test instance is made, and stop closes the home tab
 * before it stops the server.
 */
package tj.somon.somontj.ui.listing.author

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.ui.listing.HomeTab
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.awaitText
import tj.somon.somontj.ui.listing.tapView

/** Job 22: the author's name on a listing row opens the author's page, which lists all the author's adverts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AuthorAdvertsTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab

    @After
    fun stop() {
        home.close()
        server.stop()
    }

    @Test
    fun theAuthorsAdvertsAreListed() {
        home = HomeTab(server)
        home.tapHome("Transport")
        val listing = home.await<ListingFragment>()
        awaitText({ listing.requireView() }, "Ford Focus 2011")

        tapView({ listing.requireView() }, "Bob Motors")
        val author = home.opened(AuthorActivity::class.java)
        // The collection awaitText returns is what the next two checks read from.
        val shown = awaitText({ author.window.decorView }, "Car mechanic wanted")
        assertTrue(shown.containsAll(listOf("Toyota Corolla 2015", "Ford Focus 2011", "3 ads")))
        // A title that must not appear there, which shows the page keeps to that seller's adverts.
        assertTrue("2-room apartment, North" !in shown)
    }
}
