package com.syverix.advert.review

import androidx.lifecycle.SavedStateHandle
import com.google.gson.GsonBuilder
import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.advert.review.data.repository.DealDialogRepositoryImpl
import com.syverix.advert.review.data.repository.ReviewRepositoryImpl
import com.syverix.advert.review.di.NetworkModule
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase
import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase
import com.syverix.advert.review.domain.usecase.SubmitReviewUseCase
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogEvent
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogState
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel
import com.syverix.advert.review.presentation.screen.dealdialog.NavDealDialogEvent
import com.syverix.advert.review.presentation.screen.rating.NavRatingEvent
import com.syverix.advert.review.presentation.screen.rating.RatingEvent
import com.syverix.advert.review.presentation.screen.rating.RatingState
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import tj.somon.somontj.awaitMain
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.uiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.model.system.ResourceManager
import java.lang.reflect.Proxy
import java.util.Collections

/** Job 40: asked about a lead, the buyer confirms the deal happened, rates the seller and the review is stored. */
@RunWith(RobolectricTestRunner::class)
class LeaveReviewAfterDealTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun dealConfirmedThenRatedStoresTheReview() {
        val token = server.store.login("+10000000001")
        val alice = server.store.users.values.first { it.phone == "+10000000001" }
        val ad = server.store.adverts.values.first { a ->
            a.userId != alice.id && server.store.visible(a) && server.store.reviews.none { it.advertId == a.id && it.authorId == alice.id }
        }
        // The buyer called the seller: that contact is the lead the deal dialog asks about.
        val lead = server.store.lead(ad, alice, "call")
        val okHttp = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(TokenProvider { token }, false)).build()
        val language = object : LanguageProvider {
            override fun getLanguage(): String? = null
            override fun getPrefix() = ""
        }
        val api = NetworkModule.provideReviewApi(
            "https://__server__/api/v1.6/", okHttp, NetworkModule.provideReviewGson(GsonBuilder()), language,
            ServerAddressProvider { "http://127.0.0.1:${server.httpPort}" },
        )
        // Analytics events go nowhere here.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReviewAnalytics::class.java)) { _, _, _ -> null } as ReviewAnalytics
        val resources = ResourceManager(RuntimeEnvironment.getApplication())
        val dealRepository = DealDialogRepositoryImpl(api)
        val dialog = DealDialogViewModel(
            GetDealDialogUseCase(dealRepository), SubmitDealDialogUseCase(dealRepository), analytics, resources,
            UIStateManager(DealDialogState()),
            NavigationManager(), lead.id, "chat",
        )
        val dialogNav = Collections.synchronizedList(mutableListOf<NavDealDialogEvent>())
        CoroutineScope(Dispatchers.Unconfined).launch { dialog.provideNavigation { dialogNav += it } }
        awaitMain { dialog.uiState.dealDialog != null }

        dialog.handleEvent(DealDialogEvent.PositiveEvent())
        awaitMain { dialogNav.isNotEmpty() }
        val positive = dialogNav.single() as NavDealDialogEvent.Positive
        assertEquals(ad.id, positive.advertId)
        assertEquals(lead.id, positive.leadId)

        val reviewRepository = ReviewRepositoryImpl(api)
        val rating = RatingViewModel(
            GetReviewConfigUseCase(reviewRepository), SubmitReviewUseCase(reviewRepository), analytics, resources,
            SavedStateHandle(), UIStateManager(RatingState()),
            NavigationManager(), positive.advertId, positive.leadId, "chat",
        )
        val ratingNav = Collections.synchronizedList(mutableListOf<NavRatingEvent>())
        CoroutineScope(Dispatchers.Unconfined).launch { rating.provideNavigation { ratingNav += it } }
        awaitMain { rating.uiState.ratingBlock != null }
        rating.handleEvent(RatingEvent.RatingSelectedEvent(5))
        rating.handleEvent(RatingEvent.SubmitReviewEvent)
        awaitMain { ratingNav.isNotEmpty() }

        assertEquals(NavRatingEvent.NavigateToSuccess, ratingNav.single())
        val review = server.store.reviews.single { it.authorId == alice.id && it.advertId == ad.id }
        assertEquals(5, review.rating)
    }
}
