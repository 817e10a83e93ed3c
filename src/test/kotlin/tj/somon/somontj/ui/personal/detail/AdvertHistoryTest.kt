package tj.somon.somontj.ui.personal.detail

import java.util.Collections
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing

/** Job 71: on my advert's card (Menu → My adverts → the row) "Statistics" opens the advert's statistics with the server's counts. */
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
}
