package tj.somon.somontj.presentation.createadvert.price

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor
import tj.somon.somontj.presentation.createadvert.ViewCalls
import tj.somon.somontj.presentation.createadvert.draft
import tj.somon.somontj.presentation.createadvert.injectedInPostAd
import tj.somon.somontj.presentation.createadvert.openStep
import tj.somon.somontj.presentation.createadvert.saveDraft
import tj.somon.somontj.signIn

/** Job 57: the price and a currency of the server's list go into the draft; the server refuses an invalid price. */
@RunWith(RobolectricTestRunner::class)
class SetPriceAndCurrencyTest {
    private val server = BackendServer().start()

    /** Holds the recording view (Moxy keeps its views weakly) and what it was told. */
    private val calls = ViewCalls()

    @After
    fun stop() = server.stop()

    @Test
    fun aValidPriceInTheChosenCurrencyPassesTheCheck() {
        server.signIn("+10000000001")
        saveDraft(AdItem(-57).apply { setOriginalId(-57); setTitle("Sport bike"); setCategory(12); setDescription("Red") })
        val presenter = injectedInPostAd(AdPriceFragment()).ignoredPresenter
        presenter.openStep(-57, AdType(1, "Transport", "transport"), AdPriceContract.View::class.java, calls)
        // The currencies the app loads from the server (items/currency/), as the fragment hands them on.
        val interactor = AdPricePresenter::class.java.getDeclaredField("currencyInteractor").apply { isAccessible = true }.get(presenter)
        presenter.setupCurrencies((interactor as CurrencyInteractor).currency().blockingGet())

        presenter.priceChanged("-5")
        presenter.onNextActionClicked()
        calls.awaitAny("checkErrors", "showNoConnectionError", "showErrorDialog")
        assertTrue((calls.arg("checkErrors") as JSONObject).getJSONObject("errors").has("price"))

        calls.clear()
        presenter.priceChanged("1200")
        presenter.onCurrencyChanged("EUR", 1)
        presenter.onNextActionClicked()
        calls.awaitAny("checkErrors", "showNoConnectionError", "showErrorDialog")
        assertFalse((calls.arg("checkErrors") as JSONObject).getJSONObject("errors").has("price"))
        assertEquals("1200", draft(-57).price.toString())
        assertEquals(2, draft(-57).currencyId)
        presenter.onDetach()
    }
}
