package tj.somon.somontj.presentation.createadvert.pairstep

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.ViewCalls
import tj.somon.somontj.presentation.createadvert.draft
import tj.somon.somontj.presentation.createadvert.injectedInPostAd
import tj.somon.somontj.presentation.createadvert.openStep
import tj.somon.somontj.presentation.createadvert.saveDraft
import tj.somon.somontj.signIn

/** Job 56: a job advert's title and description go into the draft, and the server suggests categories from the title. */
@RunWith(RobolectricTestRunner::class)
class FillTitleAndSuggestTest {
    private val server = BackendServer().start()

    /** Holds the recording view (Moxy keeps its views weakly) and what it was told. */
    private val calls = ViewCalls()

    @After
    fun stop() = server.stop()

    @Test
    fun theTitleIsKeptAndItsSuggestedCategoriesAreOffered() {
        server.signIn("+10000000002")
        saveDraft(AdItem(-56).apply { setOriginalId(-56) })
        val presenter = injectedInPostAd(AdPairStepFragment()).ignoredPresenter
        presenter.openStep(-56, AdType(3, "Jobs", "jobs"), AdPairStepContract.View::class.java, calls)

        presenter.onTitleChanged("Mechanic")
        presenter.onDescriptionChanged("Full time, own tools")
        presenter.goToNextScreen("pair")
        calls.awaitAny("openSuggestedScreen", "openCategoryScreen")
        assertEquals("Mechanic", draft(-56).title)
        assertEquals("Full time, own tools", draft(-56).description)
        val suggested = calls.arg("openSuggestedScreen", 2) as List<*>
        assertTrue(suggested.any { (it as Suggested).id == 31 })
        presenter.onDetach()
    }
}
