package tj.somon.somontj.ui.city

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import stubs.backend.BackendServer
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen
import tj.somon.somontj.ui.listing.texts
import tj.somon.somontj.ui.menu.AppMenu
import tj.somon.somontj.ui.settings.ProfileEditFragment
import tj.somon.somontj.ui.settings.ProfileFragment

/** Job 18 from the profile: My profile, edit, the location row opens the place picker, which lists the cities; the city chosen there is saved with the profile. */
@RunWith(RobolectricTestRunner::class)
class ChooseProfilePlaceTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun theProfilesPlacePickerListsTheCitiesAndSavesTheChosenOne() {
        app = AppMenu(server, server.store.users.getValue(1).phone).open()
        app.tap("My profile")
        app.await<ProfileFragment>().onOptionsItemSelected(RoboMenuItem(R.id.edit))
        app.await<ProfileEditFragment>().requireView().findViewById<View>(R.id.layoutLocation).performClick()
        val rows = app.await<ChoosePlaceFragment>().requireView().findViewById<RecyclerView>(R.id.rvCities)
        val names = { rows.children.map { it.findViewById<TextView>(R.id.tvName).text.toString() }.toList() }
        awaitShowing({ names() }) { names().containsAll(server.store.cities.map { it.name }) }
        // The cities are rows a finger can tap, their names 16dp in, under the search field (issue 50).
        val picker = app.await<ChoosePlaceFragment>().requireView()
        val dp = rows.resources.displayMetrics.density
        assertSeenInOrder(picker.rootView.allViews.first { it.id == R.id.toolbar && it.isShown }, picker.findViewById(R.id.svFilter), *rows.children.toList().toTypedArray())
        rows.children.forEach { assertTrue(it.height >= 48 * dp && it.findViewById<View>(R.id.tvName).onScreen().left >= 16 * dp) }

        // Hillside has no districts: a tap chooses it and goes back to the form, which saves it.
        rows.children.first { it.findViewById<TextView>(R.id.tvName).text.toString() == "Hillside" }.performClick()
        val form = app.await<ProfileEditFragment>()
        awaitShowing({ texts(form.requireView()) }) { "Hillside" in texts(form.requireView()) }
        form.onOptionsItemSelected(RoboMenuItem(R.id.save))
        app.await<ProfileFragment>()
        assertEquals(server.store.cities.first { it.name == "Hillside" }.id, server.store.users.getValue(1).city)
    }
}
