package tj.somon.somontj.presentation.pay

import android.view.View
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.assertOnOneRow
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment
import tj.somon.somontj.ui.listing.tapView
import tj.somon.somontj.ui.menu.AppMenu
import tj.somon.somontj.ui.personal.PersonalCabinetFragment
import tj.somon.somontj.ui.personal.detail.MyAdvertCard
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

/** Job 62: from my adverts, the card's "Top" opens the publish screen with the server's top tariff; the owner pays it from the wallet. A flat posted after a fresh start is offered the tariffs too. */
@RunWith(RobolectricTestRunner::class)
class ChoosePublishTariffTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun theTopTariffIsPaidFromTheWallet() {
        val alice = server.store.users.getValue(1)
        val advert = server.store.adverts.values.first { it.userId == alice.id && it.status == 0 }
        val balance = alice.balance
        val (_, days, price) = server.store.tariffs.getValue("top").first()
        app = AppMenu(server, alice.phone).open()
        app.tap(app.activity.getString(R.string.active_ads))
        app.await<PersonalCabinetFragment>()
        tapView({ app.activity.window.decorView }, advert.title!!)
        val card = app.openStarted(PersonalAdvertActivity::class.java)
        Windows.tap("Put on top")
        val publish = app.activities.open(PublishAdvertActivity::class.java, shadowOf(card).nextStartedActivityForResult.intent)

