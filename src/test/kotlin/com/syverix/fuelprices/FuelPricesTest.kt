package com.syverix.fuelprices

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Screens
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.StartedApp
import tj.somon.somontj.newproject.composeTexts
import tj.somon.somontj.newproject.tapText
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.fuelmap.FuelMapFragment

/**
 * Job 104: the fuel map, opened on the home tab's router as the home banner opens it (the banner
 * itself is off by FUEL_PRICES_ENABLED), lists the stations of the chosen fuel, cheapest first.
 */
@RunWith(RobolectricTestRunner::class)
class FuelPricesTest {
    private val server = BackendServer().start().servesTheApp()
    private lateinit var app: StartedApp

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun mapListsStationsOfTheChosenFuelCheapestFirst() {
        app = StartedApp()
        app.router.navigateTo(Screens.FuelMap)
        val screen = app.await<FuelMapFragment>().requireView()
        // The list's rows: each station's name, then its place, fuel and price.
        fun rows() = screen.composeTexts().windowed(4).filter { it[0].matches(Regex(".* \\d")) }.map { "${it[0]} ${it[2]} ${it[3]}" }
        awaitShowing({ screen.composeTexts() }) { "List View" in screen.composeTexts() }
        screen.tapText("List View")
        awaitShowing({ screen.composeTexts() }) { rows().isNotEmpty() }
        assertEquals(listOf("Capital 1 AI-92 €1.000", "Rivertown 2 AI-92 €1.030", "Hillside 3 AI-92 €1.060"), rows())

        screen.tapText("Diesel")
        awaitShowing({ rows() }) { rows().isNotEmpty() && rows().all { "Diesel" in it } }
        assertEquals(listOf("Capital 1 Diesel €1.300", "Rivertown 2 Diesel €1.330", "Hillside 3 Diesel €1.360"), rows())
    }
}
