package tj.somon.somontj.ui.personal.detail.feedback

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.json
import tj.somon.somontj.Windows
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.listing.HomeTab
import tj.somon.somontj.ui.listing.ListingFragment

/** Job 74: scrolled to a listing's 20th advert, the app offers its rating dialog, which sends five stars to the server; at night, as job 93 asks. Offered again after a back, its stars still reach the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "night")
class RateAppTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab

    @After
    fun stop() {
        home.close()
        server.stop()
    }

    @Test
    fun theTwentiethAdvertOffersTheRatingWhoseStarsReachTheServer() {
        val bob = server.store.users.getValue(2)
        repeat(30) { server.store.createAdvert(bob, json("rubric" to 41, "city" to 2, "title" to "Phone $it", "description" to "Used.", "price" to "100")) }
        home = HomeTab(server)
        home.tapHome("Electronics")
        val listing = home.await<ListingFragment>()
        fun list() = listing.requireView().findViewById<RecyclerView>(R.id.recyclerView)

        // The user scrolls down the listing (its next page comes as its end nears) until the rating is offered.
        awaitShowing { list()?.let { it.scrollBy(0, 100); (it.adapter?.itemCount ?: 0) >= 20 } == true }
        val list = list()
        fun rating(): Dialog? = Windows.dialog { it.findViewById<View>(R.id.ivStar5) != null }
        awaitShowing({ list.adapter?.itemCount }) { list.scrollBy(0, 100).let { rating() != null } }
        val dialog = rating()!!
        val submit = dialog.findViewById<TextView>(R.id.btnSubmit)
        // Five stars under the question, above Submit, which waits for a star.
        for (star in listOf(R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5)) {
            assertSeenInOrder(dialog.findViewById(R.id.tvTitle), dialog.findViewById(R.id.tvDescription), dialog.findViewById(star), submit)
        }
        assertFalse(submit.isEnabled)
        dialog.findViewById<View>(R.id.ivStar5).performClick()
        // Send's white word reads on its fill at night (4.5:1).
        val send = ColorUtils.calculateContrast(submit.currentTextColor, submit.backgroundTintList!!.getColorForState(submit.drawableState, 0))
        assertTrue("Send on its fill: $send", send >= 4.5)
        submit.performClick()
        awaitShowing { !dialog.isShowing }
        assertEquals("5", server.store.feedback.single().get("stars").asString)
        assertEquals("Android", server.store.feedback.single().get("os").asString)
        assertTrue(appPrefManager().isFeedbackSent())
    }

    @Test
    fun theRatingOfferedAgainAfterBackStillReachesTheServer() {
        val bob = server.store.users.getValue(2)
        repeat(30) { server.store.createAdvert(bob, json("rubric" to 41, "city" to 2, "title" to "Phone $it", "description" to "Used.", "price" to "100")) }
        home = HomeTab(server)
        home.tapHome("Electronics")
        val listing = home.await<ListingFragment>()
        fun list() = listing.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitShowing { list()?.let { it.scrollBy(0, 100); (it.adapter?.itemCount ?: 0) >= 20 } == true }
        val list = list()
        fun rating(): Dialog? = Windows.dialog { it.findViewById<View>(R.id.ivStar5) != null }
        awaitShowing({ list.adapter?.itemCount }) { list.scrollBy(0, 100).let { rating() != null } }
        // The user goes back from the offer, and meets it again scrolling back to the 20th advert.
        val first = rating()!!
        first.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        list.scrollBy(0, -1000)
        awaitShowing({ list.adapter?.itemCount }) { list.scrollBy(0, 50).let { rating() != null } }
        val dialog = rating()!!
        dialog.findViewById<View>(R.id.ivStar5).performClick()
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        awaitShowing { !dialog.isShowing }
        assertEquals(listOf("5"), server.store.feedback.map { it.get("stars").asString })
    }
}
