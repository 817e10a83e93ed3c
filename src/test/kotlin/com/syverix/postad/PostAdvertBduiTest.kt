package com.syverix.postad

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.syverix.postad.internal.PostAdActivity
import com.syverix.presentation.locationfilter.LocationFilterFragment
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.awaitFragment
import tj.somon.somontj.newproject.row
import tj.somon.somontj.newproject.rowTexts
import tj.somon.somontj.newproject.texts
import tj.somon.somontj.newproject.waitBeforeTap
import tj.somon.somontj.ui.advertdetailredesign.typeInto
import tj.somon.somontj.ui.city.SelectLocationActivity
import tj.somon.somontj.ui.ds.DesignSystemFragment
import tj.somon.somontj.ui.menu.AppMenu
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuFragment
import tj.somon.somontj.ui.menu.MenuItem

/**
 * Job 61: the server-driven flow, opened where the app opens it (the design-system catalogue of the
 * menu's graph), goes by taps from the title past the photos to the category, the details, the place
 * and the final step, whose Publish puts the advert in the stand-in's store.
 */
@RunWith(RobolectricTestRunner::class)
class PostAdvertBduiTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun anAdvertIsPostedStepByStep() {
        val alice = server.store.users.getValue(1)
        app = AppMenu(server, alice.phone).open()
        // MenuViewModel's handler for the catalogue item (its only way in; the list never shows it).
        app.await<MenuFragment>().viewModel.processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.DESIGN_SYSTEM))
        app.await<DesignSystemFragment>()
        Windows.tap("Post ad BDUI Flow")
        val flow = app.openStarted(PostAdActivity::class.java)

        Windows.await("New advert")
        typeInto("Title", "Sport motorcycle")
        Windows.tap("Next")
        Windows.tap("Skip")
        Windows.tap("Motorcycles")
        Windows.await("Description")
        typeInto("Description", "Red, 600 cc, one owner")
        typeInto("Price, $", "900")
        Windows.tap("Next")

        // The place picker, started for its result as Android starts it, and its answer handed back.
        var request: Intent? = null
        awaitShowing { shadowOf(flow).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == SelectLocationActivity::class.java.name }?.also { request = it } != null }
        val picker = app.activities.open(SelectLocationActivity::class.java, request!!)
        val places = picker.awaitFragment<LocationFilterFragment>().requireView().findViewById<RecyclerView>(R.id.rvFilters)
        awaitShowing({ places.rowTexts() }) { "Hillside" in places.rowTexts() }
        waitBeforeTap()
        places.row { "Hillside" in it.texts() }.performClick()
        awaitShowing { picker.isFinishing }
        shadowOf(flow).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        Windows.await("Location Hillside")
        Windows.tap("Publish")
        awaitShowing { flow.isFinishing }
        val advert = server.store.adverts.values.single { it.data.get("title")?.asString == "Sport motorcycle" }
        assertEquals(listOf(alice.id, 12), listOf(advert.userId, advert.data.get("rubric").asInt))
    }
}
