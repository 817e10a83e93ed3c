/*
 * Tests message translation in a chat opened from the chats tab. One room and one message from the
 * other side are seeded in a cleared Firebase Realtime Database. The translate icon on that
 * message's row opens a bottom sheet listing the language choices. Tapping a language asks the
 * stub server for a translation, which the sheet shows in its textMessage view, and "Show
 * original" brings the written text back. Along the way the test checks the list's inset, its
 * entries and their order, and the colour contrast of the selected chip against the others and of
 * its label on its fill.
 */
package tj.somon.somontj.ui.chat.translate

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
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
import tj.somon.somontj.onScreen
import tj.somon.somontj.model.chat.ChatAdvert
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.ChatUser
import tj.somon.somontj.model.chat.NewChatMessage
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.chat.ChatsTab

/** Job 86: the translate button beside a message opens the languages; the server translates the message into the tapped one, and "Show original" shows it as written. */
@RunWith(RobolectricTestRunner::class)
class TranslateChatMessageTest {
    private val server = BackendServer().start()
    private lateinit var chats: ChatsTab

    @After
    fun stop() {
        chats.opened.closeAll()
        server.stop()
    }

    @Test
    fun theMessageComesBackInTheChosenLanguage() {
        val me = server.signIn("+10000000086")
        val db = FirebaseDatabase.getInstance().reference.apply { setValue(null) }
        // The message path (advert 86, this user, sender 7) matches the seeded room's advert and
        // seller, so opening that room lists this message.
        db.child("messages").child("86").child(me.id.toString()).child("7").push().setValue(NewChatMessage().apply { senderId = 7; text = "Привет" })
        db.child("chats").child(me.id.toString()).push().setValue(ChatRoom(advert = ChatAdvert(86, "Red bike"), seller = ChatUser(7, "Ann")))
        chats = ChatsTab()
        val chat = chats.openRoom("Ann")

        val messages = chat.findViewById<RecyclerView>(R.id.rvItems)
        // This returns null until the row is bound and its translate icon is visible, so the wait
        // below can call it again and again.
        fun translateButton() = (0 until messages.childCount).map { messages.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.textMessage)?.text?.toString() == "Привет" }
            ?.findViewById<View>(R.id.iconTranslate)?.takeIf { it.visibility == View.VISIBLE }
        awaitShowing { translateButton() != null }
        translateButton()!!.performClick()
        awaitShowing { chat.supportFragmentManager.fragments.any { it is TranslateBottomSheetFragment && it.isResumed } }
        val sheet = chat.supportFragmentManager.fragments.filterIsInstance<TranslateBottomSheetFragment>().single().requireView()
        val languages = sheet.findViewById<RecyclerView>(R.id.rvItems)
        // single throws if the language is missing or listed twice, which also enforces the rule
        // that each choice appears once.
        fun tap(language: String) = (0 until languages.childCount).map { languages.getChildAt(it) as TextView }
            .single { it.text.toString() == language }.performClick()
        fun shown() = sheet.findViewById<TextView>(R.id.textMessage).text.toString()
        // The sheet's list fills asynchronously, so its children are read only after at least one
        // exists.
        awaitShowing { languages.childCount > 0 }
        // The languages start 16dp in, as the message below them.
        assertTrue(languages.getChildAt(0).onScreen().left >= 16 * chat.resources.displayMetrics.density)
        // Each choice shows once: the app's own "Show original", then the server's languages.
        assertEquals(3, languages.adapter!!.itemCount)
        // The adapter holds three entries, but only the first two are checked by name: the app's
        // own choice first, then the server's first language.
        assertEquals(listOf("Show original", "English"), (0..1).map { (languages.getChildAt(it) as TextView).text.toString() })

        tap("English")
        // The stub's reply is compared as a whole, so this also checks that the message sent was
        // the original text.
        awaitShowing({ shown() }) { shown() == "[en] Привет" }
        // The chosen language reads as chosen: its chip stands out from the others, its label readable on it.
        fun chip(language: String) = (0 until languages.childCount).map { languages.getChildAt(it) as Chip }.single { it.text.toString() == language }
        // A chip's background for its current state may be translucent, so it is composited over
        // white before contrast is measured.
        fun fill(chip: Chip) = ColorUtils.compositeColors(chip.chipBackgroundColor!!.getColorForState(chip.drawableState, 0), Color.WHITE)
        awaitShowing { chip("English").isSelected }
        val (chosen, other) = fill(chip("English")) to fill(chip("Show original"))
        // The chosen fill must differ from another chip's fill by a contrast ratio of at least 3,
        // and the label must reach 4.5 on the chosen fill.
        assertTrue("chosen ${Integer.toHexString(chosen)}, other ${Integer.toHexString(other)}", ColorUtils.calculateContrast(chosen, other) >= 3)
        assertTrue(ColorUtils.calculateContrast(chip("English").currentTextColor, chosen) >= 4.5)
        // Switching back needs no server answer: the original text must return.
        tap("Show original")
        awaitShowing({ shown() }) { shown() == "Привет" }
    }
}
