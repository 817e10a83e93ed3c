package tj.somon.somontj

import androidx.work.WorkInfo
import androidx.work.WorkManager
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.ui.personal.detail.MyAdvertCard

/**
 * Job 68: the owner taps Edit on the card of an advert (Menu → My adverts → its row); the editor
 * shows what the server holds, under its title, and Send saves a new title to it.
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
        card = MyAdvertCard(server, advert)
        // The category tree that the editor needs, as the app's CategoriesWorker loads it at its start.
        val work = WorkManager.getInstance(Application.instance)
        awaitShowing { work.getWorkInfosForUniqueWork("CategoriesWorker.immediate").get().any { it.state == WorkInfo.State.SUCCEEDED } }

        Windows.tap("Edit")
        val editor = card.app.activities.open(EditAdActivity::class.java, shadowOf(card.activity).nextStartedActivityForResult.intent)
        awaitMain { editor.binding.pnlAdTittle.value == advert.title && editor.binding.pnlDescription.value.isNotEmpty() }
        assertEquals(editor.getString(R.string.edit_ad_title), editor.supportActionBar!!.title.toString())
        with(editor.binding) {
            assertSeenInOrder(toolbar, pnlAdTittle, pnlDescription, pnlSelectPrice, pnlSelectCity, pnlSelectCategory, pnlUserName, pnlEmail, pnlSelectPhone, bottomLayout.btnSend)
        }

        editor.binding.pnlAdTittle.value = "Bright 2-room apartment"
        editor.binding.bottomLayout.btnSend.performClick()
        awaitMain { advert.title == "Bright 2-room apartment" }
        assertEquals("Advert edited", advert.log.last().second)
    }
}
