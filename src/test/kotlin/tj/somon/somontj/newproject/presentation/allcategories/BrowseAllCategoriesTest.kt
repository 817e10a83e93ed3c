/*
 * Opens All categories from the home tab against a stub backend and checks that the top-level
 * rubrics and a row's icon appear. It then taps Real estate and checks that the opened listing
 * includes that rubric's adverts and leaves out another rubric's.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.presentation.NewCategoriesFlowFragment
import tj.somon.somontj.ui.listing.HomeTab
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.awaitText
import tj.somon.somontj.ui.listing.tapView
import tj.somon.somontj.ui.listing.texts

/** Job 13: the home tab's "All categories" lists the category tree's rubrics, and a tap opens that rubric's listing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class BrowseAllCategoriesTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab

    @After
    fun stop() {
        home.close()
        server.stop()
    }

    @Test
    fun categoriesAreListedAndATapOpensTheListing() {
        home = HomeTab(server)
        home.tapHome("All categories")
        val all = home.await<NewCategoriesFlowFragment>()
        // Waits for Electronics, then checks the other rubrics against the same texts awaitText
        // returned, so all of them come from one snapshot.
        val shown = awaitText({ all.requireView() }, "Electronics")
        assertTrue(shown.containsAll(listOf("All categories", "Transport", "Real estate", "Jobs")))
        // Each rubric's row shows its icon, not a blank where it stands.
        val list = all.requireView().findViewById<RecyclerView>(R.id.recyclerAllCategories)
        // single fails unless exactly one laid-out row shows Transport; its icon may load after
        // the text, hence the wait below.
        val transport = list.children.single { "Transport" in texts(it) }.findViewById<ImageView>(R.id.imageCategory)
        awaitShowing { transport.drawable != null }

        tapView({ all.requireView() }, "Real estate")
        val listing = home.await<ListingFragment>()
        val rows = awaitText({ listing.requireView() }, "2-room apartment, North")
        // One Real estate advert must be listed and one from Transport must not, so a listing that
        // ignores the tapped rubric fails.
        assertTrue("1-room flat for rent" in rows && "Toyota Corolla 2015" !in rows)
    }
}
