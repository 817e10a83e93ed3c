/*
 * Opens the card of one of user 1's adverts through MyAdvertCard against a stub backend. It seeds
 * a hidden status and a waiting payment in the store, then checks the card's texts and the store
 * after each tap. The second test makes the publish call time out and uses RxJava's error handler
 * to check that no error went undelivered.
 */
package tj.somon.somontj.ui.personal.detail

import io.reactivex.plugins.RxJavaPlugins
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.Payment
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing

/** Job 65: from Menu → My adverts, the card of my hidden advert shows its waiting order and its buttons; I cancel the order and publish the advert again. A publish that the server fails leaves the app running. */
@RunWith(RobolectricTestRunner::class)
class MyAdvertCardTest {
    private val server = BackendServer().start()
    private lateinit var card: MyAdvertCard

    @After
    fun stop() {
        card.close()
        server.stop()
    }

    @Test
    fun theOrderIsCancelledAndTheAdvertPublished() {
        val store = server.store
        // This status makes the card show "Hidden" and offer Publish, not Hide.
        val advert = store.adverts.values.first { it.userId == 1 }.apply { status = 2 }
        // The waiting order's 5.0 is shown on the card as "Awaiting payment of 5.00 for Top".
        val order = Payment(store.newId().toLong(), 1, store.now(), "Top", credit = false, total = 5.0,
            status = "wait", advertId = advert.id, system = "Card", service = "top" to 3).also { store.payments += it }
        card = MyAdvertCard(server, advert)
        val shown = listOf("Awaiting payment of 5.00 for Top", "Capital, North", "Hidden", "Edit", "Publish", "View")
        awaitShowing({ Windows.texts() }) { Windows.texts().containsAll(shown) }
        assertFalse("Hide" in Windows.texts())

        Windows.tap("Cancel payment")
        awaitShowing({ Windows.texts() }) { "Cancel payment" !in Windows.texts() }
        // Cancelling marks the stored order "rejected".
        assertEquals("rejected", order.status)

        Windows.tap("Publish")
        awaitShowing({ Windows.texts() }) { Windows.texts().containsAll(listOf("Put on top", "Active", "Hide", "Raise")) }
        // Publishing sets the status back to 0, and the card then offers Hide and Raise.
        assertEquals(0, advert.status)
    }

    @Test
    fun aFailedPublishLeavesTheAppRunning() {
        // Errors that no subscriber took: each would end the app's process on a device.
        val unhandled = Collections.synchronizedList(mutableListOf<Throwable>())
        RxJavaPlugins.setErrorHandler { unhandled += it }
        try {
            val advert = server.store.adverts.values.first { it.userId == 1 }.apply { status = 2 }
            card = MyAdvertCard(server, advert)
            awaitShowing({ Windows.texts() }) { "Publish" in Windows.texts() }
            // Only the publish call for this advert times out.
            server.timingOut += "items/toggle_active/${advert.id}/"
            Windows.tap("Publish")
            // Two seconds of wall time let the call fail before the checks run.
            val answered = System.currentTimeMillis() + 2_000
            awaitShowing { System.currentTimeMillis() > answered }
            assertEquals(emptyList<Throwable>(), unhandled)
            // The status stays 2 and the card stays open.
            assertEquals(2, advert.status)
            assertFalse(card.activity.isFinishing)
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
