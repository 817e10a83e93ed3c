package tj.somon.somontj.presentation.createadvert.finalstep

import com.syverix.domain.LocationFilter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Author
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.ViewCalls
import tj.somon.somontj.presentation.createadvert.draft
import tj.somon.somontj.presentation.createadvert.injectedInPostAd
import tj.somon.somontj.presentation.createadvert.openStep
import tj.somon.somontj.presentation.createadvert.saveDraft
import tj.somon.somontj.signIn
import tj.somon.somontj.realm.SafeRealm

/** Job 60: the final step sends the draft for validation (field errors reach the screen), then publishes it. */
@RunWith(RobolectricTestRunner::class)
class PublishFromFinalStepTest {
    private val server = BackendServer().start()

    /** Holds the recording view (Moxy keeps its views weakly) and what it was told. */
    private val calls = ViewCalls()

    @After
    fun stop() = server.stop()

    @Test
    fun missingDescriptionIsReportedAndTheCompletedDraftIsPublished() {
        val user = server.signIn("+10000000060")
        // The presenter as Hilt hands it to the final-step fragment of the post-ad activity.
        val presenter = injectedInPostAd(AdFinalStepFragment()).ignoredPresenter
        saveDraft(AdItem(-60).apply {
            setOriginalId(-60)
            setTitle("Sport bike")
            setCategory(12)
            setPrice("900")
            setLocationFilter(LocationFilter(1, "Capital", "capital", null, true, 1, "Capital"))
            setAuthor(Author().apply { setName("Rider"); setPhone("+10000000060") })
        })
        presenter.openStep(-60, AdType(1, "Transport", "auto"), AdFinalStepContract.View::class.java, calls)

        presenter.onNextActionClicked()
        calls.awaitAny("checkErrors", "showNoConnectionError", "showErrorDialog")
        val errors = (calls.arg("checkErrors") as JSONObject).getJSONObject("errors")
        assertEquals(listOf("description"), errors.keys().asSequence().toList())

        SafeRealm.get().realm().executeTransaction { draft(-60).setDescription("Red, 600 cc, one owner") }
        presenter.setDraftId(-60)
        presenter.onBtnFinalActionClicked()
        calls.awaitAny("openSuccessScreen", "showErrorDialog", "showNoConnectionError")
        val advert = server.store.adverts.getValue(calls.arg("openSuccessScreen") as Int)
        assertEquals(user.id, advert.userId)
        assertEquals("Sport bike", advert.data.get("title").asString)
        assertEquals("Red, 600 cc, one owner", advert.data.get("description").asString)
        assertTrue(!calls.has("showErrorDialog") && !calls.has("showNoConnectionError"))
        presenter.onDetach()
    }
}
