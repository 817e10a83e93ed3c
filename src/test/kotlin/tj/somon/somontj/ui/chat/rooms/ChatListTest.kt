/*
 * Checks the chats tab against a stub backend and a cleared Firebase Realtime Database. One
 * visible room and one hidden room are seeded, together with two unread messages from the other
 * side and one of the user's own. The test signs out of Firebase auth first, so the tab has to
 * sign in itself. It then waits for the row's counter and clears it through the long-press sheet's
 * "Mark as read". After that it adds two more messages and opens the chat. othersRead reads the
 * stored messages back, giving a store-side check to pair with each counter seen on screen.
 */
package tj.somon.somontj.ui.chat.rooms

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.model.chat.ChatAdvert
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.ChatUser
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.chat.NewChatMessage
import tj.somon.somontj.newproject.waitBeforeTap
import tj.somon.somontj.signIn
import tj.somon.somontj.snapshot
import tj.somon.somontj.ui.chat.ChatsTab

/** Job 83: the chats tab signs in to the chat store with the server's token and lists my visible rooms with their unread counts; a long press on a room, or opening it, reads it. */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    private val server = BackendServer().start()
    private lateinit var chats: ChatsTab

    @After
    fun stop() {
        chats.opened.closeAll()
        server.stop()
    }

    @Test
    fun roomsShowUnreadCountsUntilRead() {
        val me = server.signIn("+10000000083")
        val db = FirebaseDatabase.getInstance().reference.apply { setValue(null) }
        // Signing out here means the uid asserted below can only come from the sign-in the tab
        // performs with the server's token.
        FirebaseAuth.getInstance().signOut()
        val rooms = db.child("chats").child(me.id.toString())
        rooms.push().setValue(ChatRoom(advert = ChatAdvert(83, "Red bike"), seller = ChatUser(7, "Ann")))
        rooms.push().setValue(ChatRoom(advert = ChatAdvert(84, "Old sofa"), seller = ChatUser(8, "Bob"), hidden = true))
        // The path is messages / advert id / this user / seller id. Advert 83 and seller 7 match
        // the first seeded room, so these messages belong to it.
        val messages = db.child("messages").child("83").child(me.id.toString()).child("7")
        listOf("Hello", "Still for sale").forEach { text -> messages.push().setValue(NewChatMessage().apply { senderId = 7; this.text = text }) }
        // The user's own message is not counted: the counter is expected to read 2, from the other
        // side's two messages only.
        messages.push().setValue(NewChatMessage().apply { senderId = me.id; text = "Yes?" })

        chats = ChatsTab()
        // A hidden view reads as an empty string, so an empty counter means no counter is shown.
        fun View.text(id: Int) = findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
        awaitShowing({ chats.rows().keys }) { chats.rows()["Ann"]?.text(R.id.textCounter) == "2" }
        assertEquals(me.id.toString(), FirebaseAuth.getInstance().currentUser!!.uid)
        // The last-message line of this row is expected to show the advert's title.
        assertEquals("Red bike", chats.rows().getValue("Ann").text(R.id.textLastMessage))
        assertTrue("the hidden room is left out: ${chats.rows().keys}", "Bob" !in chats.rows())

        // The long press opens an action sheet in the tab's child fragment manager. Its "Mark as
        // read" row is found by its title and tapped.
        chats.rows().getValue("Ann").performLongClick()
        awaitShowing { chats.tab.childFragmentManager.fragments.any { it is RoomLongClickActionBottomSheetFragment && it.isResumed } }
        val actions = chats.tab.childFragmentManager.fragments.filterIsInstance<RoomLongClickActionBottomSheetFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvLongAction)
        (0 until actions.childCount).map { actions.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.textTitle).text.toString() == "Mark as read" }.performClick()
        awaitShowing({ chats.rows()["Ann"]?.text(R.id.textCounter) }) { chats.rows()["Ann"]?.text(R.id.textCounter) == "" }
        // Only messages from sender 7 are checked, because the user's own message is not expected
        // to be marked read.
        fun othersRead() = messages.snapshot().children.map { it.getValue(FirebaseChatMessage::class.java)!! }.filter { it.senderId == 7 }.all { it.read }
        assertTrue(othersRead())

        // Two more come; opening the chat reads them one by one, and its row then counts none.
        listOf("Hello?", "Are you there?").forEach { text -> messages.push().setValue(NewChatMessage().apply { senderId = 7; this.text = text }) }
        // The counter climbs back to 2 with no reload, so it follows live changes in the store.
        awaitShowing({ chats.rows()["Ann"]?.text(R.id.textCounter) }) { chats.rows()["Ann"]?.text(R.id.textCounter) == "2" }
        waitBeforeTap()
        chats.openRoom("Ann")
        // Opening the chat has to set read on both new messages before the row's counter empties.
        awaitShowing { othersRead() }
        awaitShowing({ chats.rows()["Ann"]?.text(R.id.textCounter) }) { chats.rows()["Ann"]?.text(R.id.textCounter) == "" }
    }
}
