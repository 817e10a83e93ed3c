package tj.somon.somontj.ui.personal

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.Payment
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuTab
import androidx.lifecycle.ViewModelProvider
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment
import tj.somon.somontj.ui.personal.list.PersonalListState
import tj.somon.somontj.ui.personal.list.PersonalListViewModel
import tj.somon.somontj.ui.personal.list.items.PersonalAdItem
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import tj.somon.somontj.awaitShowing

/** Job 64: "My ads" lists my adverts by status tab, shows an order still waiting for payment, and my sales income. */
@RunWith(RobolectricTestRunner::class)
class MyAdvertsTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    private fun rows(page: PersonalAdListFragment): Map<String, String> {
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvItems)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvTitle) != null }.associate {
            it.findViewById<TextView>(R.id.tvTitle).text.toString() to it.findViewById<TextView>(R.id.tvPaymentStatus).text.toString()
        }
    }

    @Test
    fun myAdvertsAreListedByStatusWithTheWaitingOrder() {
        val store = server.store
        val alice = store.users.getValue(1)
        val (hidden, ordered) = store.adverts.values.filter { it.userId == alice.id }
        hidden.status = 2
        store.payments += Payment(store.newId().toLong(), alice.id, store.now(), "Top", credit = false, total = 5.0,
            status = "wait", advertId = ordered.id, system = "Card", service = "top" to 3)
        store.charge(alice, 12.5, "Top", ordered.id)
        tab = MenuTab(server, alice.phone)
        tab.menu().processUIEvent(MenuEvent.OnMyAdsClick)
        val cabinet = tab.await<PersonalCabinetFragment>()
        @Suppress("DEPRECATION")
        fun page(status: AdvertStatus) = cabinet.parentFragmentManager.fragments.filterIsInstance<PersonalAdListFragment>()
            .first { it.requireArguments().getParcelable<AdvertStatus>(AdvertStatus::class.java.name) == status }

        awaitShowing { runCatching { rows(page(AdvertStatus.ALL_TAB)).size >= 2 }.getOrDefault(false) }
        val all = ViewModelProvider(page(AdvertStatus.ALL_TAB))[PersonalListViewModel::class.java]
        assertEquals(3, (all.provideState().value as PersonalListState.UiState).items.filterIsInstance<PersonalAdItem>().size)
        assertEquals("Awaiting payment of 5.00 for Top", rows(page(AdvertStatus.ALL_TAB))[ordered.title!!])
        assertEquals("", rows(page(AdvertStatus.ALL_TAB))[hidden.title!!])
        awaitShowing { cabinet.requireView().findViewById<TextView>(R.id.textIncome)?.text.toString() == "12.50" }

        cabinet.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 3
        awaitShowing { runCatching { rows(page(AdvertStatus.HIDDEN_TAB)).keys }.getOrNull() == setOf(hidden.title) }
    }
}
