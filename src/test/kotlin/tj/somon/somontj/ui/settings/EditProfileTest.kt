/*
 * Drives the profile screens end to end against an in-process stub backend. The menu opens the
 * profile screen, its edit action opens the edit form, and each save goes to the stub, whose
 * stored user records the tests then read directly. Every test must assign tab, because the shared
 * after-hook closes it and then stops the server. The first test makes three saves in a set order:
 * an invalid e-mail shown on its field, a timed-out request reported by a toast, then a valid save
 * that returns to the profile.
 */
package tj.somon.somontj.ui.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import tj.somon.somontj.onScreen
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuTab
import tj.somon.somontj.assertLightOnBar
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.listing.texts

/** Job 90: from the menu I open my profile (with my city), edit my name and e-mail, and the server keeps them; a bad e-mail is shown on its field, a failed save is told. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    /**
     * Started while the class is constructed, and JUnit builds a new instance for each test, so
     * every test gets its own fresh server and store.
     */
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    /**
     * Finds a descendant view by id and returns null when there is none; the tests call it on
     * nested rows as well as on whole screens.
     */
    private fun View.field(id: Int) = findViewById<View>(id)

    @Test
    fun editedNameAndEmailAreSavedAndShown() {
        // getValue throws if the store has no user under key 1, so the test depends on the stub's
        // seeded users.
        val alice = server.store.users.getValue(1)
        tab = MenuTab(server, alice.phone)
        tab.menu().processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.MY_PROFILE))
        val profile = tab.await<ProfileFragment>()
        // Looks up the current ProfileFragment on each call instead of reusing profile, so it
        // still reads the screen that is shown after the edit form returns.
        val shown = { block: Int -> tab.screen<ProfileFragment>().requireView().field(block).findViewById<TextView>(R.id.value).text.toString() }
        val shownName = { shown(R.id.nameBlock) }
        awaitShowing { shownName() == "Alice" }
        // Her city, read from the city table that the screen loads first.
        awaitShowing({ shown(R.id.locationBlock) }) { shown(R.id.locationBlock) == "Capital" }

        // The menu item is handed straight to the fragment's handler, so no toolbar tap is
        // involved.
        profile.onOptionsItemSelected(RoboMenuItem(R.id.edit))
        val edit = tab.await<ProfileEditFragment>()
        val form = edit.requireView()
        val name = form.field(R.id.name).findViewById<TextView>(R.id.text)
        val email = form.field(R.id.email).findViewById<TextView>(R.id.text)
        awaitShowing { name.text.toString() == "Alice" }
        // The place row, with her city, follows the name and the e-mail.
        val place = form.field(R.id.layoutLocation)
        awaitShowing({ texts(place) }) { "Capital" in texts(place) }
        assertSeenInOrder(tab.activity.findViewById(R.id.toolbar), form.field(R.id.name), form.field(R.id.email), place)
        assertLightOnBar(tab.activity.findViewById(R.id.toolbar), "My profile", "Save")
        // The phones and Add phone follow; every row starts 16dp in, as the place row does.
        val phones = form.findViewById<RecyclerView>(R.id.listPhones)
        awaitShowing { phones.childCount > 0 }
        assertSeenInOrder(tab.activity.findViewById(R.id.toolbar), place, phones.getChildAt(0), form.field(R.id.addPhone))
        val rows = listOf(form.field(R.id.name).field(R.id.layoutField), form.field(R.id.email).field(R.id.layoutField),
            phones.getChildAt(0).field(R.id.inputLayout), form.field(R.id.addPhone))
        // 16dp is turned into pixels with the screen density; at density 2 each row's left edge on
        // screen must be at least 32px.
        rows.forEach { assertTrue(it.onScreen().left >= 16 * form.resources.displayMetrics.density) }

        name.text = "Alice Cooper"
        email.text = "not-an-email"
        edit.onOptionsItemSelected(RoboMenuItem(R.id.save))
        val emailLayout = form.field(R.id.email).findViewById<TextInputLayout>(R.id.layoutField)
        awaitShowing { emailLayout.error != null }
        assertEquals("Enter a valid email address.", emailLayout.error.toString())
        // The stored user still has the old name, so the rejected save changed nothing on the
        // server.
        assertEquals("Alice", alice.name)
        // A gateway's time-out, whose body lists no fields, is told as a failed save.
        server.timingOut += "items/user_settings/"
        edit.onOptionsItemSelected(RoboMenuItem(R.id.save))
        awaitShowing { ShadowToast.getTextOfLatestToast() == "The settings could not be saved" }
        server.timingOut.clear()

        // The edited name is still in its field, so this save sends the new name and the corrected
        // e-mail together.
        email.text = "alice@mail.example"
        edit.onOptionsItemSelected(RoboMenuItem(R.id.save))
        // The form only gives way to the profile screen after a successful save, so waiting for it
        // also waits for the save.
        tab.await<ProfileFragment>()
        awaitShowing { shownName() == "Alice Cooper" }
        assertEquals("Alice Cooper", alice.name)
        assertEquals("alice@mail.example", alice.email)
    }

    @Test
    fun aBusinessContactPhoneIsSaved() {
        val bob = server.store.users.getValue(2)
        tab = MenuTab(server, bob.phone)
        tab.menu().processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.MY_PROFILE))
        tab.await<ProfileFragment>().onOptionsItemSelected(RoboMenuItem(R.id.edit))
        val edit = tab.await<ProfileEditFragment>()
        val contactPhone = edit.requireView().field(R.id.contactPhone)
        // The check on visibility comes after the form is filled in, because the contact-phone row
        // is judged for the second stored user only.
        awaitShowing { edit.requireView().field(R.id.name).findViewById<TextView>(R.id.text).text.toString() == "Bob Motors" }
        assertTrue(contactPhone.isShown)
        contactPhone.findViewById<TextView>(R.id.text).text = "+10000000009"
        edit.onOptionsItemSelected(RoboMenuItem(R.id.save))
        tab.await<ProfileFragment>()
        // The stored value is polled because the save reaches the server asynchronously.
        awaitShowing { bob.contactPhone == "+10000000009" }
    }
}
