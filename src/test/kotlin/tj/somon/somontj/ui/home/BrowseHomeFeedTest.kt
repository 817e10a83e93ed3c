package tj.somon.somontj.ui.home

import tj.somon.somontj.awaitMain
import com.syverix.usecase.HomePageUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.appSettingsInteractor
import tj.somon.somontj.fromAppProvider
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.servesTheApp

/** Job 11: the home feed shows the rubrics and the "for you" adverts. */
@RunWith(RobolectricTestRunner::class)
class BrowseHomeFeedTest {
    private val server = BackendServer().start().servesTheApp()

    @After
    fun stop() = server.stop()

    @Test
    fun feedShowsRubricsAndRecommendations() {
        val context = RuntimeEnvironment.getApplication()
        val prefManager = appPrefManager()
        val settings = appSettingsInteractor()
        val useCase = HomePageUseCase(fromAppGraph("homeRepositoryImpl"), fromAppGraph("liteAdInteractor"), settings, prefManager)
        val vm = HomeViewModel(
            context, useCase, fromAppGraph("savedSearchInteractor"), context.resources, fromAppGraph("eventTracker"), settings,
            fromAppGraph("liteAdInteractor"), fromAppGraph("categoryRepository"), prefManager,
            fromAppProvider("provideSchedulerProvider"), fromAppProvider("serverTimeProvider"),
        )
        fun state() = vm.provideState().value as HomeState.UiState
        fun adverts() = state().composeItems.filterIsInstance<LiteAd>()

        awaitMain { state().homeInfo != null || state().isError }
        assertFalse(state().isError)
        val visible = server.store.adverts.values.count { server.store.visible(it) }
        assertEquals("$visible adverts", state().searchHint)
        val rubrics = state().homeInfo!!.items.filterIsInstance<HomeItem.RubricView>().single().rubrics
        assertEquals(listOf("Transport", "Real estate", "Jobs", "Electronics"), rubrics.map { it.name })
        assertEquals(visible, adverts().size)
    }
}
