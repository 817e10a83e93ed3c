package tj.somon.somontj.ui.categories.viewmodel

import android.view.View
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen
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
        // Each suggestion is a row a finger can tap, its texts 16dp in: the rubric's, then the title's.
        val rows = search.requireView().findViewById<RecyclerView>(R.id.rvItems)
        val inCars = rows.children.single { "in Cars" in texts(it) }
        val title = rows.children.single { "Toyota Corolla 2015" in texts(it) }
        assertSeenInOrder(search.requireView().findViewById(R.id.toolbar), inCars, title)
        assertTappableRow(inCars.findViewById(R.id.textSuggest), inCars)
        assertTappableRow(title.findViewById(R.id.textTitles), title)

        tapView({ search.requireView() }, "Toyota Corolla 2015")
        val results = home.await<ListingFragment>()
        val shown = awaitText({ results.requireView() }, "Toyota Corolla 2015")
        assertTrue("Ford Focus 2011" !in shown && "Toyota Corolla 2015" in shown)
        // The results' category counters ("Transport 1") are rows a finger can tap.
        val counters = results.requireView().findViewById<RecyclerView>(R.id.pnlContent)
        fun transport() = counters.children.firstOrNull { texts(it).singleOrNull()?.startsWith("Transport") == true }
        awaitShowing({ texts(counters) }) { transport() != null }
        val transport = transport()!!
        assertTrue("the counter is ${transport.height} px high", transport.height >= 48 * transport.resources.displayMetrics.density)
    }

    /** Asserts that [row] is at least 48dp high and that its [text] starts 16dp or more in from the screen's edge. */
    private fun assertTappableRow(text: View, row: View) {
        val dp = row.resources.displayMetrics.density
        assertTrue("the row is ${row.height} px high", row.height >= 48 * dp)
        assertTrue("the text starts at ${text.onScreen().left} px", text.onScreen().left >= 16 * dp)
    }
}
