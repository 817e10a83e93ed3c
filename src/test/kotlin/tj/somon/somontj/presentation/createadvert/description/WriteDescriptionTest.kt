package tj.somon.somontj.presentation.createadvert.description

import android.widget.TextView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.postedDraft
import tj.somon.somontj.ui.city.SelectLocationActivity

/** Job 58: after a flat's title and price, the description the seller writes passes the server's check, is kept in the draft, and the location step opens. */
@RunWith(RobolectricTestRunner::class)
class WriteDescriptionTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theWrittenDescriptionPassesTheServersCheck() {
        val post = PostAdFlow(server, "+10000000001")
        post.tap("Real estate")
        post.tap("Apartments for sale")
        post.await<AdAddPhotoFragment>()
        post.tap("Next")
        post.await<AdFloorPlanFragment>()
        post.tap("Skip")
        post.await<AdPairStepFragment>()
        // The step is bound once its category has loaded: its currency then shows.
        awaitShowing({ post.texts() }) { post.step()!!.requireView().findViewById<TextView>(R.id.tv_currency).text.isNotEmpty() }
        post.type(R.id.ad_title, "2 rooms")
        post.type(R.id.ad_price, "48000")
        // The labelled title, the price, its currency and its options show in order above Next.
        post.assertSeen(R.id.tv_title_label, R.id.ad_title, R.id.ad_price, R.id.tv_currency, R.id.priceAttributesView, R.id.btnNextAction)
        post.tap("Next")
        post.await<AdDescriptionFragment>()
        // The labelled description above Next.
        post.assertSeen(R.id.tvDescription, R.id.ad_desc, R.id.btnNextAction)
        post.type(R.id.ad_desc, "Sunny, near the park")
        post.tap("Next")
        assertEquals(SelectLocationActivity::class.java.name, post.opened().component!!.className)
        assertEquals("Sunny, near the park", postedDraft().description)
        post.close()
    }
}
