package tj.somon.somontj.ui.categories

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.view.LiteAdCardView

/**
 * Job 12: the older main screen (CategoriesFragment with CategoryPresenter, which no screen opens,
 * so the test hosts it) shows the stand-in's root rubrics and the viewer's recommendation strip,
 * and a tap on a card of the strip opens that advert.
 */
@RunWith(RobolectricTestRunner::class)
class OldMainScreenTest {
    private val server = BackendServer().start().servesTheApp()
    private val controller = Robolectric.buildActivity(BaseActivity::class.java)

    @After
    fun stop() {
        if (!controller.get().isDestroyed) controller.pause().stop().destroy()
        server.stop()
    }

    @Test
    fun showsRubricsAndRecommendationsAndOpensTappedCard() {
        // A later start: the first one asks for no recommendations.
        appPrefManager().firstStartDone()
        val activity = controller.setup().get()
        val fragment = CategoriesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rubrics = fragment.requireView().findViewById<View>(R.id.rvCategories)
        val items = fragment.requireView().findViewById<View>(R.id.rvItems)
        val newest = server.store.search(emptyMap()).first()
        val title = newest.title!!
        fun cards() = descendants(items).filterIsInstance<LiteAdCardView>()

        awaitShowing({ texts(rubrics) to texts(items) }) {
            texts(rubrics).containsAll(server.store.children(null).map { it.name }) &&
                cards().any { title in texts(it) }
        }
        assertEquals("All categories", texts(rubrics).first())

        cards().first { title in texts(it) }.performClick()
        // The advert page, in the design the remote config picks.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(newest.id, opened.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", opened.getIntExtra("extra_advert_id", -1)))
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } }.orEmpty())

    private fun texts(view: View) = descendants(view).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }
}
