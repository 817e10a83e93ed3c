package com.syverix.sellercabinet.ui.screen.myads

import com.aldenex.viewmodel.uiState
import com.syverix.sellercabinet.awaitState
import com.syverix.sellercabinet.standInRepository
import com.syverix.sellercabinet.ui.SellerCabinetStrings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The seller's ad selection: "all selected" follows the selectable ads, and a status filter change clears it. */
@RunWith(RobolectricTestRunner::class)
class AdSelectionRuleTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun allSelectedFollowsTheSelectionAndAnUnknownStatusClearsFilterAndSelection(): Unit = runBlocking {
        val repository = standInRepository(server, server.store.login("+10000000001"))
        val viewModel = MyAdsViewModel(repository, MyAdsStateManager(), MyAdsNavigationManager(), SellerCabinetStrings("", "", ""))
        // Only selectable ads take part in isAllSelected, so the ids come from those alone;
        // waiting for a non-empty list after loading ensures they are there to pick.
        val ids = viewModel.awaitState { !it.isLoading && it.ads.isNotEmpty() }.ads.filter { it.isSelectable }.map { it.id }
        assertTrue(ids.size > 1)

        ids.dropLast(1).forEach { viewModel.onEvent(MyAdsEvent.SelectAd(it)) }
        assertFalse(viewModel.uiState.isAllSelected)
        viewModel.onEvent(MyAdsEvent.SelectAd(ids.last()))
        assertTrue(viewModel.uiState.isAllSelected)
        // SelectAd on an id that is already selected deselects it, so the selection becomes every
        // id but the first.
        viewModel.onEvent(MyAdsEvent.SelectAd(ids.first()))
        assertFalse(viewModel.uiState.isAllSelected)
        assertEquals(ids.drop(1).toSet(), viewModel.uiState.selectedAdIds)

        viewModel.onEvent(MyAdsEvent.DeselectAll)
        viewModel.onEvent(MyAdsEvent.SelectAll)
        assertEquals(ids.toSet(), viewModel.uiState.selectedAdIds)
        val status = viewModel.uiState.statusOptions.first()
        filterByStatus(viewModel, status.key)
        assertEquals(status, viewModel.uiState.activeFilters.status)
        // A key that matches no option leaves no status filter at all; it does not keep the
        // previous one.
        filterByStatus(viewModel, "no-such-status")
        assertNull(viewModel.uiState.activeFilters.status)
    }

    /** Picks a status, checks the selection is cleared at once, and lets the filtered reload finish. */
    private suspend fun filterByStatus(viewModel: MyAdsViewModel, key: String) {
        viewModel.onEvent(MyAdsEvent.FilterByStatus(key))
        // The state is read before the reload finishes, so the cleared selection is checked as the
        // event leaves it.
        val pushed = viewModel.uiState
        assertTrue(pushed.selectedAdIds.isEmpty())
        assertFalse(pushed.isAllSelected)
        viewModel.awaitState { !it.isLoading }
    }
}
