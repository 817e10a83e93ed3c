package tj.somon.somontj.presentation.createadvert.description

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.ViewCalls
import tj.somon.somontj.presentation.createadvert.draft
import tj.somon.somontj.presentation.createadvert.injectedInPostAd
import tj.somon.somontj.presentation.createadvert.openStep
import tj.somon.somontj.presentation.createadvert.saveDraft
import tj.somon.somontj.signIn

/** Job 58: the description the seller writes is kept in the draft and the server's check no longer asks for it. */
@RunWith(RobolectricTestRunner::class)
class WriteDescriptionTest {
    private val server = BackendServer().start()

    /** Holds the recording view (Moxy keeps its views weakly) and what it was told. */
    private val calls = ViewCalls()

    @After
    fun stop() = server.stop()

    @Test
    fun theWrittenDescriptionPassesTheServersCheck() {
        server.signIn("+10000000001")
        saveDraft(AdItem(-58).apply { setOriginalId(-58); setTitle("Sport bike"); setCategory(12); setPrice("900") })
        val presenter = injectedInPostAd(AdDescriptionFragment()).ignoredPresenter
        presenter.openStep(-58, AdType(1, "Transport", "transport"), AdDescriptionContract.View::class.java, calls)
        presenter.onAttach()

        presenter.descriptionChanged("Red, 600 cc, one owner")
        presenter.onNextActionClicked()
        calls.awaitAny("checkErrors", "showNoConnectionError", "showErrorDialog")
        assertEquals("Red, 600 cc, one owner", draft(-58).description)
        val errors = (calls.arg("checkErrors") as JSONObject).getJSONObject("errors")
        assertFalse(errors.has("description"))
        presenter.onDetach()
    }
}
