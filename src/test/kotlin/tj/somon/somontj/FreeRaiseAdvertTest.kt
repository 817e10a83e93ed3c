package tj.somon.somontj

import android.content.Intent
import android.view.View
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.utils.AppSettings

/** Job 69: the owner raises an advert for free; the server moves its raise time and the screen shows it done. */
@RunWith(RobolectricTestRunner::class)
class FreeRaiseAdvertTest {
    private val server = BackendServer().start().apply { trustItself() }

    @After
    fun stop() = server.stop()

    @Test
    fun applyRaisesTheAdvertOnTheServer() {
        AppSettings.storeAntiblockServer(server.address)
        val user = server.store.users.values.first { it.phone == "+10000000001" }
        AppSettings.loginPref.edit().putString(AppSettings.KEY_TOKEN, server.store.login(user.phone)).commit()
        val advert = server.store.adverts.values.first { it.userId == user.id && it.status == 0 }
        val before = advert.created - 2 * 86_400_000L
        advert.raised = before
        SafeRealm.get().realm().executeTransaction { it.copyToRealmOrUpdate(AdItem(advert.id).apply { setTitle("Mine") }) }

        val intent = Intent(RuntimeEnvironment.getApplication(), FreeRiseAdActivity::class.java)
            .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advert.id)
        val activity = Robolectric.buildActivity(FreeRiseAdActivity::class.java, intent).setup().get()
        val apply = activity.findViewById<View>(R.id.btnApply)
        awaitMain { apply.visibility == View.VISIBLE && apply.isEnabled && apply.hasOnClickListeners() }
        assertSeenInOrder(activity, R.id.adTitle, R.id.textFreeRiseDate, R.id.textFreeRaiseAdDescription, R.id.btnApply)

        apply.performClick()
        awaitMain { advert.raised > before && activity.findViewById<View>(R.id.btnDone).visibility == View.VISIBLE }
        assertEquals("Advert raised", advert.log.last().second)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.groupFreeRiseUpdated).visibility)
        assertEquals(View.GONE, apply.visibility)
        assertSeenInOrder(activity, R.id.adTitle, R.id.textFreRiseUpdatedTitle, R.id.textFreRiseUpdatedDesc, R.id.btnDone)
    }
}
