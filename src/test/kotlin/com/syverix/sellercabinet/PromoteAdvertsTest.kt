package com.syverix.sellercabinet

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.shownDate
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitMain
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.personal.detail.MyAdvertCard

/** Job 73: in the seller cabinet (Menu → My adverts) the seller applies a package to two adverts; My adverts says so and the package card shows its slots used. */
@RunWith(RobolectricTestRunner::class)
class PromoteAdvertsTest {
    private val server = BackendServer().start()
    private lateinit var cabinet: SellerCabinetApp

    @After
    fun stop() {
        cabinet.close()
        server.stop()
    }

    @Test
    fun aPackageAppliedToTwoAdvertsTakesTwoOfItsSlots() {
        val store = server.store
        val (hidden, first, second) = store.adverts.values.filter { it.userId == 1 }
        hidden.status = 2
        cabinet = SellerCabinetApp(server, "+10000000001")

        Windows.tap("0 of 3")
        Windows.await(first.title!!)
        // My adverts has left the screen, as it has by the time a user picks adverts.
        awaitShowing({ Windows.texts() }) { "My adverts" !in Windows.texts() }
        Windows.tap("Select all")
        Windows.tap("Apply to selected adverts (2)")
        cabinet.tapInDialog("Apply")
        // The app takes the server's answer between frames, as a phone does; My adverts, back, says what was promoted.
        val applied = System.currentTimeMillis()
        awaitMain { store.packages.single { it.userId == 1 }.ads.size == 2 && System.currentTimeMillis() - applied > 1000 }
        Windows.await("Adverts promoted with Top ×3: 2")
        // On timing out it says what showed and which adverts the server's package holds.
        awaitShowing({ Windows.texts() to store.packages.single { it.userId == 1 }.ads }) { Windows.texts().any { it.startsWith("Top ×3") && it.endsWith(" 2 of 3") } }
        assertEquals(setOf(first.id, second.id), store.packages.single { it.userId == 1 }.ads)
        assertTrue(first.topUntil > store.now() && second.topUntil > store.now())

        // The advert's own card (Menu → Active ads → the advert, without the cabinet) shows its Top and the day it ends.
        cabinet.close()
        val card = MyAdvertCard(server, first)
        awaitShowing({ Windows.texts() }) { Windows.texts().containsAll(listOf("Top", "until ${shownDate(first.topUntil)}")) }
        // On the way, My adverts labelled it Top as a chip, as the card does: no wider than its text, which keeps off its edge.
        val label = card.app.activity.window.decorView.allViews.filterIsInstance<TextView>().first { it.id == R.id.tvPosition && it.text.toString() == "Top" }
        assertTrue("the Top label is ${label.width} px wide in a ${(label.parent as View).width} px row, its text ${label.paddingLeft} px from its edge",
            label.width < (label.parent as View).width && label.paddingLeft > 0)
        card.close()
    }

    /**
     * The package's card and the adverts' labels on My adverts follow what the promotion hub applied, from its sheet and, when one
     * slot is left for two adverts, by paying for the rest; the sheet offers that slot for one advert, in the singular.
     */
    @Test
    @Config(qualifiers = "h800dp")
    fun packagesAppliedFromTheHubShowOnMyAdverts() {
        val store = server.store
        val (third, first, second) = store.adverts.values.filter { it.userId == 1 }
        third.status = 2
        second.status = 2
        // One slot is taken, by an advert since deleted.
        store.packages.single { it.userId == 1 }.ads += -1
        cabinet = SellerCabinetApp(server, "+10000000001")
        // Each screen is tapped once the last one has left (a screen that leaves is drawn for a few frames).
        fun awaitOnly(shown: String, gone: String) = awaitShowing({ Windows.texts() }) { Windows.texts().run { any { shown in it } && none { gone in it } } }
        fun fromTheHub(title: String, apply: String) {
            Windows.tap("Promote")
            awaitOnly("Choose how to promote your adverts", "My adverts")
            Windows.tap("Top ×3")
            awaitOnly(title, "Choose how to promote your adverts")
            Windows.tap("Select all")
            Windows.tap(apply)
        }
        fun promoted(title: String?) = Windows.texts().any { title!! in it && "Top" in it }

        fromTheHub(first.title!!, "Apply to selected adverts (1)")
        cabinet.tapInDialog("Apply")
        awaitShowing({ Windows.texts() }) { "Top ×3 Top  7 days 2 of 3" in Windows.texts() && promoted(first.title) }

        third.status = 0
        second.status = 0
        fromTheHub(third.title!!, "Apply to selected adverts (2)")
        awaitShowing({ Windows.texts() }) { Windows.texts().any { it.startsWith("Apply to 1 advert ") } }
        cabinet.tapInDialog("Pay for the rest")
        // Back on the hub, the seller goes back to My adverts.
        awaitOnly("Choose how to promote your adverts", "slot")
        Windows.tapIcon(0)
        awaitShowing({ Windows.texts() }) { "My adverts" in Windows.texts() && promoted(third.title) }
        // Menu → Payments names that payment for one advert in the singular.
        cabinet.app.activity.onBackPressedDispatcher.onBackPressed()
        cabinet.app.tap("Payments")
        awaitShowing({ Windows.viewTexts() }) { "Top: 1 advert" in Windows.viewTexts() }
    }
}
