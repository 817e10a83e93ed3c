package tj.somon.somontj.ui.personal.detail

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing

/**
 * Job 71: on my advert's card (Menu → My adverts → the row) "Statistics" opens the advert's
 * statistics with the server's counts, and the history icon its log, each event once under its time.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertHistoryTest {
    private val server = BackendServer().start()
    private lateinit var card: MyAdvertCard

    @After
    fun stop() {
        card.close()
        server.stop()
    }

    @Test
    fun theStatisticsShowTheServersCounts() {
        val advert = server.store.adverts.values.first { it.userId == 1 && it.status == 0 }.apply { hits = 12; phoneHits = 3 }
        card = MyAdvertCard(server, advert)

        Windows.tap("Statistics")
        awaitShowing({ Windows.texts() }) { Collections.indexOfSubList(Windows.texts(), listOf("Views", "12", "Contacts", "3")) >= 0 }
    }

    @Test
    fun theHistoryShowsEachEventOnceUnderItsTime() {
        val advert = server.store.adverts.values.first { it.userId == 1 && it.status == 0 }
        card = MyAdvertCard(server, advert)

        // The history's sheet asks for a frame on each frame: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        Windows.tapIcon(1)
        Windows.await("Advert created")
        val time = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(advert.created))
        // The sheet's row (its window's texts come first; the card's publication date may read the same time).
        val shown = Windows.texts().filter { it == time || it == "Advert created" }
        assertEquals(listOf(time, "Advert created"), shown.take(2))
        assertEquals(1, shown.count { it == "Advert created" })
    }
}
