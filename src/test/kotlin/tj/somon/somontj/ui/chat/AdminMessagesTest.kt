/*
 * Drives the support chat end to end against a stub backend and the Firebase Realtime Database.
 * Each test signs in, clears the database root, seeds messages under the signed-in user's id, and
 * then opens the chat through ChatsTab by the admin's row title. The first test checks three
 * things: personal and mass messages are listed, every personal message gets its read flag, and a
 * mass-message view is recorded. It then checks that a typed answer lands in the same personal
 * node and is shown. The second test leaves and comes back while the progress shows. The private
 * shown helper turns the list's attached rows into their message texts.
 */
package tj.somon.somontj.ui.chat

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import tj.somon.somontj.awaitMain
import tj.somon.somontj.awaitShowing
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
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.chat.NewChatMessage
import tj.somon.somontj.signIn
import tj.somon.somontj.snapshot

/** Job 88: the support chat, opened from its row in the chats tab, shows my personal and the mass messages, marks them read, and sends my answer to support. */
@RunWith(RobolectricTestRunner::class)
class AdminMessagesTest {
    /**
     * A new server is started for each test instance, and the After method stops it.
     */
    private val server = BackendServer().start()
    private lateinit var chats: ChatsTab

    @After
    fun stop() {
        // This runs after each test and relies on the test having assigned chats.
        chats.opened.closeAll()
        server.stop()
    }

    @Test
    fun messagesAreShownMarkedReadAndAnswered() {
        val me = server.signIn("+10000000088")
        // Setting the root to null drops anything earlier tests wrote, so the counts asserted
        // below come only from the data seeded here.
        val db = FirebaseDatabase.getInstance().reference.apply { setValue(null) }
        val mine = db.child("adminMessages").child(me.id.toString()).child("messages")
        // Sender 0 marks these two as coming from support. They go under this user's own messages
        // node.
        listOf("Your advert was approved", "Please add photos").forEach { text -> mine.push().setValue(NewChatMessage().apply { senderId = 0; this.text = text }) }
        db.child("adminMassMessages").child("messages").push().setValue(NewChatMessage().apply { senderId = 0; text = "New year sale" })

        chats = ChatsTab()
        val activity = chats.openRoom(RuntimeEnvironment.getApplication().getString(R.string.admin_name), AdminMessagesActivity::class.java)
        // The list is drawn once the progress has been shown for two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fun shown() = shown(activity)
        awaitMain { shown().containsAll(listOf("Your advert was approved", "Please add photos", "New year sale")) }
        // Opening the chat is expected to set read on every personal message. The !! assumes each
        // child deserialises to a message.
        awaitMain { mine.snapshot().children.all { it.getValue(FirebaseChatMessage::class.java)!!.read } }
        // The views entry under this user's id holds a number, and any value above zero counts as
        // the mass messages having been seen.
        assertTrue((db.child("adminMassMessages").child("views").child(me.id.toString()).snapshot().value as Number).toLong() > 0)

        activity.findViewById<EditText>(R.id.etMessage).setText("Done, thanks")
        activity.findViewById<View>(R.id.btnSend).performClick()
        // The two seeded messages plus the answer make three children, which proves the answer is
        // stored in this same personal node.
        awaitMain { mine.snapshot().children.toList().size == 3 }
        // The seeded messages have sender 0, so single finds the one written by this user and
        // fails if there are none or several.
        val answer = mine.snapshot().children.map { it.getValue(FirebaseChatMessage::class.java)!! }.single { it.senderId == me.id }
        assertEquals("Done, thanks", answer.text)
        awaitMain { "Done, thanks" in shown() }
    }

    /** Leaving the support chat before its progress hides, then coming back: the progress still hides and shows the messages. */
    @Test
    fun messagesShowAfterLeavingWhileTheProgressShows() {
        val me = server.signIn("+10000000088")
        val db = FirebaseDatabase.getInstance().reference.apply { setValue(null) }
        db.child("adminMessages").child(me.id.toString()).child("messages").push()
            .setValue(NewChatMessage().apply { senderId = 0; text = "Your advert was approved" })

        chats = ChatsTab()
        val activity = chats.openRoom(RuntimeEnvironment.getApplication().getString(R.string.admin_name), AdminMessagesActivity::class.java)
        // The activity is left and reopened while its progress is still showing, before any idling
        // lets it hide.
        chats.opened.leaveAndReturn(activity)
        val progress = activity.findViewById<View>(R.id.progress)
        awaitShowing({ "progress shown: ${progress.isShown}, rows: ${shown(activity)}" }) {
            !progress.isShown && "Your advert was approved" in shown(activity)
        }
    }

    /**
     * Only rows the RecyclerView has attached are read, so messages scrolled out of view are
     * missing. mapNotNull skips rows that have no textMessage view.
     */
    private fun shown(activity: AdminMessagesActivity) = activity.findViewById<RecyclerView>(R.id.rvItems).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.textMessage)?.text?.toString() }
    }
}
