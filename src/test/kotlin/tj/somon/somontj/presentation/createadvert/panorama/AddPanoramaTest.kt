package tj.somon.somontj.presentation.createadvert.panorama

import net.syverix.jacars.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 63: the panorama screen starts with its navigation graph. */
@RunWith(RobolectricTestRunner::class)
class AddPanoramaTest {
    @Test
    fun itStartsWithThePanoramaGraph() {
        val controller = Robolectric.buildActivity(AddPanoramaActivity::class.java).setup()
        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(
            controller.get().supportFragmentManager.findFragmentById(R.id.navigationFragment)!!)
        assertEquals(R.id.panorama, navController.graph.id)
        controller.pause().stop().destroy()
    }
}
