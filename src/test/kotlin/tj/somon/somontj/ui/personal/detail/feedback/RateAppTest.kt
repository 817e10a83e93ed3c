package tj.somon.somontj.ui.personal.detail.feedback

import android.app.Dialog
import android.os.Looper
import android.view.View
import java.time.Duration
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import tj.somon.somontj.Application
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.ui.menu.MenuTab
import tj.somon.somontj.awaitShowing

/** Job 74: the rating dialog sends five stars to the server, hands over to the store review, and is not offered again. */
@RunWith(RobolectricTestRunner::class)
class RateAppTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    @Test
    fun fiveStarsAreSentAndLeadToTheStoreReview() {
        tab = MenuTab(server, server.store.users.getValue(1).phone)
        Application.isFeedbackAlreadySkipped = false
        val feedback = fromAppGraph<FeedbackManagerImpl>("feedbackManagerImpl")
        var reviewLaunched = false
        feedback.showFeedbackDialogIfNeed(tab.activity) { reviewLaunched = true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.ivStar5).performClick()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layoutField).visibility)
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        awaitShowing { !dialog.isShowing }
        assertEquals("5", server.store.feedback.single().get("stars").asString)
        assertEquals("Android", server.store.feedback.single().get("os").asString)
        assertTrue(reviewLaunched && tab.prefs.isFeedbackSent())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        feedback.showFeedbackDialogIfNeed(tab.activity) { }
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertFalse(dialog.isShowing)
    }
}
