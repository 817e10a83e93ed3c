package tj.somon.somontj.ui.detail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.assertBackShown
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel
import tj.somon.somontj.assertOnOneRow
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.newproject.texts
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.ui.advertdetailredesign.openAdvertFromApp
import tj.somon.somontj.ui.listing.tapView

/**
 * Jobs 31 to 33 on the advert page the app opens by default from its advert push (the legacy
 * AdActivity, remote config unset): sharing sends the advert's link, the report sheet sends the chosen reason and text, and
 * the similar adverts are listed and open by a tap.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultAdvertPageTest {
    private val server = BackendServer().start()
    private val screens = OpenedActivities()

    @After
    fun stop() {
        screens.closeAll()
        server.stop()
    }

    private fun open(advertId: Int): AdActivity {
        val activity = openAdvertFromApp(screens, AdActivity::class.java, advertId)
        // The page has loaded with its place (the city row waits for the city table on a fresh install).
        awaitShowing { activity.findViewById<View>(R.id.report).isShown && activity.findViewById<View>(R.id.tvCityValue).isShown }
        return activity
    }

    @Test
    fun shareSendsTheAdvertLink() {
        signIn(server, null)
        val ad = server.store.adverts.values.first()
        val activity = open(ad.id)

        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.share, 0)
        awaitShowing { shadowOf(activity).peekNextStartedActivity() != null }
        @Suppress("DEPRECATION")
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://${server.address}/adv/${ad.id}_${server.store.category(ad.rubric)!!.slug}/", share.getStringExtra(Intent.EXTRA_TEXT))

        // Once the app holds the category tree (its CategoriesWorker loads it), the page heads the seller with the advert's path.
        fromAppGraph<CategoryInteractor>("categoryInteractorImpl").loadFullTree().blockingAwait()
        assertEquals("Transport / Cars", open(ad.id).findViewById<ViewGroup>(R.id.categoriesBlock).texts().joinToString(" "))
        // With the category known, each of the advert's attributes reads its name, then its value on the same row.
        val attrs = open(ad.id).findViewById<RecyclerView>(R.id.attrList)
        awaitShowing({ attrs.childCount }) { attrs.childCount > 0 }
        attrs.children.forEach { assertOnOneRow(it.findViewById(R.id.adItemParagraphName), it.findViewById(R.id.adItemParagraphValue)) }
    }

    @Test
    fun reportIsStoredWithItsReason() {
        val phone = "+10000000032"
        signIn(server, phone)
        val ad = server.store.adverts.values.first()
        val activity = open(ad.id)
        // The bar shows its back arrow, and the seller's two links and Report are rows a finger can tap, in that order.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertBackShown(toolbar)
        val links = listOf(R.id.tvAllAuthorsAds, R.id.textScammersAlert).map { activity.findViewById<View>(it) }
        assertSeenInOrder(toolbar, *links.toTypedArray(), activity.findViewById(R.id.report))
        (links + activity.findViewById<View>(R.id.report)).forEach { assertTrue("${it.height} px high", it.height >= 48 * it.resources.displayMetrics.density) }

        activity.findViewById<View>(R.id.report).performClick()
        lateinit var sheet: ClaimBottomSheetFragment
        awaitShowing {
            activity.supportFragmentManager.fragments.filterIsInstance<ClaimBottomSheetFragment>().firstOrNull()
                ?.takeIf { it.isResumed }?.also { sheet = it } != null
        }
        val reasons = sheet.requireView().findViewById<RecyclerView>(R.id.rvItems)
        val fraud = server.store.claimReasons.indexOfFirst { it.first == "fraud" }
        awaitShowing({ reasons.childCount }) { reasons.findViewHolderForAdapterPosition(fraud) != null }
        reasons.findViewHolderForAdapterPosition(fraud)!!.itemView.findViewById<CompoundButton>(R.id.cbReportTitle).performClick()
        val text = "Asks for a prepayment to another card."
        sheet.requireView().findViewById<EditText>(R.id.textReport).setText(text)
        sheet.requireView().findViewById<Button>(R.id.btnSubmit).performClick()

        awaitShowing({ server.store.claims }) { server.store.claims.isNotEmpty() }
        val user = server.store.users.values.single { it.phone == phone }
        assertEquals(listOf(Triple(ad.id, user.id, "fraud: $text")), server.store.claims)
    }

    @Test
    fun similarAdvertsAreListed() {
        signIn(server, null)
        val ad = server.store.adverts.values.first()
        val sameCategory = server.store.adverts.values.filter { it.rubric == ad.rubric && it.id != ad.id }.map { it.id }
        val activity = open(ad.id)

        val similar = activity.findViewById<RecyclerView>(R.id.rvRecommendation)
        awaitShowing({ similar.adapter?.itemCount }) { activity.findViewById<View>(R.id.pnlRecommendation).isShown && similar.adapter?.itemCount == sameCategory.size }
        assertEquals(sameCategory, ViewModelProvider(activity)[AdsViewModel::class.java].recommendationAdverts.value?.map { it.id })

        // Its price with the currency, as the listing shows it.
        val card = similar.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("$5,200", card.findViewById<TextView>(R.id.tvPrice).text.toString())

        // A card opens its advert by a tap anywhere on it, its title too.
        tapView({ similar }, server.store.adverts.getValue(sameCategory.first()).title!!)
        awaitShowing { shadowOf(activity).peekNextStartedActivity()?.component?.className == AdActivity::class.java.name }
        assertEquals(sameCategory.first(), shadowOf(activity).nextStartedActivity.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", 0))
    }
}
