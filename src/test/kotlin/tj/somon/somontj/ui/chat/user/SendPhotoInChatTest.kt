/*
 * Checks that a gallery photo sent in a chat reaches the stub server and the Firebase Realtime
 * Database. A room with another user's advert is seeded, and a small JPEG is written to the cache
 * so the picker's result can point at a real file. grantAndGetNext stands in for the system's
 * permission dialog. It answers each permission request the chat started with every permission
 * granted and hands back the first started activity that is not a permission request. The test
 * taps add image and then the gallery source, returns the file from the gallery activity, and
 * checks the stored image message against the upload the server recorded.
 */
package tj.somon.somontj.ui.chat.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.google.firebase.database.FirebaseDatabase
import com.sangcomz.fishbun.FishBunActivity
import java.io.File
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubs.backend.BackendServer
import tj.somon.somontj.awaitMain
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen
import tj.somon.somontj.model.chat.ChatAdvert
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.ChatUser
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.signIn
import tj.somon.somontj.snapshot
import tj.somon.somontj.ui.chat.ChatsTab

/** Job 85: in a chat opened from the chats tab, a photo picked from the gallery is uploaded to the server and sent as an image message. */
@RunWith(RobolectricTestRunner::class)
class SendPhotoInChatTest {
    private val server = BackendServer().start()
    private lateinit var chats: ChatsTab

    @After
    fun stop() {
        chats.opened.closeAll()
        server.stop()
    }

    private companion object {
        /**
         * This is the extra key under which a permission request intent carries its permission
         * names, and under which the granted result returns them.
         */
        const val PERMISSIONS = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    }

    @Test
    fun thePickedPhotoIsUploadedAndSent() {
        val me = server.signIn("+10000000085").apply { name = "Tom" }
        val ad = server.store.adverts.values.first { it.userId != me.id && it.status == 0 }
        val db = FirebaseDatabase.getInstance().reference.apply { setValue(null) }
        db.child("chats").child(me.id.toString()).push().setValue(ChatRoom(advert = ChatAdvert(ad.id, "Red bike"), seller = ChatUser(ad.userId, "Ann")))
        // A 40 × 30 bitmap is saved as a JPEG at quality 90, so the upload has real image bytes to
        // send.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        chats = ChatsTab()
        val chat = chats.openRoom("Ann")

        // Permission requests are granted as the system's dialog grants them; the first other request is returned.
        fun grantAndGetNext(): ShadowActivity.IntentForResult? {
            while (true) {
                // null means nothing more was started. Any intent without permission names is
                // returned as the next real request.
                val next = shadowOf(chat).nextStartedActivityForResult ?: return null
                val names = next.intent.getStringArrayExtra(PERMISSIONS) ?: return next
                // The IntArray of zeros is PackageManager.PERMISSION_GRANTED for every requested
                // name.
                shadowOf(chat).receiveResult(next.intent, Activity.RESULT_OK,
                    Intent().putExtra(PERMISSIONS, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size)))
            }
        }
        // This grants whatever the chat asked for on opening. A non-permission request found here
        // is discarded.
        grantAndGetNext()
        chat.findViewById<View>(R.id.addImage).performClick()
        awaitShowing { chat.supportFragmentManager.fragments.any { it is SourceChooserFragment && it.isResumed } }
        val source = chat.supportFragmentManager.fragments.filterIsInstance<SourceChooserFragment>().single().requireView()
        // The sources are rows to tap, their words 16dp in.
        val dp = chat.resources.displayMetrics.density
        for (row in listOf(R.id.textCreatePhoto, R.id.textGallery).map { source.findViewById<View>(it) }) {
            // The text's start is the row's left edge plus its start padding, and it must be at
            // least 16dp in. The height must be at least 48dp.
            assertTrue(row.height >= 48 * dp && row.onScreen().left + row.paddingStart >= 16 * dp)
        }
        source.findViewById<View>(R.id.textGallery).performClick()
        // Tapping the gallery may first ask for permissions, so those are granted before the
        // gallery request is returned.
        val gallery = grantAndGetNext()
        assertEquals(FishBunActivity::class.java.name, gallery!!.intent.component?.className)
        // The result puts the photo's file Uri under intent_path, the extra the picker's result is
        // read from.
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("intent_path", arrayListOf(Uri.fromFile(photo))))

        val messages = db.child("messages").child(ad.id.toString()).child(me.id.toString()).child(ad.userId.toString())
        awaitMain { messages.snapshot().children.toList().isNotEmpty() }
        val sent = messages.snapshot().children.single().getValue(FirebaseChatMessage::class.java)!!
        // single checks that exactly one image was uploaded, and its key forms the expected media
        // path.
        val uploaded = server.store.images.keys.single()
        assertEquals("image", sent.type)
        assertEquals(me.id, sent.senderId)
        // The message text is the uploaded image's address, ending with the server's media path
        // for that key.
        assertTrue(sent.text.endsWith("/media/$uploaded.jpg"))
    }
}
