/*
 * Walks from an advert page to a first chat message, using a stub backend and a cleared Firebase
 * Realtime Database. The test opens the page for any active advert that belongs to another user.
 * It briefly opens the "Contact the seller" sheet to check its caption's inset, then taps the
 * message button and opens the chat from the intent the page started. It waits for the three quick
 * phrases and checks the vertical order of the chat's views. Finally it sends a message and reads
 * the store back: the message under the advert / buyer / seller path, and one room for each side.
 */
package tj.somon.somontj.ui.chat.user

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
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
import stubs.backend.BackendServer
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.assertOnOneRow
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitMain
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.signIn
import tj.somon.somontj.snapshot
import tj.somon.somontj.ui.detail.AdActivity

/** Job 84: the advert page's message button opens the chat with the advert's quick phrases; the first message opens the chat for both sides and is stored. */
@RunWith(RobolectricTestRunner::class)
class ChatAboutAdvertTest {
    private val server = BackendServer().start()
    private val opened = OpenedActivities()

    @After
    fun stop() {
        opened.closeAll()
        server.stop()
    }

    @Test
    fun theFirstMessageCreatesTheRoomsAndIsStored() {
        val me = server.signIn("+10000000084").apply { name = "Tom" }
        // Any advert with status 0 that belongs to another user will do. first throws if the stub
        // store has none.
        val ad = server.store.adverts.values.first { it.userId != me.id && it.status == 0 }
        val db = FirebaseDatabase.getInstance().reference.apply { setValue(null) }
        // The advert page the app opens by default.
        val page = opened.open(AdActivity::class.java, AdActivity.advertDetailIntent(RuntimeEnvironment.getApplication(), ad.id))
        val button = page.findViewById<View>(R.id.layoutAdButtons).findViewById<View>(R.id.btnMessage)
        awaitShowing { button.isShown }
        // The bar's "Contact the seller" sheet sets its caption off the sheet's edges.
        page.findViewById<View>(R.id.btnContactSeller).performClick()
        // This is a lambda so that each poll looks the fragment up again by its tag, since it is
        // null until the sheet is added.
        val sheet = { page.supportFragmentManager.findFragmentByTag("author_sheet") as? DialogFragment }
        awaitShowing { sheet()?.view?.isShown == true }
        // The caption is taken as the sheet view's first child. A left and top above zero show it
        // is inset from the sheet's edges.
        val caption = (sheet()!!.requireView() as ViewGroup).getChildAt(0) as TextView
        assertTrue("${caption.text} at ${caption.left},${caption.top}", caption.text.isNotEmpty() && caption.left > 0 && caption.top > 0)
        // The sheet is dismissed so that the message button below it can be tapped.
        sheet()!!.dismiss()
        button.performClick()
        awaitShowing { shadowOf(page).peekNextStartedActivity() != null }
        // The chat is opened by hand from the intent the page started, and OpenedActivities keeps
        // it for closeAll.
        val activity = opened.open(ChatMessagesActivity::class.java, shadowOf(page).nextStartedActivity)
        // The phrases are asked for a second after the screen shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The phrases are fetched for this advert, and the stub gives three.
        awaitMain { activity.findViewById<RecyclerView>(R.id.rvSuggested).adapter?.itemCount == 3 }
        // The phrases scroll in one row under their header, leaving the messages room below the deal banner.
        assertSeenInOrder(activity, R.id.chatBannerView, R.id.rvItems, R.id.textSuggestedHeader, R.id.rvSuggested, R.id.etMessage)
        val phrases = activity.findViewById<RecyclerView>(R.id.rvSuggested)
        // The first two phrases share a row, which shows the list scrolls sideways rather than
        // wrapping.
        assertOnOneRow(phrases.getChildAt(0), phrases.getChildAt(1))
        val list = activity.findViewById<View>(R.id.rvItems)
        // 64dp is the least height the message list must keep once the banner and the phrases take
        // their space.
        assertTrue("the messages are ${list.height} px tall", list.height >= 64 * activity.resources.displayMetrics.density)

        activity.findViewById<EditText>(R.id.etMessage).setText("Is it still available?")
        activity.findViewById<View>(R.id.btnSend).performClick()
        // Messages are keyed advert id / buyer id / seller id, where the seller is the advert's
        // owner.
        val messages = db.child("messages").child(ad.id.toString()).child(me.id.toString()).child(ad.userId.toString())
        awaitMain { messages.snapshot().children.toList().isNotEmpty() }
        // single checks that exactly one message was stored.
        val sent = messages.snapshot().children.single().getValue(FirebaseChatMessage::class.java)!!
        assertEquals("Is it still available?", sent.text)
        assertEquals(me.id, sent.senderId)
        // The first message creates a room on both sides: the buyer's names the seller, and the
        // seller's names the buyer as customer.
        val myRoom = db.child("chats").child(me.id.toString()).snapshot().children.single().getValue(ChatRoom::class.java)!!
        assertEquals(ad.id, myRoom.advert.id)
        assertEquals(ad.userId, myRoom.seller!!.id)
        val sellerRoom = db.child("chats").child(ad.userId.toString()).snapshot().children.single().getValue(ChatRoom::class.java)!!
        assertEquals(me.id, sellerRoom.customer!!.id)
    }
}
