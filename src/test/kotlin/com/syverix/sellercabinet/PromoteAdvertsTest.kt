package com.syverix.sellercabinet

import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingEvent
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingNavigationManager
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingParams
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingStateManager
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.HttpError
import stubs.backend.json
import stubs.backend.requireUser

/** Job 73: the seller pays a wallet service for an advert from the pricing sheet. */
@RunWith(RobolectricTestRunner::class)
class PromoteAdvertsTest {
    private val server = BackendServer().start().apply {
        // The stand-in has no promotion routes: price 2 a day per advert, paid from the wallet.
        fun price(days: Int, ads: Int) = 2.0 * days * ads
        route("GET", "v2/sellers/promotion/wallet/{type}/pricing/") { c, (type) ->
            val user = c.requireUser()
            val ads = c.q("ad_ids").orEmpty().split(',').size
            json(
                "service" to json("type" to type, "name" to "TOP", "title" to "Raise to top"),
                "wallet" to json("balance" to user.balance, "balance_formatted" to "${user.balance} $", "currency" to "USD"),
                "ad_count" to ads,
                "periods" to listOf(3, 7).map { json("days" to it, "label" to "$it days", "total" to price(it, ads),
                    "total_formatted" to "${price(it, ads)} $", "is_default" to (it == 7)) },
                "ui_texts" to json("sheet_pricing" to json("title" to "{service}", "discount_label" to "", "row_ads_count" to "",
                    "row_duration" to "", "row_balance" to "", "row_total" to "", "button_pay" to "Pay {total}",
                    "button_topup" to "Top up", "insufficient_funds_message" to "")),
                "number_format" to json(),
            )
        }
        route("POST", "v2/sellers/promotion/wallet/apply/") { c, _ ->
            val user = c.requireUser()
            val ads = c.json.getAsJsonArray("ad_ids").map { store.adverts.getValue(it.asInt) }
            val total = price(c.json.get("period_days").asInt, ads.size)
            if (total > user.balance) throw HttpError(402, json("success" to false, "code" to "INSUFFICIENT_FUNDS"))
            user.balance -= total
            ads.forEach { it.topUntil = store.now() + c.json.get("period_days").asInt * 86_400_000L }
            json("success" to true, "applied_count" to ads.size, "total_charged" to total)
        }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun payingTheDefaultPeriodChargesTheWalletAndRaisesTheAdvert() = runBlocking {
        val repository = standInRepository(server, server.store.login("+10000000001"))
        val advert = server.store.adverts.values.first { it.userId == 1 }
        val viewModel = WalletPricingViewModel(repository, WalletPricingStateManager(), WalletPricingNavigationManager(),
            WalletPricingParams("top", "TOP", listOf(advert.id.toLong()), 50.0, "50 $"))

        val priced = viewModel.awaitState { it.periods.isNotEmpty() }
        assertEquals(7, priced.selectedPeriod?.days)
        assertEquals(14.0, priced.totalPayment, 0.0)

        val effect = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { withTimeout(20_000) { viewModel.navManager.nav.first() } }
        viewModel.onEvent(WalletPricingEvent.Pay)
        assertTrue(effect.await() is WalletPricingEffect.ShowSuccess)
        assertEquals(36.0, server.store.users.getValue(1).balance, 0.0)
        assertTrue(advert.topUntil > server.store.now())
    }
}
