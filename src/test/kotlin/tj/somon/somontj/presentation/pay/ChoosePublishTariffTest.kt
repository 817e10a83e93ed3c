package tj.somon.somontj.presentation.pay

import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.presentation.createadvert.ViewCalls
import tj.somon.somontj.presentation.createadvert.injectedInPostAd
import tj.somon.somontj.presentation.createadvert.loadCatalogue
import tj.somon.somontj.presentation.createadvert.recordingView
import tj.somon.somontj.signIn

/** Job 62: the owner is offered the server's top tariff for an advert and pays it from the wallet. */
@RunWith(RobolectricTestRunner::class)
class ChoosePublishTariffTest {
    private val server = BackendServer().start()

    /** Holds the recording view (Moxy keeps its views weakly) and what it was told. */
    private val calls = ViewCalls()

    @After
    fun stop() = server.stop()

    @Test
    fun theDefaultTopTariffIsPaidFromTheWallet() {
        val user = server.signIn("+10000000001")
        val advert = server.store.adverts.values.first { it.userId == user.id && it.status == 0 }
        val balance = user.balance
        val presenter = injectedInPostAd(PublishAdvertFragment()).presenterFactory
            .create(advert.id, PublishScreenOpenSource.CREATE_NEW_AD, PaymentAnalyticsData())
        fun field(name: String) = PublishAdvertPresenter::class.java.getDeclaredField(name).apply { isAccessible = true }.get(presenter)
        loadCatalogue(field("categoryInteractor") as CategoryInteractor, field("cityInteractor") as CityInteractor)
        presenter.attachView(recordingView(PublishAdvertView::class.java, calls))

        presenter.loadContent()
        calls.awaitAny("moneyEnoughToTop", "hideTopBlock")
        val top = calls.arg("setTopDefaultTariff") as TariffEntity
        val (_, days, price) = server.store.tariffs.getValue("top").first()
        assertEquals(true, calls.arg("moneyEnoughToTop"))
        assertEquals(11L, top.id)

        presenter.btnTopPublishClicked(top)
        awaitMain { advert.topUntil > 0 }
        assertEquals(balance - price, user.balance, 0.001)
        assertEquals("Top for $days days", advert.log.last().second)
        presenter.onDestroy()
    }
}
