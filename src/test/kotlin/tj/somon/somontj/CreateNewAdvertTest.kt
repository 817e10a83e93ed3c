/*
 * Signs a user in on a local backend, starts CreateNewAdActivity, waits until the fragment in the
 * container shows rubric rows, then checks that fragment's type, its row count against the
 * server's categories, and the size and order of its close control and rows.
 */
package tj.somon.somontj

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment
import tj.somon.somontj.signIn

/** Job 51: the post-an-advert activity opens on the rubric step, which lists the server's rubrics and "all categories". */
@RunWith(RobolectricTestRunner::class)
class CreateNewAdvertTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theFlowStartsOnTheRubricStep() {
        server.signIn("+10000000001")
        val controller = Robolectric.buildActivity(CreateNewAdActivity::class.java, CreateNewAdActivity.getIntent(RuntimeEnvironment.getApplication())).setup()
        val activity = controller.get()
        // Each step is null-safe so that a fragment, view or adapter not made yet counts as zero
        // rows instead of throwing.
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.container)?.view?.findViewById<RecyclerView>(R.id.rvRubrics)?.adapter?.itemCount ?: 0 > 0 }
        val step = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertEquals(AdRubricFragment::class.java, step!!.javaClass)
        val rubrics = step.requireView().findViewById<RecyclerView>(R.id.rvRubrics).adapter!!.itemCount
        // Expected count is the top-level categories plus one row for all categories: with 5 root
        // categories the list must hold 6 items.
        assertEquals(server.store.categories.count { it.parent == null } + 1, rubrics)
        // The step's own bar holds its close control; the rubrics are rows a finger can tap, 16dp in, one under the other below it.
        val list = step.requireView().findViewById<RecyclerView>(R.id.rvRubrics)
        // Density turns dp into pixels: at density 2 the close control must be at least 80px tall
        // and each rubric row at least 96px.
        val dp = activity.resources.displayMetrics.density
        assertTrue(step.requireView().findViewById<View>(R.id.iv_close).run { isShown && height >= 40 * dp })
        assertSeenInOrder(step.requireView().findViewById(R.id.rubricBar), *(0 until list.childCount).map { list.getChildAt(it) }.toTypedArray())
        assertTrue((0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.tvRubric) }.all { it.height >= 48 * dp && it.paddingLeft >= 16 * dp })
        controller.pause().stop().destroy()
    }
}
