/*
 * Checks that the package screen reached from the menu shows a package's title, term, expiry date
 * and slot usage. The test adds one of user 1's adverts to that user's only package, so one slot
 * counts as used. It formats the expected expiry from the package's own timestamp, opens the menu
 * as that user and taps "My packages".
 */
package tj.somon.somontj.ui.mypackages

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.AppMenu

/** Job 82: Menu → "My packages" lists my service packages, until when they hold and how many of their slots are used. */
@RunWith(RobolectricTestRunner::class)
class MyPackagesTest {
    /**
     * Each test instance starts its own stub backend, which is stopped after the test.
     */
    private val server = BackendServer().start()
    private lateinit var app: AppMenu

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun myPackagesAreListedWithTheirUsage() {
        val alice = server.store.users.getValue(1)
        val top = server.store.packages.single { it.userId == alice.id }
        top.ads += server.store.adverts.values.first { it.userId == alice.id }.id
        // The expiry is formatted in UTC, so the expected text does not depend on the test
        // machine's default time zone.
        val until = SimpleDateFormat("dd.MM.yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(top.expires))
        app = AppMenu(server, alice.phone).open()

        app.tap("My packages")
        // The screen waits for the usage text first, which shows the list has loaded. The next
        // check only requires these texts to be among all the texts on show.
        Windows.await("1 of 3")
        awaitShowing({ Windows.texts() }) { Windows.texts().containsAll(listOf("Top ×3", "Top for 7 days", "Valid until $until", "1 of 3")) }
    }
}
