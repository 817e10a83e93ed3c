package tj.somon.somontj.ui.categories.viewmodel

import android.widget.EditText
import net.syverix.jacars.R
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
import tj.somon.somontj.ui.listing.texts

/** Job 14: the home search bar opens the search, which suggests titles and rubrics as I type; a suggested title opens its results. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SearchByTextTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab

    @After
    fun stop() {
        home.close()
        server.stop()
    }

    @Test
    fun aSuggestedTitleOpensItsResults() {
        home = HomeTab(server)
        val search = home.openSearch()
        search.requireView().findViewById<EditText>(R.id.searchEditText).setText("toyo")
        val suggested = awaitText({ search.requireView() }, "Toyota Corolla 2015")
        assertTrue(suggested.toString(), "in Cars" in suggested)

        tapView({ search.requireView() }, "Toyota Corolla 2015")
        val results = home.await<ListingFragment>()
        val shown = awaitText({ results.requireView() }, "Toyota Corolla 2015")
        assertTrue("Ford Focus 2011" !in shown && "Toyota Corolla 2015" in shown)
    }
}
