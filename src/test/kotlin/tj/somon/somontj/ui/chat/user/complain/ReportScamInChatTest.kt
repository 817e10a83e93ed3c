package tj.somon.somontj.ui.chat.user.complain

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.firebase.database.FirebaseDatabase
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.model.chat.ChatAdvert
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.ChatUser
import tj.somon.somontj.newproject.waitBeforeTap
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.chat.ChatsTab
import tj.somon.somontj.snapshot

/**
 * Job 87: "Complain" in the chat's menu opens the scam report; a blank one is refused with the
 * server's error, the written one reaches the server, and closing it with "Block user" ticked
 * blocks the other side.
 */
@RunWith(RobolectricTestRunner::class)
class ReportScamInChatTest {
    private val server = BackendServer().start()
    private lateinit var chats: ChatsTab

    @After
    fun stop() {
        chats.opened.closeAll()
        server.stop()
    }

    @Test
    fun reportIsSentAndClosingBlocksTheUser() {
        val me = server.signIn("+10000000087")
        val db = FirebaseDatabase.getInstance().reference.apply { setValue(null) }
        db.child("chats").child(me.id.toString()).push().setValue(ChatRoom(advert = ChatAdvert(87, "Red bike"), seller = ChatUser(7, "Ann")))
        chats = ChatsTab()
        val chat = chats.openRoom("Ann")
        val menu = chat.findViewById<Toolbar>(R.id.toolbar).menu
        assertEquals(listOf("Seller ads", "Complain", "Hide chat", "Block user"), (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() })
        menu.performIdentifierAction(R.id.actionComplain, 0)
        awaitShowing { chat.supportFragmentManager.fragments.any { it is ComplainBottomSheetDialogFragment && it.isResumed } }
        val sheet = chat.supportFragmentManager.fragments.filterIsInstance<ComplainBottomSheetDialogFragment>().single().requireView()

        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        awaitShowing { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Describe what happened." }
        ShadowDialog.getLatestDialog().dismiss()
        waitBeforeTap()
        sheet.findViewById<EditText>(R.id.textReport).setText("asked for my card code")
        sheet.findViewById<CheckBox>(R.id.cbBlock).isChecked = true
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        awaitShowing { sheet.findViewById<View>(R.id.rvItems).visibility == View.VISIBLE && sheet.findViewById<View>(R.id.btnSubmit).visibility != View.VISIBLE }
        assertTrue(server.store.claims.any { it.third.contains("asked for my card code") })

        sheet.findViewById<View>(R.id.btnClose).performClick()
        awaitShowing { chat.isFinishing }
        assertTrue(db.child("bannedUsers").child(me.id.toString()).child("7").snapshot().exists())
    }
}
