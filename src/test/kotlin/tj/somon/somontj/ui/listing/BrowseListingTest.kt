package tj.somon.somontj.ui.listing

import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Calls
import tj.somon.somontj.listingPresenter
import tj.somon.somontj.recordingView
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.filter.AdFilter

/** Job 15: a category's listing shows that category's adverts, and a text search within it narrows them. */
@RunWith(RobolectricTestRunner::class)
class BrowseListingTest {
    private val server = BackendServer().start().servesTheApp()

    @After
    fun stop() = server.stop()

    @Test
    fun listingShowsTheCategorysAdverts() {
        val calls = Calls()
        val presenter = listingPresenter(AdFilter.Builder().withCategory(11).build())
        fun shown() = if (calls.has("showList")) (calls.arg("showList") as AdChanges).mAds.map { it.title }.sorted() else null
        // Moxy holds its views weakly; the test keeps this one, as the fragment manager keeps the fragment.
        val view = recordingView(ListingView::class.java, calls)
        presenter.attachView(view)

        awaitMain { !shown().isNullOrEmpty() }
        assertEquals(listOf("Ford Focus 2011", "Toyota Corolla 2015"), shown())

        presenter.onFilterChanged(AdFilter.Builder().withCategory(11).withSearchString("ford").build())
        awaitMain { shown() == listOf("Ford Focus 2011") }
        presenter.detachView(view)
    }
}
