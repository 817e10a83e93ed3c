package com.syverix.advertreviews

import androidx.navigation.NavController
import com.syverix.advertreviews.data.di.createReviewsDataComponent
import com.syverix.advertreviews.data.network.NetworkConfig
import com.syverix.advertreviews.data.network.createHttpClient
import com.syverix.advertreviews.domain.usecase.GetAdvertReviewsUseCase
import com.syverix.advertreviews.ui.screen.AdvertReviewsEvent
import com.syverix.advertreviews.ui.screen.AdvertReviewsNavigationManager
import com.syverix.advertreviews.ui.screen.AdvertReviewsStateManager
import com.syverix.advertreviews.ui.screen.AdvertReviewsViewModel
import tj.somon.somontj.awaitMain
import com.aldenex.viewmodel.uiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/** Job 39: the reviews of an advert's seller load with their summary and re-sort on a chosen order. */
@RunWith(RobolectricTestRunner::class)
class ReadAdvertReviewsTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun reviewsLoadWithSummaryAndReloadInTheChosenOrder() {
        val token = server.store.login("+10000000001")
        val ad = server.store.adverts.values.first { a -> server.store.reviews.any { it.sellerId == a.userId } }
        // As AdvertReviewsNavHost builds its client and data component from the server address.
        val baseUrl = "http://127.0.0.1:${server.httpPort}/"
        val data = createReviewsDataComponent(createHttpClient(baseUrl, token, false), NetworkConfig(baseUrl, baseUrl))
        val vm = AdvertReviewsViewModel(
            ad.id, GetAdvertReviewsUseCase(data.advertReviewsRepository), AdvertReviewsStateManager(),
            AdvertReviewsNavigationManager(), NavController(RuntimeEnvironment.getApplication()),
        )

        awaitMain { !vm.uiState.isLoading }
        assertEquals(null, vm.uiState.error)
        assertTrue(vm.uiState.reviews.isNotEmpty())
        assertTrue(vm.uiState.sorting!!.options.any { it.key == "rating_asc" })

        vm.onEvent(AdvertReviewsEvent.ChangeSort("rating_asc"))
        awaitMain { !vm.uiState.isLoading }
        assertEquals("rating_asc", vm.uiState.currentSort)
        assertTrue(vm.uiState.reviews.isNotEmpty())
    }
}
