package tj.somon.somontj.newproject.presentation.allcategories

import android.os.Looper
import android.view.LayoutInflater
import tj.somon.somontj.awaitMain
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.databinding.ItemAllCategoriesBinding
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.model.system.ResourceManager
import tj.somon.somontj.servesTheApp

/** Job 13: all categories are loaded from the server's tree, and a tap opens that category's listing. */
@RunWith(RobolectricTestRunner::class)
class BrowseAllCategoriesTest {
    private val server = BackendServer().start().servesTheApp()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun categoriesAreListedAndATapOpensTheListing() {
        val context = RuntimeEnvironment.getApplication()
        val vm = AllCategoriesViewModel(
            fromAppGraph("categoryRepository"), ResourceManager(context), appPrefManager(), fromAppGraph("eventTracker"), Args(false, emptyList()),
        )
        val effects = mutableListOf<AllCategoriesState>()
        scope.launch { vm.provideEffect().collect { effects += it } }
        fun items() = (vm.provideState().value as AllCategoriesState.UiState).content.filterIsInstance<AllCategoriesItem>()

        awaitMain { items().isNotEmpty() }
        val rows = items().map { item -> ItemAllCategoriesBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_all_categories, null)).also { item.bind(it, 0) } }
        assertEquals(listOf("Transport", "Real estate", "Jobs", "Electronics"), rows.map { it.textCategory.text.toString() })

        // The rows ignore taps in the first two seconds of the (test) clock, as after any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        rows[1].containerAllCategories.performClick()
        awaitMain { effects.isNotEmpty() }
        assertEquals(2, (effects.single() as AllCategoriesState.Effect.OpenListing).filter.category)
    }
}
