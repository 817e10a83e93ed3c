package com.syverix.presentation.statistic

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.openAdvertFromApp
import tj.somon.somontj.ui.advertdetailredesign.shownTexts
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.menu.signIn

/** Job 37: on a flat's advert page, opened from the app, the price statistics card opens the sheet, which lists the flat's statistics block by block. */
@RunWith(RobolectricTestRunner::class)
class RealEstateStatisticTest {
    private val server = BackendServer().start()
    private val screens = OpenedActivities()

    @After
    fun stop() {
        screens.closeAll()
        server.stop()
    }

    @Test
    fun theStatisticsCardOpensTheFlatsStatistics() {
        signIn(server, "+10000000002")
        val flat = server.store.adverts.values.first { it.rubric == 21 }
        val page = openAdvertFromApp(screens, AdActivity::class.java, flat.id)
        val card = page.findViewById<View>(R.id.iconStatisticBackground)
        awaitShowing { card.isShown }

        card.performClick()
        lateinit var sheet: RealEstateStatisticFragment
        awaitShowing { page.supportFragmentManager.fragments.filterIsInstance<RealEstateStatisticFragment>().firstOrNull()?.takeIf { it.isResumed }?.also { sheet = it } != null }
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvItems)
        awaitShowing({ rows.shownTexts() }) { rows.adapter?.itemCount == 4 && rows.childCount > 1 }
        assertEquals("Prices in Capital", sheet.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        val flats = server.store.adverts.values.filter { it.rubric == 21 && it.city == flat.city && server.store.visible(it) }
        assertTrue(rows.shownTexts().toString(), rows.shownTexts().containsAll(listOf("Apartments for sale in Capital", "Adverts", flats.size.toString(), "Average price by month")))
        rows.scrollToPosition(3)
        awaitShowing({ rows.shownTexts() }) { "Latest adverts" in rows.shownTexts() }
        assertTrue(rows.shownTexts().toString(), "${flat.price} $" in rows.shownTexts())
    }
}
