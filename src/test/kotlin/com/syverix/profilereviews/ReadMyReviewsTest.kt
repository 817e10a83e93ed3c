package com.syverix.profilereviews

import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import tj.somon.somontj.awaitMain
import com.syverix.profilereviews.domain.model.ProfileReview
import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.syverix.profilereviews.ui.screen.ProfileReviewsEffect
import com.syverix.profilereviews.ui.screen.ProfileReviewsEvent
import com.syverix.profilereviews.ui.screen.ProfileReviewsNavigationManager
import com.syverix.profilereviews.ui.screen.ProfileReviewsStateManager
import com.syverix.profilereviews.ui.screen.ProfileReviewsViewModel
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
import stubs.backend.BackendServer
import tj.somon.somontj.di.module.KmpProfileReviewsModule
import java.util.Collections

/** Job 96: my reviews list the pending deal to rate, and rating it opens the review flow for that lead. */
@RunWith(RobolectricTestRunner::class)
class ReadMyReviewsTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun pendingDealIsListedAndRatingItOpensTheReviewFlow() {
        val token = server.store.login("+10000000001")
        val alice = server.store.users.values.first { it.phone == "+10000000001" }
        val ad = server.store.adverts.values.first { a ->
            a.userId != alice.id && server.store.visible(a) && server.store.reviews.none { it.advertId == a.id && it.authorId == alice.id }
        }
        val lead = server.store.lead(ad, alice, "chat")
        val okHttp = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(TokenProvider { token }, false)).build()
        val repository = KmpProfileReviewsModule.provideProfileReviewsRepository(
            okHttp, ServerAddressProvider { "http://127.0.0.1:${server.httpPort}" },
        )
        val analytics = object : ProfileReviewsAnalytics {
            override fun screenOpen(tab: ProfileReviewTab, source: String) = Unit
            override fun tabSwitch(tab: ProfileReviewTab, count: Int) = Unit
            override fun pageLoad(tab: ProfileReviewTab, page: Int) = Unit
            override fun ratingTap(stars: Int, adId: Int, leadId: Int) = Unit
            override fun adClick(adId: Int, tab: ProfileReviewTab) = Unit
            override fun emptyState(tab: ProfileReviewTab) = Unit
            override fun abExposure(source: String) = Unit
            override fun dealFailedTap(adId: Int, leadId: Int) = Unit
        }
        val vm = ProfileReviewsViewModel("profile", repository, analytics, ProfileReviewsStateManager(), ProfileReviewsNavigationManager())
        val effects = Collections.synchronizedList(mutableListOf<ProfileReviewsEffect>())
        CoroutineScope(Dispatchers.Unconfined).launch { vm.provideNavigation { effects += it } }

        awaitMain { vm.uiState.uiTexts != null }
        assertEquals(1, vm.uiState.pendingCount)
        val pending = vm.uiState.pendingState.reviews.single()
        assertEquals(lead.id, pending.leadId)
        assertEquals(ad.id, pending.advertId)
        assertEquals(ProfileReview.State.Pending, pending.state)

        vm.onEvent(ProfileReviewsEvent.OnRateClicked(pending.leadId, pending.advertId, 4))
        awaitMain { effects.isNotEmpty() }
        assertEquals(ProfileReviewsEffect.OpenRatingFlow(lead.id, ad.id, 4), effects.single())
    }
}
