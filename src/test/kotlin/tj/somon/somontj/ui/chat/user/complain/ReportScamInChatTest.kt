/*
 * Follows a chat started from an advert through the menu, the scam report and blocking, using a
 * stub backend and a cleared Firebase Realtime Database. The test opens the advert page and idles
 * past the page's early-tap guard. It taps the message button and opens the chat from the intent
 * the page started. The toolbar menu shows two items before the first message and four after it,
 * once the room exists in the store. "Complain" opens a bottom sheet: a blank submit must bring up
 * the server's error dialog, and a written one with "Block user" ticked is stored. Closing the
 * sheet then finishes the chat and writes a ban entry.
 */
package tj.somon.somontj.ui.chat.user.complain

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.firebase.database.FirebaseDatabase
import java.time.Duration
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitMain
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen
import tj.somon.somontj.newproject.waitBeforeTap
import tj.somon.somontj.signIn
import tj.somon.somontj.snapshot
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity
import tj.somon.somontj.ui.detail.AdActivity

/**
 * Job 87: a chat started from an advert offers, once its first message is sent, to hide it and block
 * the seller; "Complain" in its menu opens the scam report, a blank one is refused with the server's
 * error, the written one reaches the server, and closing it with "Block user" ticked blocks the other side.
 */
@RunWith(RobolectricTestRunner::class)
class ReportScamInChatTest {
    private val server = BackendServer().start()
    private val opened = OpenedActivities()

    @After
    fun stop() {
        opened.closeAll()
        server.stop()
    }

    @Test
    fun reportIsSentAndClosingBlocksTheUser() {
        val me = server.signIn("+10000000087")
        val ad = server.store.adverts.values.first { it.userId != me.id && it.status == 0 }
        val db = FirebaseDatabase.getInstance().reference.apply { setValue(null) }
        val page = opened.open(AdActivity::class.java, AdActivity.advertDetailIntent(RuntimeEnvironment.getApplication(), ad.id))
        val button = page.findViewById<View>(R.id.layoutAdButtons).findViewById<View>(R.id.btnMessage)
        awaitShowing { button.isShown }
        // The page drops a tap within two seconds of the clock's start (elapsedRealtime), which starts near 0 here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        button.performClick()
        awaitShowing { shadowOf(page).peekNextStartedActivity() != null }
        val chat = opened.open(ChatMessagesActivity::class.java, shadowOf(page).nextStartedActivity)
        val menu = chat.findViewById<Toolbar>(R.id.toolbar).menu
        fun shown() = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
        // Only visible items are compared. Before any message is sent, hiding and blocking are not
        // offered.
        assertEquals(listOf("Seller ads", "Complain"), shown())

        chat.findViewById<EditText>(R.id.etMessage).setText("Is it still available?")
        chat.findViewById<View>(R.id.btnSend).performClick()
        // The buyer's chats node exists once the first message has created the room.
        awaitMain { db.child("chats").child(me.id.toString()).snapshot().exists() }
        awaitShowing({ shown() }) { shown() == listOf("Seller ads", "Complain", "Hide chat", "Block user") }
        // performIdentifierAction fires the Complain item as a menu tap would.
        menu.performIdentifierAction(R.id.actionComplain, 0)
        awaitShowing { chat.supportFragmentManager.fragments.any { it is ComplainBottomSheetDialogFragment && it.isResumed } }
        val sheet = chat.supportFragmentManager.fragments.filterIsInstance<ComplainBottomSheetDialogFragment>().single().requireView()

        // The report is submitted blank to check that the server's refusal reaches the user.
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        // The latest dialog must be showing, and its message must equal the server's error text
        // exactly.
        awaitShowing { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Describe what happened." }
        ShadowDialog.getLatestDialog().dismiss()
        waitBeforeTap()
        sheet.findViewById<EditText>(R.id.textReport).setText("asked for my card code")
        // Ticking this box is what makes the close below block the seller.
        sheet.findViewById<CheckBox>(R.id.cbBlock).isChecked = true
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        // A successful send hides the submit button and shows the list in the sheet.
        awaitShowing { sheet.findViewById<View>(R.id.rvItems).visibility == View.VISIBLE && sheet.findViewById<View>(R.id.btnSubmit).visibility != View.VISIBLE }
        // Each stored claim is a triple whose third part holds the report text.
        assertTrue(server.store.claims.any { it.third.contains("asked for my card code") })
        // The thanks read 16dp in, as the form did.
        assertTrue(sheet.findViewById<View>(R.id.textTitle).onScreen().left >= 16 * chat.resources.displayMetrics.density)

        // Closing with the box ticked finishes the chat and writes bannedUsers / this user / the
        // advert's owner.
        sheet.findViewById<View>(R.id.btnClose).performClick()
        awaitShowing { chat.isFinishing }
        assertTrue(db.child("bannedUsers").child(me.id.toString()).child(ad.userId.toString()).snapshot().exists())
    }
}
