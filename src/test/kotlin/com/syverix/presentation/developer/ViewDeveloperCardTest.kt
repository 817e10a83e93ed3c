package com.syverix.presentation.developer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syverix.presentation.newbuilding.card.openCard
import com.syverix.presentation.newbuilding.openNewBuildings
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.StartedApp
import tj.somon.somontj.newproject.row
import tj.somon.somontj.newproject.rowTexts
import tj.somon.somontj.newproject.waitBeforeTap
import tj.somon.somontj.servesTheApp

/** Job 101: the developer block of a project's card opens the developer's card, which lists its own projects. */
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

        val rows = app.await<DeveloperCardFragment>().requireView().findViewById<RecyclerView>(R.id.rvItems)
        awaitShowing({ rows.rowTexts() }) { "Skyline Tower" in rows.rowTexts() }
        val shown = rows.rowTexts()
        for (text in listOf("Skyline Development", "Residential towers in the Capital.", "Skyline Park", "Skyline Tower")) assertTrue("$text in $shown", text in shown)
        assertFalse("Riverside" in shown)
    }
}
