package tj.somon.somontj.ui.chat.common

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.ui.chat.adapter.AdminImageMessageItem
import tj.somon.somontj.ui.chat.adapter.AdminMessageItem
import tj.somon.somontj.ui.chat.adapter.BaseMessageItem
import tj.somon.somontj.ui.chat.adapter.MessageImageItem
import tj.somon.somontj.ui.chat.adapter.MessageItem
import tj.somon.somontj.ui.chat.adapter.MyMessageImageItem
import tj.somon.somontj.ui.chat.adapter.MyMessageItem

/** Which bubble a chat message becomes: own or the other side's, text or image, or the admin's. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageRoutingTest {
    private val factory = ChatMessageFactory(RuntimeEnvironment.getApplication().resources)

    private fun item(text: String, senderId: Int, type: String = ""): BaseMessageItem<*> =
        factory.createMessageItem(7, "m1", FirebaseChatMessage(text = text, senderId = senderId, type = type), false) {}

    @Test
    fun eachMessageGetsItsBubble() {
        assertEquals(MyMessageItem::class, item("Hello", 7)::class)
        assertEquals(MessageItem::class, item("Hello", 9)::class)

        // A text that is only an http image address is shown as that image.
        val ownPhoto = item("https://cdn.example/p/1.webp", 7)
        assertEquals(MyMessageImageItem::class, ownPhoto::class)
        assertEquals("https://cdn.example/p/1.webp", ownPhoto.message.image?.origin)
        assertEquals(MessageImageItem::class, item("http://cdn.example/p/2.jpeg", 9)::class)
        // Not an image address: another file type, or no http scheme.
        assertEquals(MessageItem::class, item("https://cdn.example/doc.pdf", 9)::class)
        assertEquals(MyMessageItem::class, item("cdn.example/p/1.png", 7)::class)

        // The "image" type makes an image bubble whatever the text; the type match is exact.
        assertEquals(MessageImageItem::class, item("", 9, "image")::class)
        assertEquals(MyMessageImageItem::class, item("", 7, "image")::class)
        assertEquals(MessageItem::class, item("Photo", 9, "Image")::class)

        // Sender 0 and the "system message" type come from the admin.
        assertEquals(AdminMessageItem::class, item("Your advert is live", 0)::class)
        assertEquals(AdminMessageItem::class, item("Your advert is live", 9, "system message")::class)
        // The admin's markup is read: an [img] code makes it an image message.
        assertEquals(AdminImageMessageItem::class, item("[b]Sale[/b]\n[img]https://cdn.example/a.png[/img]", 0)::class)
    }
}
