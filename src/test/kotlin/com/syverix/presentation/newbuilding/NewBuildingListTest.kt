package com.syverix.presentation.newbuilding

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.aldenex.fastfiltermodals.MultiChoiceBottomSheetFragment
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.locationfilter.LocationFilterFragment
import com.syverix.presentation.search.SearchFragment
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.Screens
import tj.somon.somontj.assertBackShown
import tj.somon.somontj.assertLightOnBar
import tj.somon.somontj.assertOnOneRow
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.onScreen
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.newproject.StartedApp
import tj.somon.somontj.newproject.awaitFragment
import tj.somon.somontj.newproject.row
import tj.somon.somontj.newproject.rowTexts
import tj.somon.somontj.newproject.texts
import tj.somon.somontj.newproject.waitBeforeTap
import tj.somon.somontj.parceled
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.listing.awaitShown
import tj.somon.somontj.ui.listing.tapView

/**
 * Test helper: the new-building list opened as the home screen's "New buildings" tile opens it
 * (HomeState.Effect.OpenPage: Screens.NewCategories on the home tab's router). The tile itself is
 * not tapped: HomeViewModel sets its flag from the settings on the main thread while the feed
 * writes the same state from a background thread, and the tile is missing in some starts.
 */
fun StartedApp.openNewBuildings(): NewBuildingListFragment {
    router.navigateTo(Screens.NewCategories(NewCategoriesStartType.NewBuilding, emptyList()))
    return await()
}

/** The project titles that the list's rows show. */
fun NewBuildingListFragment.projects(): List<String> = requireView().findViewById<RecyclerView>(R.id.rvItems).rowTexts(R.id.textTitle)

/** Job 98: the new-building projects are listed, and a place filter, a fast filter or a text search narrows them. */
@RunWith(RobolectricTestRunner::class)
class NewBuildingListTest {
    private val server = BackendServer().start().servesTheApp()
    private lateinit var app: StartedApp

    private val picked = OpenedActivities()

    @After
    fun stop() {
        picked.closeAll()
        app.close()
        server.stop()
    }

    @Test
    fun projectsAreListedAndAPlaceAFastFilterOrASearchNarrowsThem() {
        app = StartedApp()
        val list = app.openNewBuildings()
        awaitShowing({ list.projects() }) { list.projects().size == 3 }
        assertEquals(listOf("Riverside", "Skyline Park", "Skyline Tower"), list.projects().sorted())
        assertEquals("New buildings", list.requireView().findViewById<TextView>(R.id.textScreenTitle).text.toString())
        // One bar on top, with its back arrow, the title (light on blue) and search, a 40dp control;
        // under it the place row with the map switch, the fast filters, then a project's card 16dp
        // in: its developer's band, its photos, its title and place.
        val toolbar = list.requireView().findViewById<Toolbar>(R.id.toolbar)
        assertBackShown(toolbar)
        assertTrue(toolbar.onScreen().top <= list.requireView().onScreen().top)
        assertLightOnBar(toolbar, "New buildings")
        val searchIcon = list.requireView().findViewById<View>(R.id.iconSearch)
        val dp = searchIcon.resources.displayMetrics.density
        assertTrue(searchIcon.isShown && searchIcon.onScreen().height() >= 40 * dp && toolbar.onScreen().contains(searchIcon.onScreen()))
        val card = list.requireView().findViewById<RecyclerView>(R.id.rvItems).row { it.findViewById<TextView>(R.id.textTitle).text == "Riverside" }
        val cardViews = listOf(R.id.headerShape, R.id.rvImages, R.id.textTitle, R.id.textPlace).map { card.findViewById<View>(it) }
        val searchLayout = list.requireView().findViewById<View>(R.id.searchLayout)
        assertSeenInOrder(toolbar, searchLayout, list.requireView().findViewById(R.id.rvFastFilters), list.requireView().findViewById(R.id.rvItems))
        assertSeenInOrder(toolbar, *cardViews.toTypedArray())
        assertOnOneRow(searchLayout, list.requireView().findViewById(R.id.btnSwitch))
        assertTrue(cardViews.all { it.onScreen().left >= 16 * dp } && card.findViewById<View>(R.id.rvImages).height >= 100 * dp)

        // The place bar opens the location screen, as Android starts it (its intents crossing to the
        // system and back); Rivertown ticked and applied narrows the list, and clearing it widens it.
        waitBeforeTap()
        list.requireView().findViewById<View>(R.id.searchLayout).performClick()
        var request: Intent? = null
        awaitShowing { shadowOf(app.activity).nextStartedActivityForResult?.intent?.also { request = it } != null }
        val picker = picked.open(LocationFilterActivity::class.java, request!!.parceled())
        val places = picker.awaitFragment<LocationFilterFragment>().requireView().findViewById<RecyclerView>(R.id.rvFilters)
        awaitShowing({ places.rowTexts() }) { "Rivertown" in places.rowTexts() }
        places.row { "Rivertown" in it.texts() }.findViewById<View>(R.id.checkBox).performClick()
        waitBeforeTap()
        picker.findViewById<View>(R.id.btnApply).performClick()
        awaitShowing { picker.isFinishing }
        shadowOf(app.activity).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent.parceled())
        awaitShowing({ list.projects() }) { list.projects() == listOf("Riverside") }
        assertEquals("Rivertown", list.requireView().findViewById<TextView>(R.id.textSearch).hint.toString())
        waitBeforeTap()
        list.requireView().findViewById<View>(R.id.iconClear).performClick()
        awaitShowing({ list.projects() }) { list.projects().size == 3 }

