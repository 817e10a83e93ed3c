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

/** Job 73: the seller pays a wallet service for an advert from the pricing sheet. */
@RunWith(RobolectricTestRunner::class)
class PromoteAdvertsTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun payingTheDefaultPeriodChargesTheWalletAndRaisesTheAdvert() = runBlocking {
        val repository = standInRepository(server, server.store.login("+10000000001"))
        val advert = server.store.adverts.values.first { it.userId == 1 }
        val viewModel = WalletPricingViewModel(repository, WalletPricingStateManager(), WalletPricingNavigationManager(),
            WalletPricingParams("top", "TOP", listOf(advert.id.toLong()), 50.0, "50 $"))

        val priced = viewModel.awaitState { it.periods.isNotEmpty() }
        assertEquals(3, priced.selectedPeriod?.days)
        assertEquals(5.0, priced.totalPayment, 0.0)

        val effect = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { withTimeout(20_000) { viewModel.navManager.nav.first() } }
        viewModel.onEvent(WalletPricingEvent.Pay)
        assertTrue(effect.await() is WalletPricingEffect.ShowSuccess)
        assertEquals(45.0, server.store.users.getValue(1).balance, 0.0)
        assertTrue(advert.topUntil > server.store.now())
    }
}
