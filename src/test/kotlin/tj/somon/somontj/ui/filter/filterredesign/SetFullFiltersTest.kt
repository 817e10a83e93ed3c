package tj.somon.somontj.ui.filter.filterredesign

import tj.somon.somontj.awaitMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.appCityInteractor
import tj.somon.somontj.appSettingsInteractor
import tj.somon.somontj.fromAppProvider
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.system.ResourceManager
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.filter.AdFilter

/** Job 17: the filters show the category's attributes and the server's count of matches, which follows each choice; applying hands the filter back. */
@RunWith(RobolectricTestRunner::class)
class SetFullFiltersTest {
    private val server = BackendServer().start().servesTheApp()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun countFollowsTheChosenAttributesAndPrice() {
        // The category tree as the app stores it at start.
        fromAppGraph<CategoryInteractor>("categoryInteractorImpl").loadFullTree().blockingAwait()
        val vm = FiltersViewModel(
            fromAppGraph("categoryInteractorImpl"), fromAppProvider("adsInteractorProvider"), fromAppGraph("categoryRepository"),
            appCityInteractor(), appSettingsInteractor(), ResourceManager(RuntimeEnvironment.getApplication()), AdFilter.Builder().withCategory(11).build(),
        )
        val effects = mutableListOf<FiltersState>()
        scope.launch { vm.provideEffect().collect { effects += it } }
        fun state() = vm.provideState().value as FiltersState.UiState

        awaitMain { state().categoryName == "Cars" && state().attributes.isNotEmpty() && state().adsCount == 2 }
        assertTrue(state().attributes.any { it.name == "attrs__car-make" })

        vm.processUIEvent(FiltersEvent.AttributeMultiChoice("attrs__car-make", setOf("toyota", "honda")))
        awaitMain { !state().isLoadingCount && state().adsCount == 1 }
        vm.processUIEvent(FiltersEvent.PriceFromChanged("10000"))
        awaitMain { !state().isLoadingCount && state().adsCount == 0 }

        vm.processUIEvent(FiltersEvent.ApplyClicked)
        awaitMain { effects.isNotEmpty() }
        val filter = (effects.single() as FiltersState.Effect.CloseWithResult).filter
        assertEquals(setOf("toyota", "honda"), filter.queryParams["attrs__car-make"])
        assertEquals(10000, filter.minPrice?.toInt())
    }
}
