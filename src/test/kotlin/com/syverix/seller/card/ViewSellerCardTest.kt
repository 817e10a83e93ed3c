package com.syverix.seller.card

import android.view.View
import android.widget.EditText
import com.aldenex.fastfiltermodals.RangeBottomSheetFragment
import com.syverix.seller.card.internal.presentation.SellerCardActivity
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.PHFeatureFlag
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.setFeatureFlags
import tj.somon.somontj.ui.advertdetailredesign.awaitText
import tj.somon.somontj.ui.advertdetailredesign.composeNodes
import tj.somon.somontj.ui.advertdetailredesign.openAdvertFromApp
import tj.somon.somontj.ui.advertdetailredesign.tapText
import tj.somon.somontj.ui.advertdetailredesign.text
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.home.wakeCompose
import tj.somon.somontj.ui.menu.signIn

/** Job 23: from an advert's page a signed-in user opens the seller's card, sees the profile with its header's captions and the adverts, filters them by price, and saves the seller. */
@RunWith(RobolectricTestRunner::class)
class ViewSellerCardTest {
    private val server = BackendServer().start()
    private val screens = OpenedActivities()

    @After
    fun stop() {
        screens.closeAll()
        server.stop()
    }

    @Test
    fun theSellerCardOpensFromTheAdvertAndTheSellerIsSaved() {
        signIn(server, "+10000000001")
        setFeatureFlags(mapOf(PHFeatureFlag.FEATURE_SELLER_CARD.key to "new_design"))
        val seller = server.store.users.values.first { it.name == "Bob Motors" }
        val ads = server.store.adverts.values.filter { it.userId == seller.id && server.store.visible(it) }
        val page = openAdvertFromApp(screens, AdActivity::class.java, ads.first().id)
        val allAds = page.findViewById<View>(R.id.tvAllAuthorsAds)
        awaitShowing { allAds.isShown }

        allAds.performClick()
        awaitShowing { shadowOf(page).peekNextStartedActivity()?.component?.className == SellerCardActivity::class.java.name }
        val card = screens.open(SellerCardActivity::class.java, shadowOf(page).nextStartedActivity)
        wakeCompose()
        awaitText("Bob Motors")
        fun shown() = composeNodes().map { it.text }
        awaitShowing({ shown() }) { ads.any { it.title in shown() } }
        // Prices read as the listing shows them, with their currency.
        awaitShowing({ shown() }) { "$9,500" in shown() }
        // A vacancy's salary too, its currency taken from the card's first filter that has a unit.
        assertTrue(shown().toString(), "$" + server.store.salary(ads.first { server.store.category(it.rubric)?.isJob == true }) in shown())
        // The header's figures have their captions: the year the seller joined, then the count of reviews.
        val reviews = server.store.reviews.count { it.sellerId == seller.id }
        val captions = listOf("On the site since", if (reviews == 1) "review" else "reviews")
        awaitShowing({ shown() }) { shown().containsAll(captions) }
        assertTrue(shown().indexOf(captions[0]) < shown().indexOf(captions[1]))

        // The price filter, from its chip's sheet, leaves the adverts priced from what was typed.
        tapText("Price")
        awaitShowing { card.supportFragmentManager.fragments.any { it is RangeBottomSheetFragment && it.view != null } }
        val sheet = card.supportFragmentManager.fragments.filterIsInstance<RangeBottomSheetFragment>().single().requireView()
        sheet.findViewById<EditText>(R.id.textMin).setText("6000")
        sheet.findViewById<View>(R.id.btnApply).performClick()
        awaitShowing({ shown() }) { ads.filter { (it.price?.toInt() ?: 0) >= 6000 }.map { it.title } == ads.map { it.title }.filter { it in shown() } }

        tapText("Save the seller")
        awaitShowing({ server.store.searches.values.map { it.rawQuery } }) { server.store.searches.values.any { it.rawQuery == "user_id=${seller.id}" } }
    }
}
