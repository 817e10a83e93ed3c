/*
 * Signs in by writing a login token straight into preferences, opens the redesigned page directly
 * through its intent, and sends a call event to the view model. It then checks the dial intent and
 * the server's count of phone requests. Unlike the AdvertPage helper, this path skips AppActivity
 * and the remote config. It also waits only for loading to end, not for the page's background work
 * to finish.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.utils.AppSettings

/** Job 29: calling the seller from the advert page fetches the number and opens the dialler with it. */
@RunWith(RobolectricTestRunner::class)
class PhoneRevealTest {
    private val server = BackendServer().start().apply { trustItself() }

    @After
    fun stop() = server.stop()

    @Test
    fun callRevealsTheSellersNumberInTheDialler() {
        // Stores the server's address before the activity starts, so the page's first requests
        // already use it.
        AppSettings.storeAntiblockServer(server.address)
        // Logs in as this phone through the store and saves the token the app sends.
        PrefManager(RuntimeEnvironment.getApplication(), Gson()).setLoginToken(server.store.login("+10000000029"))
        val ad = server.store.adverts.values.first()
        val intent = AdvertDetailRedesignActivity.createIntent(
            RuntimeEnvironment.getApplication(), ad.id, false, AdvertDetailRemoteConfigType.NEW_DESIGN,
        )
        val activity = Robolectric.buildActivity(AdvertDetailRedesignActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AdvertDetailRedesignFragment>().single()
        val viewModel = ViewModelProvider(fragment)[AdvertDetailRedesignViewModel::class.java]
        // as? keeps the wait going while the state is not yet a UiState, or still belongs to no
        // advert or to a loading one.
        awaitMain { (viewModel.provideState().value as? AdvertDetailRedesignState.UiState)?.let { it.advertId == ad.id && !it.isLoading } == true }

        // Sends the event straight to the view model instead of tapping the contact button.
        viewModel.processUIEvent(AdvertDetailRedesignEvent.OnContactClick(ContactChannelType.CALL))
        awaitMain { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        val phone = server.store.users.getValue(ad.userId).phone
        // The dialler receives "tel:" plus the seller's number in FormatHelper's format.
        assertEquals("tel:" + FormatHelper.formatPhoneNumber(phone), shadowOf(activity).nextStartedActivity.data.toString())
        // Exactly one phone request reached the server, so the number was fetched once.
        assertEquals(1, ad.phoneHits)
    }
}
