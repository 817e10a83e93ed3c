package com.syverix.presentation.statistic

import android.view.View
import android.widget.ImageButton
import androidx.core.view.children
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.syverix.presentation.simulardeals.SimilarDealsFragment
import stubs.backend.BackendServer
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.openAdvertFromApp
import tj.somon.somontj.ui.advertdetailredesign.shownTexts
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.assertBackShown
import tj.somon.somontj.ui.menu.signIn

/**
 * Job 37: on a flat's advert page, opened from the app, the price statistics card opens the sheet, which lists
 * the flat's statistics block by block; the similar deals card opens the deals' map, which asks for the deals
 * once its map is ready (the host's map stand-in, ShadowSupportMapFragment) and shows the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
class RealEstateStatisticTest {
    private val server = BackendServer().start()
    private val screens = OpenedActivities()

    @After
    fun stop() {
        screens.closeAll()
        server.stop()
    }

    private val flat = server.store.adverts.values.first { it.rubric == 21 }

    /** Opens the flat's page from the app, taps its card [cardId], and returns the sheet [T] that opens. */
    private inline fun <reified T : Fragment> openSheet(cardId: Int): T {
        signIn(server, "+10000000002")
        val page = openAdvertFromApp(screens, AdActivity::class.java, flat.id)
        val card = page.findViewById<View>(cardId)
        awaitShowing { card.isShown }
        card.performClick()
        lateinit var sheet: T
        awaitShowing { page.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.isResumed }?.also { sheet = it } != null }
        return sheet
    }

    @Test
    fun theStatisticsCardOpensTheFlatsStatistics() {
        flat.attrs.addProperty("attrs__rooms", "1")
        val sheet = openSheet<RealEstateStatisticFragment>(R.id.iconStatisticBackground)
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvItems)
        awaitShowing({ rows.shownTexts() }) { rows.adapter?.itemCount == 4 && rows.childCount > 1 }
        assertEquals("Prices in Capital", sheet.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        val flats = server.store.adverts.values.filter { it.rubric == 21 && it.city == flat.city && server.store.visible(it) }
        assertTrue(rows.shownTexts().toString(), rows.shownTexts().containsAll(listOf("Apartments for sale in Capital", "Adverts", flats.size.toString(), "Average price by month")))
        rows.scrollToPosition(3)
        awaitShowing({ rows.shownTexts() }) { "Latest adverts" in rows.shownTexts() }
        // A one-room flat's row says "1 room".
        assertTrue(rows.shownTexts().toString(), rows.shownTexts().containsAll(listOf("${flat.price} $", "1 room")))
        // Its bar shows the close control that the sheet's code listens to.
        sheet.requireView().findViewById<Toolbar>(R.id.toolbar).let { assertBackShown(it); it.children.single { c -> c is ImageButton }.performClick() }
        awaitShowing { sheet.isRemoving || !sheet.isAdded }
    }

    @Test
    fun theDealsCardOpensTheSimilarDealsMap() {
        val sheet = openSheet<SimilarDealsFragment>(R.id.iconTopDealsBackground)
        val toolbar = sheet.requireView().findViewById<Toolbar>(R.id.toolbar)
        awaitShowing({ toolbar.title }) { toolbar.title == "Similar adverts nearby" }
        assertFalse(sheet.requireView().findViewById<View>(R.id.loader).isShown)
        assertBackShown(toolbar)
        toolbar.children.single { it is ImageButton }.performClick()
        awaitShowing { sheet.isRemoving || !sheet.isAdded }
    }
}
