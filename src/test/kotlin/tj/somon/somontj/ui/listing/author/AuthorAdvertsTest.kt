package tj.somon.somontj.ui.listing.author

import com.syverix.core.ActionManager
import com.syverix.core.UIStateManager
import tj.somon.somontj.awaitMain
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.fromAppProvider
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.listing.AuthorData
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorUiState
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel

/** Job 22: the author page lists all the visible adverts of that author, with their count. */
@RunWith(RobolectricTestRunner::class)
class AuthorAdvertsTest {
    private val server = BackendServer().start().servesTheApp()

    @After
    fun stop() = server.stop()

    @Test
    fun theAuthorsAdvertsAreListed() {
        val vm = AuthorViewModel(
            UIStateManager(AuthorUiState()), ActionManager(), fromAppProvider("provideApiServiceProvider"),
            fromAppGraph("categoryInteractorImpl"), fromAppGraph("liteAdInteractor"),
        )
        vm.setData(AuthorData(2, "Bob Motors"))
        vm.initialize(UUID.randomUUID().toString())
        fun state() = vm.uiStateM.uiState.value

        val own = server.store.adverts.values.filter { it.userId == 2 && server.store.visible(it) }.map { it.id }
        awaitMain { !state().isLoading && state().adChanges?.mAds?.size == own.size }
        assertEquals(own.toSet(), state().adChanges!!.mAds.map { it.id }.toSet())
        assertEquals(own.size, state().adsCount)
    }
}
