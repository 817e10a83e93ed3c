package com.syverix.presentation.developer

import android.view.View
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
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.StartedApp
import tj.somon.somontj.newproject.row
import tj.somon.somontj.newproject.rowTexts
import tj.somon.somontj.newproject.texts
import tj.somon.somontj.newproject.waitBeforeTap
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
        val card = app.openCard(app.openNewBuildings(), "Skyline Park").requireView().findViewById<RecyclerView>(R.id.rvItems)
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
