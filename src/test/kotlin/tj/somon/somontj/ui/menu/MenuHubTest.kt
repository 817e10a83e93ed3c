package tj.somon.somontj.ui.menu

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing

/** Job 89: the menu tab shows my name, phone and active/total advert counts, the wallet card and the account's rows. */
@RunWith(RobolectricTestRunner::class)
class MenuHubTest {
    private val server = BackendServer().start()
    private lateinit var app: AppMenu

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun theMenuShowsMyAccount() {
        val alice = server.store.users.getValue(1)
        server.store.adverts.values.first { it.userId == alice.id }.status = 2
        app = AppMenu(server, alice.phone).open()

        awaitShowing({ app.texts() }) { "Alice" in app.texts() }
        val shown = app.texts()
        assertTrue(shown.toString(), alice.phone in shown && "2/3" in shown && "Active ads" in shown)
        assertTrue(shown.toString(), "My profile" in shown && "Log out" in shown && "Log in to your account" !in shown)
        // Signed in from an earlier run, with no other screen opened: the settings the start loads allow the wallet card.
        assertTrue(shown.toString(), app.activity.getString(R.string.my_wallet) in shown)
        // No empty blue band over the menu: where the flow hides its toolbar, its app bar paints nothing.
        val appBar = app.host.requireParentFragment().requireView().findViewById<View>(R.id.appBarLayout)
        val paint = appBar.background.let { (it as? MaterialShapeDrawable)?.fillColor?.defaultColor ?: (it as? ColorDrawable)?.color ?: 0 }
        assertEquals(0, Color.alpha(paint))
    }
}
