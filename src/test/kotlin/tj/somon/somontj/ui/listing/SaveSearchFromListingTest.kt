package tj.somon.somontj.ui.listing

import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.Calls
import tj.somon.somontj.listingPresenter
import tj.somon.somontj.recordingView
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.filter.AdFilter

/** Job 20: a signed-in user saves the listing's search; the server keeps it with notifications on, and the listing shows it as saved. */
@RunWith(RobolectricTestRunner::class)
class SaveSearchFromListingTest {
    private val server = BackendServer().start().servesTheApp()

    @After
    fun stop() = server.stop()

    @Test
    fun theListingsSearchIsSaved() {
        appPrefManager().setLoginToken(server.store.login("+10000000001"))
        val calls = Calls()
        val presenter = listingPresenter(AdFilter.Builder().withCategory(11).withSearchString("toyota").build())
        fun subscribed() = if (calls.has("setSubscriberForSavedSearch")) calls.arg("setSubscriberForSavedSearch") as SavedSearchModel else null
        // Moxy holds its views weakly; the test keeps this one, as the fragment manager keeps the fragment.
        val view = recordingView(ListingView::class.java, calls)
        presenter.attachView(view)
        awaitMain { calls.has("showList") && (calls.arg("showList") as AdChanges).mAds.isNotEmpty() && subscribed() != null }
        assertTrue(server.store.searches.isEmpty())

        presenter.onSavedSearchSubscribeClick()
        awaitMain { server.store.searches.isNotEmpty() && subscribed()?.id == server.store.searches.keys.single() }
        val saved = server.store.searches.values.single()
        assertTrue(saved.pushActive)
        assertEquals(true, saved.rawQuery.let { "rubric=11" in it && "q=toyota" in it })
        presenter.detachView(view)
    }
}
