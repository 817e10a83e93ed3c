package tj.somon.somontj

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.JsonArray
import java.io.File
import java.time.Duration
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.ui.EditAdImagesActivity
import tj.somon.somontj.ui.personal.detail.MyAdvertCard

/**
 * Job 68: the owner taps Edit on the card of an advert (Menu → My adverts → its row); the editor
 * shows what the server holds, under its title, its photos first; a photo added in its photo editor, a new title and new contacts reach the server with Send.
 */
@RunWith(RobolectricTestRunner::class)
class EditAdvertTest {
    private val server = BackendServer().start()
    private lateinit var card: MyAdvertCard

    @After
    fun stop() {
        card.close()
        server.stop()
    }

    @Test
    fun aChangedTitleIsSavedOnTheServer() {
        val advert = server.store.adverts.values.first { it.userId == 1 && it.status == 0 }
        val pictures = List(2) { server.store.newId().also { id -> server.store.images[id] = byteArrayOf(1) } }
        advert.data.add("images", JsonArray().apply { pictures.forEach { add(it.toString()) } })
        card = MyAdvertCard(server, advert)
        // The category tree that the editor needs, as the app's CategoriesWorker loads it at its start.
        val work = WorkManager.getInstance(Application.instance)
        awaitShowing { work.getWorkInfosForUniqueWork("CategoriesWorker.immediate").run { isDone && get().any { it.state == WorkInfo.State.SUCCEEDED } } }

        Windows.tap("Edit")
        val editor = card.app.activities.open(EditAdActivity::class.java, shadowOf(card.activity).nextStartedActivityForResult.intent)
        awaitMain { editor.binding.pnlAdTittle.value == advert.title && editor.binding.pnlDescription.value.isNotEmpty() }
        val strip = editor.binding.imageLayout.rvImages
        awaitMain { strip.childCount >= 2 }
        assertEquals(editor.getString(R.string.edit_ad_title), editor.supportActionBar!!.title.toString())
        with(editor.binding) {
            // The photos, then the floor plan under its own heading, side by side in their strips.
            assertSeenInOrder(toolbar, pnlAdTittle, pnlDescription, pnlSelectPrice, imageLayout.rvImages,
                floorplanLayout.root.findViewById(R.id.textFloorPlanTitle), floorplanLayout.rvFloorPlanImages, pnlSelectCity, pnlSelectCategory, pnlUserName, pnlEmail, pnlSelectPhone, bottomLayout.btnSend)
            // The advert's two photos side by side, no add tile before them, and the photos' state marked.
            assertEquals(2, strip.adapter!!.itemCount)
            assertOnOneRow(strip.getChildAt(0).findViewById(R.id.image), strip.getChildAt(1).findViewById(R.id.image))
            assertEquals(R.drawable.ic_check_circle_24dp_old, shadowOf(imageLayout.ivPhotoCheckMark.drawable).createdFromResId)
            // The floor plan's add tile, the same tile, is the size of a photo.
            val tile = floorplanLayout.rvFloorPlanImages.getChildAt(0)
            assertEquals(strip.getChildAt(0).onScreen().run { width() to height() }, tile.onScreen().run { width() to height() })
        }

        // A photo opens the photo editor: its toolbar, the photos with one picked in the gallery, the add area and Save.
        editor.binding.imageLayout.rvImages.getChildAt(0).performClick()
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        val photos = card.app.activities.open(EditAdImagesActivity::class.java, request)
        shadowOf(photos.application).grantPermissions(*Environment.getCameraPermissions(false))
        awaitMain { !photos.binding.loader.isShown }
        photos.binding.addPhotoContainer.performClick()
        Windows.tapView("Choose from gallery")
        val photo = File.createTempFile("photo", ".jpeg", photos.cacheDir)
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(photos).receiveResult(shadowOf(photos).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("intent_path", arrayListOf(Uri.fromFile(photo))))
        awaitMain { photos.binding.rvImages.childCount == 3 }
        assertEquals(photos.getString(R.string.ad_photo_screen_title), photos.supportActionBar!!.title.toString())
        with(photos.binding) { assertSeenInOrder(toolbar, rvImages.getChildAt(0), addPhotoContainer, btnNextAction) }
        // A photo's remove cross sits on a backdrop of its own, readable on any photo.
        assertNotNull(photos.binding.rvImages.getChildAt(2).findViewById<View>(R.id.ivRemove).background)
        // The added photo opens the crop, and backing out of it leaves the photo as it was.
        photos.binding.rvImages.getChildAt(2).performClick()
        shadowOf(photos).receiveResult(shadowOf(photos).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        photos.binding.btnNextAction.performClick()
        awaitMain { photos.isFinishing }
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null)
        // Back in the editor, the strip shows the added photo after the advert's two.
        val added = { strip.getChildAt(2)?.findViewById<ImageView>(R.id.image)?.drawable }
        awaitShowing({ strip.childCount to added() }) { added() is BitmapDrawable }

        editor.binding.pnlAdTittle.value = "Bright 2-room apartment"
        editor.binding.pnlUserName.value = "Alice Fox"
        // A badly formed e-mail is refused, its error shown under the field, and the seller keeps the e-mail held.
        editor.binding.pnlEmail.value = "alice.fox.example.org"
        editor.binding.bottomLayout.btnSend.performClick()
        val error = { editor.binding.pnlEmail.allViews.firstOrNull { it is TextView && it.isShown && it.text.toString() == "Enter a valid email address." } }
        awaitMain { error() != null }
        assertSeenInOrder(editor.binding.toolbar, editor.binding.pnlEmail.editText.parent as View, error()!!)
        val alice = server.store.users.getValue(advert.userId)
        assertEquals("", alice.email)
        // Send again, past its guard against double taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        editor.binding.pnlEmail.value = "alice.fox@example.org"
        editor.binding.bottomLayout.btnSend.performClick()
        awaitMain { advert.title == "Bright 2-room apartment" }
        // The contacts given are the seller's now, on the server and, back from My adverts, in My profile.
        assertEquals(listOf("Alice Fox", "alice.fox@example.org"), listOf(alice.name, alice.email))
        card.app.activity.onBackPressedDispatcher.onBackPressed()
        card.app.awaitProfile("Alice Fox", "alice.fox@example.org")
        // The advert keeps its photos, and the one saved in the editor is uploaded after them.
        assertEquals(pictures, advert.images.take(2))
        assertEquals(3, advert.images.filter { it in server.store.images }.size)
        assertEquals("Advert edited", advert.log.last().second)
    }

    @Test
    fun aBusinessSellerSeesTheirCompanyName() {
        // The company name and logo show for a business seller, not for a banned one.
        val advert = server.store.adverts.values.first { it.userId == 2 && it.status == 0 }
        card = MyAdvertCard(server, advert)
        val work = WorkManager.getInstance(Application.instance)
        awaitShowing { work.getWorkInfosForUniqueWork("CategoriesWorker.immediate").run { isDone && get().any { it.state == WorkInfo.State.SUCCEEDED } } }
        Windows.tap("Edit")
        val editor = card.app.activities.open(EditAdActivity::class.java, shadowOf(card.activity).nextStartedActivityForResult.intent)
        awaitMain { editor.binding.pnlAdTittle.value == advert.title && editor.binding.pnlEmail.value == "hr@bobmotors.example" }
        assertEquals(View.VISIBLE, editor.binding.pnlCompanyName.visibility)
        assertEquals("Bob Motors", editor.binding.pnlCompanyName.value)
    }
}
