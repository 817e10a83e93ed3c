/*
 * Opens the first advert's redesigned page, raises the report sheet through the view model and
 * picks a reason by its slug in the sheet's list. reportSheet also checks the sheet's title, hint,
 * vertical order and reason alignment before it clicks the option. The tests then type a comment:
 * one submits it and reads the claim back from the server store, and the other checks the length
 * rule that enables Send.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.ui.detail.ClaimBottomSheetFragment
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen
import tj.somon.somontj.ui.menu.signIn

/** Job 32: reporting an advert from its page sends the chosen reason and the user's text to the server. */
@RunWith(RobolectricTestRunner::class)
class ReportAdvertTest {
    private val server = BackendServer().start()
    private var page: AdvertPage? = null

    @After
    fun stop() {
        page?.close()
        server.stop()
    }

    /** Opens the page of the first advert, taps report and picks the reason [slug] in the sheet. */
    private fun reportSheet(slug: String): ClaimBottomSheetFragment {
        // Stores the page in the field so stop() closes it even if an assertion below fails.
        val page = AdvertPage(server.store.adverts.values.first().id).also { page = it }
        page.viewModel.processUIEvent(AdvertDetailRedesignEvent.OnComplainClick)
        lateinit var sheet: ClaimBottomSheetFragment
        // Waits for the sheet to be resumed and not just added, so its view and list exist.
        awaitShowing {
            page.activity.supportFragmentManager.fragments.filterIsInstance<ClaimBottomSheetFragment>().firstOrNull()
                ?.takeIf { it.isResumed }?.also { sheet = it } != null
        }
        val reasons = sheet.requireView().findViewById<RecyclerView>(R.id.rvItems)
        // The sheet's rows follow the store's claimReasons order, so the slug's position there is
        // its adapter position.
        val index = server.store.claimReasons.indexOfFirst { it.first == slug }
        // Waits until the row at that position is laid out and bound, since the list fills in
        // after the sheet shows.
        awaitShowing({ reasons.childCount }) { reasons.findViewHolderForAdapterPosition(index) != null }
        val option = reasons.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<CompoundButton>(R.id.cbReportTitle)
        // The sheet reads its title on its bar, then the reasons 16dp in, the hinted comment and Send.
        val view = sheet.requireView()
        val bar = view.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(sheet.getString(R.string.advert_report), bar.title)
        assertEquals(sheet.getString(R.string.report_comment_hint), view.findViewById<TextInputLayout>(R.id.textInputLayout).hint)
        assertSeenInOrder(bar, reasons, view.findViewById(R.id.textInputLayout), view.findViewById(R.id.btnSubmit))
        // The radio's circle, which its drawable insets 6dp, lines up 16dp in with the title and the comment.
        assertTrue(option.onScreen().left >= 10 * option.resources.displayMetrics.density)
        // The row's label is the reason's second element, its display text.
        assertEquals(server.store.claimReasons[index].second, option.text.toString())
        option.performClick()
        return sheet
    }

    @Test
    fun reportWithAReasonAndTextIsStoredOnTheServer() {
        val phone = "+10000000032"
        signIn(server, phone)
        val ad = server.store.adverts.values.first()
        val sheet = reportSheet("sold")
        val text = "The seller says it was sold last week."
        sheet.requireView().findViewById<EditText>(R.id.textReport).setText(text)
        sheet.requireView().findViewById<Button>(R.id.btnSubmit).performClick()

        awaitShowing({ server.store.claims }) { server.store.claims.isNotEmpty() }
        val user = server.store.users.values.single { it.phone == phone }
        // The server stores one claim as (advert id, user id, "slug: text"), here "sold: The
        // seller says it was sold last week.".
        assertEquals(listOf(Triple(ad.id, user.id, "sold: $text")), server.store.claims)
    }

    @Test
    fun submitNeedsTwentyCharactersBesideSpaces() {
        signIn(server, null)
        val sheet = reportSheet("other")
        val submit = sheet.requireView().findViewById<Button>(R.id.btnSubmit)
        // 23 characters raw but 19 once the outer spaces are trimmed, so Send stays off.
        sheet.requireView().findViewById<EditText>(R.id.textReport).setText("  Nineteen characters  ")
        assertFalse(submit.isEnabled)
        // 24 raw and 20 trimmed: the button turns on at 20. Both strings are above 20 raw, so only
        // the trimmed length explains the switch.
        sheet.requireView().findViewById<EditText>(R.id.textReport).setText("  Twenty characters ok  ")
        assertTrue(submit.isEnabled)
    }
}
