package tj.somon.somontj.ui.recommendation

import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.appCityInteractor
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.servesTheApp

/** Job 21: the recommended adverts of a signed-in user leave out their own adverts and name each advert's city. */
@RunWith(RobolectricTestRunner::class)
class BrowseRecommendedAdvertsTest {
    private val server = BackendServer().start().servesTheApp()

    @After
    fun stop() = server.stop()

    @Test
    fun recommendationsAreListedWithTheirCities() {
        appPrefManager().setLoginToken(server.store.login("+10000000001"))
        val vm = RecommendationViewModel(
            fromAppGraph("recommendationRepositoryImpl"), fromAppGraph("liteAdInteractor"), fromAppGraph("eventTracker"), appCityInteractor(),
        )
        fun state() = vm.provideState().value as RecommendationState.UiState

        awaitMain { state().recommendations.isNotEmpty() || state().isLoadingContentFail }
        assertEquals("Recommended for you", state().title)
        val others = server.store.adverts.values.filter { server.store.visible(it) && it.userId != 1 }
        assertEquals(others.map { it.id }.toSet(), state().recommendations.map { it.id }.toSet())
        assertTrue(state().recommendations.all { it.city?.name in listOf("Capital", "Rivertown", "Hillside") })
        assertTrue(state().isEndReached)
    }
}
