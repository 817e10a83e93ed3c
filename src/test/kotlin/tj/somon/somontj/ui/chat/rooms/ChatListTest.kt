package tj.somon.somontj.ui.chat.rooms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.hiltComponentOf
import tj.somon.somontj.model.chat.ChatAdvert
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.ChatUser
import tj.somon.somontj.model.chat.NewChatMessage
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.chat.adapter.RoomItem

/** Job 83: the chat list signs in to the chat store with the server's token and shows my visible rooms with their unread counts. */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    private val server = BackendServer().start()
    private val store = ViewModelStore()

    @After
    fun stop() {
        store.clear()
        server.stop()
    }

    @Test
    fun roomsShowUnreadCountsUntilRead() {
        val me = server.signIn("+10000000083")
        val db = FirebaseDatabase.getInstance().reference.apply { setValue(null) }
        FirebaseAuth.getInstance().signOut()
        val chats = db.child("chats").child(me.id.toString())
        chats.push().setValue(ChatRoom(advert = ChatAdvert(83, "Red bike"), seller = ChatUser(7, "Ann")))
        chats.push().setValue(ChatRoom(advert = ChatAdvert(84, "Old sofa"), seller = ChatUser(8, "Bob"), hidden = true))
        val messages = db.child("messages").child("83").child(me.id.toString()).child("7")
        listOf("Hello", "Still for sale").forEach { text -> messages.push().setValue(NewChatMessage().apply { senderId = 7; this.text = text }) }
        messages.push().setValue(NewChatMessage().apply { senderId = me.id; text = "Yes?" })

        val fragment = RoomFragment()
        (hiltComponentOf(fragment) as RoomFragment_GeneratedInjector).injectRoomFragment(fragment)
        val vm = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = fragment.factory.create() as T
        })[RoomViewModel::class.java]
        fun rooms() = vm.peekItems().value.orEmpty().filterIsInstance<RoomItem>()
        vm.start()
        awaitMain { rooms().isNotEmpty() && rooms().single().unreadMessagesCount == 2 }
        assertEquals(me.id.toString(), FirebaseAuth.getInstance().currentUser!!.uid)
        assertEquals("Red bike", rooms().single().room.advert.title)

        vm.markAsRead(rooms().single().room)
        awaitMain { rooms().single().unreadMessagesCount == 0 }
    }
}
