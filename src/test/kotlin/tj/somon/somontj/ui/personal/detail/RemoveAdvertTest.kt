package tj.somon.somontj.ui.personal.detail

import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Application
import tj.somon.somontj.signIn

/** Job 67: the owner deletes an advert giving a reason; the server marks it deleted with that reason. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdvertTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun deletingWithAReasonRemovesTheAdvertOnTheServer() {
        val user = server.signIn("+10000000001")
        val advert = server.store.adverts.values.first { it.userId == user.id && it.status == 0 }
        // The remove flow's presenter, as RemoveFlowFragment gets it from the legacy component.
        val flow = RemoveFlowFragment()
        Application.getInstance().componentHolder.appComponent.removeComponentBuilder()
            .adId(advert.id).typeRemove(RemoveType.TYPE_REMOVE).build().inject(flow)

        flow.mRemovePresenter.onSellAnotherService("Sold at the market")
        awaitMain { advert.status != 0 }
        assertEquals(9, advert.status)
        assertEquals(2, advert.removeReason)
        assertEquals("Advert deleted", advert.log.last().second)
    }
}
