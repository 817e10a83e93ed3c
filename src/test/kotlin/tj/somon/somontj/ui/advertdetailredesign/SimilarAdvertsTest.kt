/*
 * Checks the similar-adverts part of the redesigned page. One test compares its ids with the other
 * adverts of the same rubric. The other scrolls the page's grid to its last block and checks that
 * the first similar advert comes right after one heading row, with no loading row between them.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.signIn

/** Job 33: the advert page lists the other adverts of the advert's category as similar ones. */
@RunWith(RobolectricTestRunner::class)
class SimilarAdvertsTest {
    private val server = BackendServer().start()
    private var page: AdvertPage? = null

    @After
    fun stop() {
        page?.close()
        server.stop()
    }

    @Test
    fun similarAdvertsOfTheSameCategoryAreListed() {
        signIn(server, null)
        val ad = server.store.adverts.values.first()
        // Expected ids in store order, without the advert itself. The assertion below compares
        // lists, so order counts.
        val sameCategory = server.store.adverts.values.filter { it.rubric == ad.rubric && it.id != ad.id }.map { it.id }
        val page = AdvertPage(ad.id).also { page = it }

        // Similar adverts arrive on their own after the page loads, so the test waits for them.
        awaitShowing({ page.state.recommendations }) { page.state.recommendations.isNotEmpty() }
        assertEquals(sameCategory, page.state.recommendations.map { it.id })
    }

    @Test
    fun noLoadingRowOnceSimilarAdvertsHaveCome() {
        signIn(server, null)
        val page = AdvertPage(server.store.adverts.values.first().id).also { page = it }
        awaitShowing({ page.state.recommendations }) { page.state.recommendations.isNotEmpty() }

        // The page's grid holds its blocks, then the similar adverts' heading, then the first of them.
        val grid = page.scrollTo(page.state.blocks.last())
        // IndexForKey maps the row key "recommendation_<id>" to its position in the grid.
        val first = grid.config[SemanticsProperties.IndexForKey]("recommendation_${page.state.recommendations.first().id}")
        // With 8 blocks at positions 0 to 7, the heading is at 8 and the first advert at 9. A
        // loading row left in place would push it to 10.
        assertEquals(page.state.blocks.size + 1, first)
    }
}
