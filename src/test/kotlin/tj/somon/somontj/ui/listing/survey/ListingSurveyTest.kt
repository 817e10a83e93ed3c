/*
 * Covers ListingSurveySheetFragment in two places. One test searches "toyota" from the home tab
 * and waits for the sheet inside the listing's listingContent child fragment. It then picks the
 * smile tagged 4, sends, writes a comment and sends again, and reads both answers from the stub
 * server. The other signs in, opens the first advert of rubric 21 in AdActivity, opens and closes
 * its price statistics, and waits for the sheet in that activity's fragment manager.
 */
package tj.somon.somontj.ui.listing.survey

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import com.syverix.presentation.statistic.RealEstateStatisticFragment
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.openAdvertFromApp
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.listing.HomeTab
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.awaitShown
import tj.somon.somontj.ui.listing.awaitText
import tj.somon.somontj.ui.listing.tapView
import tj.somon.somontj.ui.menu.signIn

/**
 * Job 25: a text search with few results asks the listing survey; the chosen smile and the comment
 * reach the server. A flat's page asks it too, once its price statistics close.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ListingSurveyTest {
    private val server = BackendServer().start()
    /**
     * Nullable because only the search test makes a home tab; stop closes it only when one is set.
     */
    private var home: HomeTab? = null
    /**
     * Activities opened through screens are closed together by closeAll in stop.
     */
    private val screens = OpenedActivities()

    @After
    fun stop() {
        home?.close()
        screens.closeAll()
        server.stop()
    }

    @Test
    fun theAnswersReachTheServer() {
        // Kept in the field at once so stop closes it even if a check below fails.
        val home = HomeTab(server).also { this.home = it }
        val field = home.openSearch().requireView().findViewById<EditText>(R.id.searchEditText)
        field.setText("toyota")
        // The search is submitted with the IME search action, as a keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = home.await<ListingFragment>()
        awaitText({ results.requireView() }, "Toyota Corolla 2015")

        // The sheet belongs to the fragment in listingContent, not to ListingFragment itself, so
        // it is awaited in that child's fragment manager.
        val list = results.childFragmentManager.findFragmentById(R.id.listingContent)!!
        val sheet = awaitShown<ListingSurveySheetFragment>(list.childFragmentManager)
        awaitText({ sheet.requireView() }, "Did you find what you were looking for?")
        // The question comes above its answers.
        sheet.requireView().run { assertTrue(findViewById<View>(R.id.textLabel).bottom <= findViewById<View>(R.id.radioSmiles).top) }
        // Smiles are found by their view tag; "4" is also the first answer the server is expected
        // to hold.
        sheet.requireView().findViewWithTag<RadioButton>("4").performClick()
        tapView({ sheet.requireView() }, "Send")
        awaitText({ sheet.requireView() }, "What could we do better?")
        // The comment field is polled because it may be added to the view only after the second
        // question's text shows.
        awaitShowing { sheet.requireView().findViewById<EditText>(R.id.editComment) != null }
        sheet.requireView().findViewById<EditText>(R.id.editComment).setText("More photos")
        tapView({ sheet.requireView() }, "Send")

        // One answer is stored for each Send. The third element of each entry holds the JSON whose
        // "answer" field is compared.
        awaitShowing { server.store.surveyAnswers.size == 2 }
        assertEquals(listOf("4", "More photos"), server.store.surveyAnswers.map { it.third.get("answer").asString })
    }

    @Test
    fun theFlatsPageAsksTheSurveyAfterItsStatistics() {
        signIn(server, "+10000000002")
        // The first stored advert with rubric 21 is the one opened.
        val page = openAdvertFromApp(screens, AdActivity::class.java, server.store.adverts.values.first { it.rubric == 21 }.id)
        val card = page.findViewById<View>(R.id.iconStatisticBackground)
        awaitShowing { card.isShown }
        card.performClick()
        // The user closes the statistics with the back key.
        @Suppress("DEPRECATION")
        awaitShown<RealEstateStatisticFragment>(page.supportFragmentManager).requireDialog().onBackPressed()

        // The sheet is awaited in the activity's fragment manager, the same one that held the
        // statistics dialog.
        val sheet = awaitShown<ListingSurveySheetFragment>(page.supportFragmentManager)
        awaitText({ sheet.requireView() }, "Did you find what you were looking for?")
    }
}
