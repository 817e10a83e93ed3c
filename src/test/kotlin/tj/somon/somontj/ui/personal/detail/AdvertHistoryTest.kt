package tj.somon.somontj.ui.personal.detail

import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import com.syverix.presentation.personal.statistics.PersonalStatisticsFragment
import com.syverix.presentation.personal.statistics.PersonalStatisticsState
import com.syverix.presentation.personal.statistics.PersonalStatisticsUiState
import tj.somon.somontj.Application
import tj.somon.somontj.presentation.createadvert.injectedInPostAd
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.ViewCalls
import tj.somon.somontj.presentation.createadvert.recordingView
import tj.somon.somontj.signIn
import tj.somon.somontj.presentation.my.advert.history.AdHistoryView

/** Job 71: the owner sees an advert's history (the server's log, one row an event) and its statistics. */
@RunWith(RobolectricTestRunner::class)
class AdvertHistoryTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theHistoryShowsTheServersLog() {
        val user = server.signIn("+10000000001")
        val advert = server.store.adverts.values.first { it.userId == user.id && it.status == 0 }
        advert.log += server.store.now() to "Price changed"
        val calls = ViewCalls()
        val view = recordingView(AdHistoryView::class.java, calls)
        // The presenter as AdHistoryFragment gets it from the legacy component.
        val fragment = AdHistoryFragment()
        Application.getInstance().componentHolder.appComponent.historyAdComponentBuilder().view(view)
            .advert(MyAdvert().apply { id = advert.id }).category(Category(id = advert.rubric!!, name = "", rootParentId = 0))
            .profile(Profile()).build().inject(fragment)

        fragment.mHistoryPresenter.attachView(view)
        awaitMain { calls.has("showHistory") && calls.has("hideProgress") }
        val rows = calls.arg("showHistory") as List<*>
        assertEquals(advert.log.size, rows.size)
        fragment.mHistoryPresenter.onDetach()
    }

    @Test
    fun theStatisticsShowTheServersCounts() {
        val user = server.signIn("+10000000001")
        val advert = server.store.adverts.values.first { it.userId == user.id && it.status == 0 }.apply { hits = 12; phoneHits = 3 }
        val viewModel = injectedInPostAd(PersonalStatisticsFragment()).factory.create(advert.id, advert.title!!)
        fun statistics() = (viewModel.provideState().value as PersonalStatisticsState.UiState).statistics

        awaitMain { statistics() !is PersonalStatisticsUiState.Loading }
        val content = statistics() as PersonalStatisticsUiState.Content
        assertEquals(12, content.totalViews)
        assertEquals(3, content.totalContacts)
    }
}
