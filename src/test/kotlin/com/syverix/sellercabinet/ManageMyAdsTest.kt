package com.syverix.sellercabinet

import com.syverix.sellercabinet.ui.SellerCabinetStrings
import com.syverix.sellercabinet.ui.screen.myads.MyAdsEvent
import com.syverix.sellercabinet.ui.screen.myads.MyAdsNavigationManager
import com.syverix.sellercabinet.ui.screen.myads.MyAdsStateManager
import com.syverix.sellercabinet.ui.screen.myads.MyAdsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Job 72: the seller lists their adverts, deletes a selected one and takes it back with undo. */
@RunWith(RobolectricTestRunner::class)
class ManageMyAdsTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun deletedAdvertLeavesTheListAndUndoBringsItBack() = runBlocking {
        val repository = standInRepository(server, server.store.login("+10000000001"))
        val viewModel = MyAdsViewModel(repository, MyAdsStateManager(), MyAdsNavigationManager(), SellerCabinetStrings("", "", ""))

        val loaded = viewModel.awaitState { !it.isLoading && it.ads.isNotEmpty() }
        assertEquals(3, loaded.ads.size)
        val target = loaded.ads.first().id

        viewModel.onEvent(MyAdsEvent.SelectAd(target))
        viewModel.onEvent(MyAdsEvent.ConfirmDeleteAds)
        val deleted = viewModel.awaitState { it.undoToken != null && !it.isLoading && it.ads.size == 2 }
        assertFalse(deleted.ads.any { it.id == target })
        assertEquals(9, server.store.adverts.getValue(target.toInt()).status)

        viewModel.onEvent(MyAdsEvent.UndoAction)
        val restored = viewModel.awaitState { it.undoToken == null && !it.isLoading && it.ads.size == 3 }
        assertEquals(target, restored.ads.first { it.id == target }.id)
        assertEquals(0, server.store.adverts.getValue(target.toInt()).status)
    }
}
