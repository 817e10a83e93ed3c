package tj.somon.somontj.presentation.createadvert.category

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.ViewCalls
import tj.somon.somontj.presentation.createadvert.draft
import tj.somon.somontj.presentation.createadvert.injectedInPostAd
import tj.somon.somontj.presentation.createadvert.recordingView
import tj.somon.somontj.presentation.createadvert.saveDraft
import tj.somon.somontj.signIn

/** Job 52: the seller picks a category of the chosen rubric; once the server permits posting there, the draft takes it. */
@RunWith(RobolectricTestRunner::class)
class PickCategoryTest {
    private val server = BackendServer().start()

    /** Holds the recording view (Moxy keeps its views weakly) and what it was told. */
    private val calls = ViewCalls()

    @After
    fun stop() = server.stop()

    @Test
    fun aPermittedCategoryOfTheRubricGoesIntoTheDraft() {
        server.signIn("+10000000001")
        saveDraft(AdItem(-52).apply { setOriginalId(-52) })
        val presenter = injectedInPostAd(AdCategoryFragment()).ignorePresenter
        presenter.setDraftId(-52)
        presenter.setRubricTypeId(1)
        presenter.attachView(recordingView(AdCategoryContract.View::class.java, calls))

        presenter.onAttach()
        calls.awaitAny("setupCategoryListView", "showRetryBlock")
        assertEquals(2, (calls.arg("setupCategoryListView") as List<*>).size)

        val cars = presenter.categoryInteractor.getCategory(11).blockingGet()!!
        presenter.onCategorySelected(cars)
        calls.awaitAny("openNextScreen", "openVinScreen", "showErrorDialog")
        assertTrue(calls.has("openNextScreen"))
        assertEquals(11, draft(-52).category)
        assertEquals(1, (calls.arg("openNextScreen", 1) as AdType).id)
        presenter.detachView(presenter.attachedViews.first())
        presenter.onDetach()
    }
}
