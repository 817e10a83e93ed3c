package tj.somon.somontj.ui.listing.survey

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.listing.HomeTab
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.awaitShown
import tj.somon.somontj.ui.listing.awaitText
import tj.somon.somontj.ui.listing.tapView

/** Job 25: a text search with few results asks the listing survey; the chosen smile and the comment reach the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ListingSurveyTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab

    @After
    fun stop() {
        home.close()
        server.stop()
    }

    @Test
    fun theAnswersReachTheServer() {
        // The sheet shows at most once in 3 s of the device's clock, by a time that the process keeps: a new one has shown none.
        ListingSurveySheetFragment::class.java.getDeclaredField("lastTimeShown").apply { isAccessible = true }.setLong(null, 0L)
        home = HomeTab(server)
        val field = home.openSearch().requireView().findViewById<EditText>(R.id.searchEditText)
        field.setText("toyota")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = home.await<ListingFragment>()
        awaitText({ results.requireView() }, "Toyota Corolla 2015")

        val list = results.childFragmentManager.findFragmentById(R.id.listingContent)!!
        val sheet = awaitShown<ListingSurveySheetFragment>(list.childFragmentManager)
        awaitText({ sheet.requireView() }, "Did you find what you were looking for?")
        sheet.requireView().findViewWithTag<RadioButton>("4").performClick()
        tapView({ sheet.requireView() }, "Send")
        awaitText({ sheet.requireView() }, "What could we do better?")
        awaitShowing { sheet.requireView().findViewById<EditText>(R.id.editComment) != null }
        sheet.requireView().findViewById<EditText>(R.id.editComment).setText("More photos")
        tapView({ sheet.requireView() }, "Send")

        awaitShowing { server.store.surveyAnswers.size == 2 }
        assertEquals(listOf("4", "More photos"), server.store.surveyAnswers.map { it.third.get("answer").asString })
    }
}
