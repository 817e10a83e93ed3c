package tj.somon.somontj.ui.advertdetailredesign

import android.view.View
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.listing.tapView
import tj.somon.somontj.ui.menu.signIn

/** Job 33: the advert page lists the other adverts of the advert's category as similar ones; on the older page a tap on one's title opens it. */
@RunWith(RobolectricTestRunner::class)
class SimilarAdvertsTest {
    private val server = BackendServer().start()
    private var page: AdvertPage? = null
    private val screens = OpenedActivities()

    @After
    fun stop() {
        page?.close()
        screens.closeAll()
        server.stop()
    }

    @Test
    fun similarAdvertsOfTheSameCategoryAreListed() {
        signIn(server, null)
        val ad = server.store.adverts.values.first()
        val sameCategory = server.store.adverts.values.filter { it.rubric == ad.rubric && it.id != ad.id }.map { it.id }
        val page = AdvertPage(ad.id).also { page = it }

        awaitShowing({ page.state.recommendations }) { page.state.recommendations.isNotEmpty() }
        assertEquals(sameCategory, page.state.recommendations.map { it.id })
    }

    @Test
    fun aTapOnASimilarAdvertsTitleOpensIt() {
        signIn(server, null)
        val ad = server.store.adverts.values.first()
        val similar = server.store.adverts.values.first { it.rubric == ad.rubric && it.id != ad.id }
        val page = openAdvertFromApp(screens, AdActivity::class.java, ad.id)

        tapView({ page.findViewById<View>(R.id.rvRecommendation) }, similar.title!!)
        val opened = shadowOf(page).nextStartedActivity
        assertTrue(opened.extras!!.keySet().any { opened.extras!!.get(it) == similar.id })
    }
}
