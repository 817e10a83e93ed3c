package com.syverix.presentation.newbuilding.map

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.syverix.presentation.newbuilding.bottomsheets.mapNewBuilding.MapNewBuildingBottomSheetFragment
import com.syverix.presentation.newbuilding.openNewBuildings
import com.syverix.presentation.newbuilding.projects
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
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
import tj.somon.somontj.newproject.composeTexts
import tj.somon.somontj.newproject.tapText
import tj.somon.somontj.newproject.waitBeforeTap
import tj.somon.somontj.servesTheApp

/** Job 100: the list's map switch shows every project on the map, moving the map to the Capital keeps the projects inside it, and a marker opens its project's card. */
@RunWith(RobolectricTestRunner::class)
class NewBuildingsMapTest {
    private val server = BackendServer().start().servesTheApp()
    private lateinit var app: StartedApp

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    private fun View.mapView(): MapView? = this as? MapView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).mapView() } }

    @Test
    fun mapShowsTheProjectsInsideTheVisibleArea() {
        app = StartedApp()
        val list = app.openNewBuildings()
        awaitShowing({ list.projects() }) { list.projects().size == 3 }
        waitBeforeTap()
        list.requireView().findViewById<View>(R.id.btnSwitch).performClick()

        val map = app.await<NewBuildingsMapFragment>().requireView()
        val titles = listOf("Riverside", "Skyline Park", "Skyline Tower")
        fun shown() = map.composeTexts().filter { it in titles }.sorted()
        awaitShowing({ map.composeTexts() }) { shown() == titles }
        // The bar on top with its back arrow and title, then the fast filters, then the map whole on screen down to its bottom (with its List switch).
        val toolbar = map.findViewById<Toolbar>(R.id.toolbar)
        assertBackShown(toolbar)
        assertLightOnBar(toolbar, "New buildings")
        assertSeenInOrder(toolbar, map.findViewById(R.id.rvFastFilters), map.findViewById(R.id.composeView))
        assertTrue("List" in map.composeTexts())

        // The map first flies to show every project (loading what each step shows); the user moves it once it has settled.
        val settled = System.currentTimeMillis() + 2500
        awaitShowing { System.currentTimeMillis() > settled }
        map.mapView()!!.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(68.77, 38.56)).zoom(11.0).build())
        awaitShowing({ shown() }) { shown() == listOf("Skyline Park", "Skyline Tower") }
        assertEquals(listOf("Skyline Park", "Skyline Tower"), shown())

        // A marker opens its project's card; another marker's card takes its place.
        val mapScreen = app.await<NewBuildingsMapFragment>()
        fun card() = mapScreen.childFragmentManager.fragments.filterIsInstance<MapNewBuildingBottomSheetFragment>().singleOrNull { it.isResumed }
        for (project in listOf("Skyline Park", "Skyline Tower")) {
            map.tapText(project)
            awaitShowing({ card()?.requireView()?.composeTexts() }) { card()?.requireView()?.composeTexts()?.contains(project) == true }
        }
    }
}
