package tj.somon.somontj.ui.settings.presentation.settings

import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.util.OpenHashSet
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuTab
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.retrofit.response.UserSettings

/** Job 95: in settings I switch on price-drop alerts and selling on credit, and unlink e-Mongolia; the server keeps each change. */
@RunWith(RobolectricTestRunner::class)
class SellerPreferencesTest {
    private val server = BackendServer().start()
    private lateinit var tab: MenuTab

    @After
    fun stop() {
        tab.close()
        server.stop()
    }

    @Test
    fun switchesReachTheServerAndEmongoliaIsUnlinked() {
        val alice = server.store.users.getValue(1)
        alice.emongolia = true
        tab = MenuTab(server, alice.phone)
        tab.menu().processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.SETTINGS))
        val settings = tab.await<SettingsFragment>()
        val vm = ViewModelProvider(settings)[SettingsViewModel::class.java]
        fun ui() = vm.provideState().value as SettingsState.UiState
        // The settings that the screen last had back from the server. Each change sends them whole and
        // takes the answer as it comes, so a tap made before the last answer is back can be undone by it.
        fun saved() = SettingsViewModel::class.java.getDeclaredField("userSettings").apply { isAccessible = true }.get(vm) as UserSettings?
        val priceDrops = settings.requireView().findViewById<CheckBox>(R.id.checkPriceReduction)
        val credit = settings.requireView().findViewById<CheckBox>(R.id.checkSellCredit)
        // The screen loads them twice, from its view model and from its view: a tap made before the
        // second answer is taken is undone by it, so the user looks at the screen once both are in.
        // Each load is a subscription of the view model, disposed once the screen has taken its answer.
        val subscriptions = com.aldenex.base.BaseViewModel::class.java.getDeclaredField("compositeDisposable").apply { isAccessible = true }.get(vm)
        val resources = CompositeDisposable::class.java.getDeclaredField("resources").apply { isAccessible = true }
        fun loads() = (resources.get(subscriptions) as OpenHashSet<*>?)?.keys()?.filterIsInstance<Disposable>().orEmpty()
        awaitShowing(::loads) { loads().size >= 2 && loads().all { it.isDisposed } }
        awaitShowing { ui().checkPriceVisible && ui().isEmongoliaLinked && priceDrops.isShown }

        priceDrops.performClick()
        // What the server, the screen's state and its last answer hold, in that order.
        fun seen() = listOf(alice.showPriceChanging to alice.creditAllowed, ui().showPriceReduction to ui().isSellCreditAllowed, saved()?.showPriceChanging to saved()?.creditAllowed)
        awaitShowing(::seen) { alice.showPriceChanging && ui().showPriceReduction && saved()?.showPriceChanging == true }
        credit.performClick()
        awaitShowing(::seen) { alice.creditAllowed && ui().isSellCreditAllowed && credit.isChecked && saved()?.creditAllowed == true }
        assertTrue(priceDrops.isChecked)

        vm.processUIEvent(SettingsEvent.OpenEmongoliaLink)
        awaitShowing { !alice.emongolia && !ui().isEmongoliaLinked }
        assertFalse(alice.emongolia)
    }
}
