package tj.somon.somontj

import android.view.View
import android.widget.TextView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.ui.personal.detail.MyAdvertCard

/**
 * Job 69: "Raise" on the card of my advert not raised for two days (Menu → My adverts → its row)
 * opens the free raise; Apply moves its raise time on the server and the screen shows it done.
 */
@RunWith(RobolectricTestRunner::class)
class FreeRaiseAdvertTest {
    private val server = BackendServer().start()
    private lateinit var card: MyAdvertCard

    @After
    fun stop() {
        card.close()
        server.stop()
    }

    @Test
    fun applyRaisesTheAdvertOnTheServer() {
        val before = server.store.now() - 2 * 86_400_000L
        val advert = server.store.adverts.values.first { it.userId == 1 && it.status == 0 }.apply { raised = before }
        card = MyAdvertCard(server, advert)

        Windows.tap("Raise")
        val intent = shadowOf(card.activity).nextStartedActivityForResult.intent
        assertEquals(FreeRiseAdActivity::class.java.name, intent.component!!.className)
        val activity = card.app.activities.open(FreeRiseAdActivity::class.java, intent)
        val apply = activity.findViewById<View>(R.id.btnApply)
        awaitMain { apply.isShown && apply.isEnabled && apply.hasOnClickListeners() }
        assertEquals(advert.title, activity.findViewById<TextView>(R.id.adTitle).text.toString())
        assertSeenInOrder(activity, R.id.adTitle, R.id.textFreeRiseDate, R.id.textFreeRaiseAdDescription, R.id.btnApply)

        apply.performClick()
        awaitMain { advert.raised > before && activity.findViewById<View>(R.id.btnDone).isShown }
        assertEquals("Advert raised", advert.log.last().second)
        assertEquals(View.GONE, apply.visibility)
        assertSeenInOrder(activity, R.id.adTitle, R.id.textFreRiseUpdatedTitle, R.id.textFreRiseUpdatedDesc, R.id.btnDone)

        // Raise again the same day: the ticked radio names the wait, not a bare "23 hours".
        activity.findViewById<View>(R.id.btnDone).performClick()
        Windows.tap("Raise")
        val again = card.app.activities.open(FreeRiseAdActivity::class.java, shadowOf(card.activity).nextStartedActivityForResult.intent)
        val wait = again.findViewById<TextView>(R.id.textFreeRiseDate)
        awaitMain { wait.isShown }
        assertTrue(wait.text.toString(), Regex("Next free raise in 2[34] hours").matches(wait.text))
    }
}
