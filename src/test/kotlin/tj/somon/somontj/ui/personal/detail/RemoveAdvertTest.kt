package tj.somon.somontj.ui.personal.detail

import android.view.View
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.assertLightOnBar
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.domain.entity.Control
import tj.somon.somontj.domain.entity.MyAdvert

/**
 * Job 67: on my advert's card (Menu → My adverts → the row) I delete it with a reason; deleted, the
 * card offers no delete (its last icon opens the history), and I restore it.
 */
@RunWith(RobolectricTestRunner::class)
class RemoveAdvertTest {
    private val server = BackendServer().start()
    private lateinit var card: MyAdvertCard

    @After
    fun stop() {
        card.close()
        server.stop()
    }

    @Test
    fun theAdvertIsDeletedWithItsReasonAndRestored() {
        val advert = server.store.adverts.values.first { it.userId == 1 && it.status == 0 }
        card = MyAdvertCard(server, advert)

        Windows.tapIcon(0)
        Windows.tapView("Sold elsewhere")
        Windows.tapView("Delete")
        awaitShowing { advert.status == 9 }
        assertEquals(2, advert.removeReason)

        Windows.await("Restore")
        // The history's sheet asks for a frame on each frame: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        Windows.tapIcon(0)
        Windows.await("Advert deleted")
        Windows.tap("Restore")
        awaitShowing { advert.status == 0 }
        assertEquals("Advert restored", advert.log.last().second)
    }

    /** The reasons' sheet, open while the card is made anew (the device turned), closes with it; the card made anew deletes the advert and shows it deleted. */
    @Test
    fun theReasonsSheetClosesOnARecreate() {
        val advert = server.store.adverts.values.first { it.userId == 1 && it.status == 0 }
        card = MyAdvertCard(server, advert)
        Windows.tapIcon(0)
        awaitShowing({ Windows.viewTexts() }) { "Sold elsewhere" in Windows.viewTexts() }
        card.activity.recreate()
        awaitShowing { "Sold elsewhere" !in Windows.viewTexts() }

        Windows.tapIcon(0)
        Windows.tapView("Sold elsewhere")
        Windows.tapView("Delete")
        awaitShowing { advert.status == 9 }
        Windows.await("Restore")
    }

    /** The older remove flow (RemoveActivity, which no screen starts, opened with its own intent) names itself and the advert on its bar, above the reasons; a reason asks for a comment. */
    @Test
    fun theRemoveFlowShowsItsTitlesAboveTheReasons() {
        val advert = server.store.adverts.values.first { it.userId == 1 }
        card = MyAdvertCard(server, advert)
        val mine = MyAdvert().apply { id = advert.id; title = advert.title }
        val flow = card.app.activities.open(RemoveActivity::class.java, RemoveActivity.getStartIntent(card.activity, mine, Control(), RemoveType.TYPE_REMOVE))
        awaitShowing { flow.findViewById<View>(R.id.cbSell1) != null }
        val bar = flow.findViewById<View>(R.id.appBarLayout)
        val screen = bar.parent as View
        assertSeenInOrder(flow.findViewById(R.id.toolbar), *listOf(R.id.tvToolbarTitle, R.id.tvToolbarSubTitle, R.id.container).map { screen.findViewById<View>(it) }.toTypedArray())
        assertLightOnBar(bar, "Delete ad", advert.title!!)

        // Sold elsewhere: the thanks, then the labelled comment field and Confirm below them.
        flow.findViewById<View>(R.id.cbSell2).performClick()
        awaitShowing { flow.findViewById<View>(R.id.btnConfirm)?.isShown == true }
        assertSeenInOrder(flow.findViewById(R.id.toolbar), *listOf(R.id.tvSaleTitle, R.id.tvSaleInfo, R.id.tilRemoveReason, R.id.btnConfirm).map { flow.findViewById<View>(it) }.toTypedArray())
    }
}
