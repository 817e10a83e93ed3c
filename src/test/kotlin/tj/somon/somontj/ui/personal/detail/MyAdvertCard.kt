package tj.somon.somontj.ui.personal.detail

import android.app.Activity
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Advert
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.signIn

/**
 * Test helper: my advert's card as the my-adverts list opens it (PersonalAdvertActivity with the
 * list's intent), its owner signed in, and the screens that its buttons start.
 */
class MyAdvertCard(server: BackendServer, advert: Advert) {
    val opened = OpenedActivities()
    val activity: PersonalAdvertActivity

    init {
        server.signIn(server.store.users.getValue(advert.userId).phone)
        activity = opened.open(PersonalAdvertActivity::class.java, PersonalAdvertActivity.getStartIntent(RuntimeEnvironment.getApplication(), advert.id))
        Windows.await(advert.title!!)
    }

    /** Taps [button] and opens the screen that it starts, which must be a [T], as Android does. */
    fun <T : Activity> tapAndOpen(button: String, type: Class<T>): T {
        Windows.tap(button)
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(type.name, intent.component!!.className)
        return opened.open(type, intent)
    }

    fun close() = opened.closeAll()
}