        // The "Rooms" chip keeps the projects with a flat of the rooms ticked, and then reads them.
        waitBeforeTap()
        tapView({ list.requireView().findViewById(R.id.rvFastFilters) }, "Rooms")
        val rooms = awaitShown<MultiChoiceBottomSheetFragment>(list.parentFragmentManager)
        tapView({ rooms.requireView() }, "3-room")
        tapView({ rooms.requireView() }, "Apply")
        awaitShowing({ list.projects() }) { list.projects().sorted() == listOf("Riverside", "Skyline Park") }
        assertTrue("3-room" in list.requireView().findViewById<View>(R.id.rvFastFilters).texts())

        waitBeforeTap()
        list.requireView().findViewById<View>(R.id.iconSearch).performClick()
        val search = app.await<SearchFragment>().requireView().findViewById<EditText>(R.id.searchEditText)
        search.setText("river")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val narrowed = app.await<NewBuildingListFragment>()
        awaitShowing({ narrowed.projects() }) { narrowed.projects() == listOf("Riverside") }
        assertEquals(true, narrowed.requireView().findViewById<TextView>(R.id.textScreenTitle).text.endsWith("«river»"))

        // A search that finds nothing says so.
        waitBeforeTap()
        narrowed.requireView().findViewById<View>(R.id.iconSearch).performClick()
        app.await<SearchFragment>().requireView().findViewById<EditText>(R.id.searchEditText).apply { setText("lake") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val none = app.await<NewBuildingListFragment>()
        awaitShowing({ none.requireView().texts() }) { "Nothing found" in none.requireView().texts() }
    }

    @Test
    fun aFailedListWaitsForTryAgain() {
        server.timingOut += "v2/realestate/new_buildings/list/"
        app = StartedApp()
        val list = app.openNewBuildings()
        fun tryAgain() = list.requireView().findViewById<View>(R.id.btnReload)
        awaitShowing { tryAgain()?.isShown == true }
        // The error row stays until Try again is tapped: the list asks for no page by itself.
        server.timingOut.clear()
        waitBeforeTap()
        tryAgain()!!.performClick()
        awaitShowing({ list.projects() }) { list.projects().size == 3 }
    }
}
