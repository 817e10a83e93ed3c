package tj.somon.somontj.ui.personal.detail

import androidx.lifecycle.ViewModelProvider
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import stubs.backend.Payment
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardEvent
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardState
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.model.interactor.city.CityInteractor
import dagger.hilt.internal.GeneratedComponentManager

/** Job 65: the card of my hidden advert shows its waiting order; I cancel the order and publish the advert again. */
@RunWith(RobolectricTestRunner::class)
class MyAdvertCardTest {
    private val server = BackendServer().start()
    private lateinit var activity: PersonalAdvertActivity

    @After
    fun stop() {
        activity.finish()
        server.stop()
    }

    @Test
    fun theOrderIsCancelledAndTheAdvertPublished() {
        val store = server.store
        val alice = store.users.getValue(1)
        val advert = store.adverts.values.first { it.userId == alice.id }.apply { status = 2 }
        val order = Payment(store.newId().toLong(), alice.id, store.now(), "Top", credit = false, total = 5.0,
            status = "wait", advertId = advert.id, system = "Card", service = "top" to 3).also { store.payments += it }
        signIn(server, alice.phone)
        activity = Robolectric.buildActivity(PersonalAdvertActivity::class.java,
            PersonalAdvertActivity.getStartIntent(RuntimeEnvironment.getApplication(), advert.id)).setup().get()
        val card = activity.supportFragmentManager.findFragmentById(R.id.frame) as PersonalAdCardFragment
        val vm = ViewModelProvider(card)[PersonalAdCardViewModel::class.java]
        fun ui() = vm.provideState().value as PersonalAdCardState.UiState

        // The app keeps the cities it loads at start; the card names the advert's city from them.
        val component = (activity as GeneratedComponentManager<*>).generatedComponent()
        val cities = component.javaClass.getDeclaredMethod("cityInteractor").apply { isAccessible = true }.invoke(component) as CityInteractor
        var loaded = false
        cities.loadCities().subscribe { loaded = true }
        awaitShowing { loaded && !ui().isLoading }
        vm.processUIEvent(PersonalAdCardEvent.Retry)
        awaitShowing({ ui() }) { ui().title == advert.title && !ui().isLoading }
        assertEquals(2, ui().statusCode)
        assertEquals(listOf(order.pk), ui().waitingTransaction!!.map { it.getTransactionId() })

        vm.processUIEvent(PersonalAdCardEvent.CancelOrder(order.pk))
        awaitShowing({ ui() }) { ui().waitingTransaction?.isEmpty() == true }
        assertEquals("rejected", order.status)

        vm.processUIEvent(PersonalAdCardEvent.ActivateAdvert)
        awaitShowing({ ui() }) { ui().statusCode == 0 }
        assertEquals(0, advert.status)
    }
}
