/*
 * Adds 40 reviews for one seller and builds AdvertReviewsViewModel with an HTTP client pointed at
 * the local backend. The first load holds 30 reviews. LoadNextPage appends the rest without
 * repeats and ends paging. Events that should change nothing must leave the very same uiState
 * object in place.
 */
package com.syverix.advertreviews.ui.screen

import androidx.navigation.NavController
import com.aldenex.viewmodel.uiState
import com.syverix.advertreviews.data.di.createReviewsDataComponent
import com.syverix.advertreviews.data.network.NetworkConfig
import com.syverix.advertreviews.data.network.createHttpClient
import com.syverix.advertreviews.domain.usecase.GetAdvertReviewsUseCase
import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import stubs.backend.Review

/** Review pages: a later page appends to the first, the last page stops paging, and the sort in use is not reloaded. */
@RunWith(RobolectricTestRunner::class)
class ReviewPagingRuleTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun nextPageAppendsUntilTheLastAndTheCurrentSortDoesNotReload() {
        val token = server.store.login("+10000000001")
        val store = server.store
        val ad = store.adverts.values.first()
        val author = store.users.values.first { it.id != ad.userId }.id
        // it % 5 + 1 cycles ratings through 1 to 5, and 1_000L + it gives each review its own
        // creation time.
        repeat(40) { store.reviews += Review(store.newId(), ad.id, ad.userId, author, it % 5 + 1, "review $it", 1_000L + it) }
        val total = store.reviews.count { it.sellerId == ad.userId }
        // The total must fit exactly two pages of 30: with 43 reviews, page 2 holds 13.
        assertTrue(total in 31..60)
        val baseUrl = "http://127.0.0.1:${server.httpPort}/"
        val data = createReviewsDataComponent(createHttpClient(baseUrl, token, false), NetworkConfig(baseUrl, baseUrl))
        val vm = AdvertReviewsViewModel(
            ad.id, GetAdvertReviewsUseCase(data.advertReviewsRepository), AdvertReviewsStateManager(),
            AdvertReviewsNavigationManager(), NavController(RuntimeEnvironment.getApplication()),
        )
        awaitMain { !vm.uiState.isLoading }
        val first = vm.uiState.reviews.map { it.id }
        assertEquals(30, first.size)
        assertTrue(vm.uiState.hasMorePages)

        val loaded = vm.uiState
        vm.onEvent(AdvertReviewsEvent.ChangeSort(loaded.currentSort))
        // Reference identity proves that re-sending the current sort produced no new state and no
        // reload.
        assertTrue(loaded === vm.uiState)

        vm.onEvent(AdvertReviewsEvent.LoadNextPage)
        awaitMain { !vm.uiState.isLoadingMore }
        val all = vm.uiState.reviews.map { it.id }
        assertEquals(total, all.size)
        // The first page stays at the front in its original order.
        assertEquals(first, all.take(30))
        // A set of the same size means no review came back on both pages.
        assertEquals(total, all.toSet().size)
        assertEquals(2, vm.uiState.currentPage)
        assertFalse(vm.uiState.hasMorePages)

        val last = vm.uiState
        vm.onEvent(AdvertReviewsEvent.LoadNextPage)
        awaitMain { true }
        // With hasMorePages false, another LoadNextPage leaves the state object unchanged.
        assertTrue(last === vm.uiState)
    }
}
