package tj.somon.somontj.ui.mypackages

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.composeNodes
import tj.somon.somontj.ui.advertdetailredesign.text
import tj.somon.somontj.ui.menu.AppMenu

/** Job 82: Menu → My packages lists my service packages and how many of their slots are used. */
@RunWith(RobolectricTestRunner::class)
class MyPackagesTest {
    private val server = BackendServer().start()
    private lateinit var menu: AppMenu

    @After
    fun stop() {
        menu.close()
        server.stop()
    }

    @Test
    fun myPackagesAreListedWithTheirUsage() {
        menu = AppMenu(server, "+10000000001").open()
        menu.tap("My packages")
        fun shown(): List<String> {
            menu.recompose()
            return menu.await<MyPackagesFragment>().requireView().composeNodes().map { it.text }.filter { it.isNotEmpty() }
        }
        awaitShowing({ shown() }) { "0 of 3" in shown() }
        assertTrue(shown().toString(), shown().any { it.endsWith("×3") })
    }
}
