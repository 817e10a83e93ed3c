package tj.somon.somontj.ui.chat.translate

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.firebase.database.FirebaseDatabase
import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.hiltComponentOf
import tj.somon.somontj.model.chat.NewChatMessage
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.chat.common.MessageModel
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel

/** Job 86: a chat message is translated by the server into the chosen language, and "original" shows it as written. */
@RunWith(RobolectricTestRunner::class)
class TranslateChatMessageTest {
    private val server = BackendServer().start()
    private val store = ViewModelStore()

    @After
    fun stop() {
        store.clear()
        server.stop()
    }

    @Test
    fun theMessageComesBackInTheChosenLanguage() {
        val me = server.signIn("+10000000086")
        val message = FirebaseDatabase.getInstance().reference.apply { setValue(null) }
            .child("messages").child("86").child(me.id.toString()).child("7").push()
        message.setValue(NewChatMessage().apply { senderId = 7; text = "Привет" })

        val fragment = TranslateBottomSheetFragment()
        (hiltComponentOf(fragment) as TranslateBottomSheetFragment_GeneratedInjector).injectTranslateBottomSheetFragment(fragment)
        val vm = ViewModelProvider(store, fragment.factory.get())[TranslateViewModel::class.java]
        awaitMain { vm.languages.value.orEmpty().any { it.key == "en" } }
        val model = TranslateModel(advertId = 86, sellerId = 7, customerId = me.id, message = MessageModel(message.key!!, "Привет", 0, 7, false))
        var failed = false
        vm.translateChatMessage(vm.languages.value!!.first { it.key == "en" }, model) { failed = true }
        awaitMain { vm.translateDescription.value != null || failed }
        assertEquals("[en] Привет", vm.translateDescription.value)

        vm.translateChatMessage(vm.languages.value!!.first { it.isOrigin }, model) { failed = true }
        awaitMain { vm.translateDescription.value == "Привет" }
    }
}