        awaitShowing { publish.findViewById<View>(R.id.btnPublishTop).isShown }
        assertSeenInOrder(publish, R.id.btnPublishPremium, R.id.btnPublishTop, R.id.btnPublishRegular)
        // The previews of one's own advert show no favourite tick box.
        assertTrue(publish.window.decorView.allViews.none { it.id == R.id.cbFavorite && it.isShown })
        // The top tariff's terms open as choices, each radio on its name's row; choosing the same one keeps it.
        publish.findViewById<View>(R.id.spTopPrice).performClick()
        val choices = { publish.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<SelectDiscountDialog>() }
        awaitShowing { choices().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rvDiscounts)?.childCount ?: 0 > 0 }
        val choice = choices().single().requireView().findViewById<RecyclerView>(R.id.rvDiscounts).getChildAt(0)
        assertOnOneRow(choice.findViewById(R.id.rb_select), choice.findViewById(R.id.tvTitle))
        choice.performClick()
        awaitShowing { choices().isEmpty() }
        tapView({ publish.window.decorView }, "Put on top for")
        awaitShowing { advert.topUntil > 0 }
        assertEquals(balance - price, alice.balance, 0.001)
        assertEquals("Top for $days days", advert.log.last().second)
    }

    /** A vacancy's premium preview reads as its card: the title first, the salary, description and place, then the Premium label. Its terms' choices close when the screen is made anew. */
    @Test
    fun aVacancyIsPreviewedTitleFirst() {
        val vacancy = server.store.adverts.values.first { it.title == "Car mechanic wanted" }
        // Raised last, it heads its owner's list.
        vacancy.raised = server.store.adverts.values.maxOf { it.raised } + 1
        // Its salary a range, as the app posts one.
        vacancy.data.remove("salary")
        vacancy.data.addProperty("salary_min", "500")
        vacancy.data.addProperty("salary_max", "900")
        val card = MyAdvertCard(server, vacancy)
        app = card.app
        Windows.tap("Put on top")
        val publish = app.activities.open(PublishAdvertActivity::class.java, shadowOf(card.activity).nextStartedActivityForResult.intent)
        awaitShowing { publish.findViewById<View>(R.id.btnPublishTop).isShown }
        val preview = publish.findViewById<View>(R.id.premiumVacancy)
        assertSeenInOrder(publish.findViewById(R.id.toolbar), *listOf(R.id.tvTitle, R.id.tvPrice, R.id.textDescription, R.id.textPlace, R.id.textPremium)
            .map { preview.findViewById<View>(it) }.toTypedArray())
        assertEquals("$500 – 900", preview.findViewById<android.widget.TextView>(R.id.tvPrice).text.toString())
        // One's own vacancy shows no favourite box.
        assertFalse(preview.findViewById<View>(R.id.cbFavorite).isShown)
        // The terms' choices, open when the system ends the app, close when it makes the screen anew, rather than offer none.
        publish.findViewById<View>(R.id.spTopPrice).performClick()
        fun choices(screen: PublishAdvertActivity) = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SelectDiscountDialog>()
        awaitShowing { choices(publish).isNotEmpty() }
        val again = app.activities.restoreInNewProcess(publish)
        // Made anew, it opens the screen over the one it restored; back shows that one again.
        again.onBackPressedDispatcher.onBackPressed()
        awaitShowing { again.supportFragmentManager.backStackEntryCount == 1 }
        assertTrue(choices(again).isEmpty())
    }

    /** A vacancy the server lays out as a grid card is previewed as that card alone, logo first, with no favourite tick box on one's own advert. */
    @Test
    fun aGridVacancyIsPreviewedWithoutAFavouriteBox() {
        val vacancy = server.store.adverts.values.first { it.title == "Car mechanic wanted" }
        vacancy.raised = server.store.adverts.values.maxOf { it.raised } + 1
        vacancy.data.addProperty("view_type", "grid_jobs")
        val card = MyAdvertCard(server, vacancy)
        app = card.app
        Windows.tap("Put on top")
        val publish = app.activities.open(PublishAdvertActivity::class.java, shadowOf(card.activity).nextStartedActivityForResult.intent)
        awaitShowing { publish.findViewById<View>(R.id.btnPublishTop).isShown }
        val grid = publish.findViewById<View>(R.id.premiumGridContainer)
        val vacancyCard = grid.findViewById<View>(R.id.gridVacancyAdvertView)
        assertTrue(vacancyCard.isShown)
        assertFalse(grid.findViewById<View>(R.id.gridAdvertView).isShown)
        assertTrue(publish.window.decorView.allViews.none { it.id == R.id.cbFavorite && it.isShown })
        // The card's logo has a size of its own; the title, inset from the card's edge, lies below it.
        val logo = vacancyCard.findViewById<View>(R.id.imageArea)
        val title = vacancyCard.findViewById<View>(R.id.tvTitle)
        assertTrue("logo ${logo.width}x${logo.height}", logo.width > 0 && logo.height > 0)
        assertTrue("title at ${title.left},${title.top}, logo's bottom ${logo.bottom}",
            title.isShown && title.left >= 16 * publish.resources.displayMetrics.density && title.top >= logo.bottom)
    }

    /** A flat, whose steps load no server settings, reaches the publish screen after a fresh start, with the title and price that its step kept when the bar's arrow went back to it. */
    @Test
    fun aFlatPostedAfterAFreshStartIsOfferedTariffs() {
        val post = PostAdFlow(server, "+10000000001")
        app = post.app
        post.tap("Real estate")
        post.tap("Apartments for sale")
        post.await<AdAddPhotoFragment>()
        post.tap("Next")
        post.tap("Skip")
        post.type(R.id.ad_title, "2 rooms")
        post.type(R.id.ad_price, "48000")
        post.tap("Next")
        // Back from the description step with the bar's arrow, the flat's title and price are still there.
        post.await<AdDescriptionFragment>()
        post.back()
        post.await<AdPairStepFragment>()
        awaitShowing({ post.texts() }) { "USD" in post.texts() }
        assertTrue(post.texts().toString(), post.texts().containsAll(listOf("2 rooms", "48000")))
        post.tap("Next")
        post.type(R.id.ad_desc, "Sunny, near the park")
        post.tap("Next")
        post.pickPlace("Hillside")
        post.await<AdFinalStepFragment>()
        post.tap("2")
        post.tap("Next")
        post.await<AdVideoFragment>()
        post.tap("Next")
        awaitShowing({ post.texts() }) { "Phone and chat" in post.texts() }
        post.tap("Next")
        awaitShowing { post.activity.isFinishing }
        assertEquals("48000", server.store.adverts.values.single { it.data.get("title")?.asString == "2 rooms" }.data.get("price")?.asString)
        // The last screen the steps start is the publish screen, not the advert's card, and it offers the tariffs.
        val started = shadowOf(post.activity).nextStartedActivity
        assertEquals(PublishAdvertActivity::class.java.name, started.component?.className)
        val publish = app.activities.open(PublishAdvertActivity::class.java, started)
        awaitShowing { publish.findViewById<View>(R.id.btnPublishTop).isShown }
    }
}
