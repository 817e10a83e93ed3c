package com.syverix.presentation.developer

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.syverix.coreui.items.ListEmptyScreenItem
import com.syverix.presentation.newbuilding.card.openCard
import com.syverix.presentation.newbuilding.openNewBuildings
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.assertBackShown
import tj.somon.somontj.assertLightOnBar
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.StartedApp
import tj.somon.somontj.newproject.row
import tj.somon.somontj.newproject.rowTexts
import tj.somon.somontj.newproject.texts
import tj.somon.somontj.newproject.waitBeforeTap
import tj.somon.somontj.onScreen
import tj.somon.somontj.servesTheApp

/** Job 101: the developer block of a project's card opens the developer's card, whose first screen shows its header and description, and which lists its own projects. */
@RunWith(RobolectricTestRunner::class)
class ViewDeveloperCardTest {
    private val server = BackendServer().start().servesTheApp()
    private lateinit var app: StartedApp

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun theCardListsTheDevelopersProjects() {
        app = StartedApp()
        val card = app.activity.openCard(app.openNewBuildings(), "Skyline Park").requireView().findViewById<RecyclerView>(R.id.rvItems)
        awaitShowing({ card.rowTexts() }) { "Skyline Development" in card.rowTexts() }
        val developerRow = card.row { it.findViewById<View>(R.id.textDeveloperTitle) != null }
        waitBeforeTap()
        developerRow.performClick()

        val screen = app.await<DeveloperCardFragment>().requireView()
        val rows = screen.findViewById<RecyclerView>(R.id.rvItems)
        awaitShowing({ rows.rowTexts() }) { "Skyline Tower" in rows.rowTexts() }
        // The header (the logo) and the description come under the toolbar, above Call.
        val header = rows.row { it.findViewById<View>(R.id.iconLogo) != null }.findViewById<View>(R.id.iconLogo)
        assertSeenInOrder(screen.findViewById(R.id.toolbar), header, rows.row { "Residential towers in the Capital." in it.texts() }, screen.findViewById(R.id.btnCall))
        // The bar with its back arrow and title; About, its text, Sales office, its contact row (with
        // its chevron) and Our projects follow under it, 16dp in.
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        assertBackShown(toolbar)
        assertLightOnBar(toolbar, "Developer")
        val dp = screen.resources.displayMetrics.density
        fun seenSixteenIn(vararg views: View) {
            assertSeenInOrder(toolbar, *views)
            assertTrue(views.all { it.onScreen().left >= 16 * dp })
        }
        fun header(title: String) = rows.row { title in it.texts() && it.findViewById<View>(R.id.textHeader) != null }.findViewById<View>(R.id.textHeader)
        val about = listOf(header("About"), rows.row { it.findViewById<View>(R.id.textReadMore) != null }.findViewById(R.id.textDescription))
        seenSixteenIn(*about.toTypedArray())
        val officeHeader = header("Sales office")
        val contact = rows.row { it.findViewById<View>(R.id.iconChevron)?.isShown == true }
        val office = listOf(officeHeader, contact.findViewById(R.id.textValue))
        seenSixteenIn(*office.toTypedArray())
        assertTrue(contact.height >= 48 * dp)
        val chevron = contact.findViewById<View>(R.id.iconChevron).onScreen()
        assertTrue(chevron.width() >= 24 * dp && chevron.left >= contact.findViewById<View>(R.id.textValue).onScreen().right)
        seenSixteenIn(header("Our projects"))
        val shown = rows.rowTexts()
        for (text in listOf("Skyline Development", "Residential towers in the Capital.", "Skyline Park", "Skyline Tower")) assertTrue("$text in $shown", text in shown)
        assertFalse("Riverside" in shown)

        // A developer with no projects (the stand-in has none) gets the empty row that the card's view model lists in their place.
        rows.adapter = GroupieAdapter().apply { add(ListEmptyScreenItem()) }
        val empty = rows.row { true }
        assertSeenInOrder(screen.findViewById(R.id.toolbar), empty.findViewById(R.id.iconError), empty.findViewById(R.id.textTitle), empty.findViewById(R.id.textDescription), screen.findViewById(R.id.btnCall))
        assertEquals(listOf("Nothing found", "Try another search or fewer filters."), empty.texts())
    }
}
