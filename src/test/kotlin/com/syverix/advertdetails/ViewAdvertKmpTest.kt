/*
 * Builds the KMP advert page's view model by hand against the local backend, using an OkHttp
 * client that sends a logged-in token. It then checks the loaded blocks, the call effect and the
 * stored favourite. Navigation effects are collected into a synchronized list that awaitMain
 * polls. Each event is sent only after the blocks have loaded, and each step waits until either an
 * effect or the server's store shows the result.
 */
package com.syverix.advertdetails

import com.syverix.advertdetails.data.di.DataComponent
import com.syverix.advertdetails.data.di.NetworkConfig
import com.syverix.advertdetails.data.di.create
import com.syverix.advertdetails.domain.usecase.GetAdvertDetailUseCase
import com.syverix.advertdetails.domain.usecase.GetRecommendationsUseCase
import com.syverix.advertdetails.domain.usecase.GetSellerPhoneUseCase
import com.syverix.advertdetails.domain.usecase.ToggleFavoriteUseCase
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelType
import com.syverix.advertdetails.ui.mapper.AdvertDetailViewTypeItem
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEffect
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEvent
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailNavigationManager
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailStateManger
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailViewModel
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.TokenProvider
import tj.somon.somontj.awaitMain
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
import tj.somon.somontj.di.module.KmpAdvertDetailsModule
import java.util.Collections

/** Job 26: the KMP advert page shows an advert in blocks with similar adverts, reveals the phone and saves the favourite. */
@RunWith(RobolectricTestRunner::class)
class ViewAdvertKmpTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun advertLoadsInBlocksThenThePhoneIsRevealedAndTheAdvertSaved() {
        // login returns a token for this phone's user, who is looked up on the next line.
        val token = server.store.login("+10000000001")
        val alice = server.store.users.values.first { it.phone == "+10000000001" }
        // The advert must belong to another user and be visible, so the call and favourite act on
        // someone else's listing.
        val ad = server.store.adverts.values.first { it.userId != alice.id && server.store.visible(it) }
        // The token provider always returns the login token, so every request from this client is
        // made as alice.
        val okHttp = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(TokenProvider { token }, false)).build()
        val address = "http://127.0.0.1:${server.httpPort}"
        // As KmpAdvertDetailsModule wires the data component for the page.
        val data = DataComponent::class.create(KmpAdvertDetailsModule.provideKtorHttpClient(okHttp), NetworkConfig("$address/api/v1.6/", address))
        // One repository serves the detail, phone and favourite use cases, while recommendations
        // use their own repository.
        val repository = data.advertDetailRepository
        val vm = AdvertDetailViewModel(
            GetAdvertDetailUseCase(repository), GetRecommendationsUseCase(data.recommendationRepository),
            GetSellerPhoneUseCase(repository), ToggleFavoriteUseCase(repository),
            uiStateM = AdvertDetailStateManger(), navManager = AdvertDetailNavigationManager(), advertId = ad.id,
        )
        // Synchronized because the collecting coroutine adds to the list while awaitMain reads it.
        val effects = Collections.synchronizedList(mutableListOf<AdvertDetailEffect>())
        // With Dispatchers.Unconfined, collection starts in the calling thread before launch
        // returns, so effects sent after this line are caught.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.provideNavigation { effects += it } }

        // Both conditions must hold: the loading flag is off and blocks have arrived.
        awaitMain { !vm.uiState.isLoading && vm.uiState.blocks.isNotEmpty() }
        // The state keeps the id as a string, so advert 42 is expected as "42".
        assertEquals(ad.id.toString(), vm.uiState.advertId)
        // single() fails if the page has no seller block or more than one.
        val sellerBlock = vm.uiState.blocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertSellerBlock>().single()
        // The seller's count of adverts reads as a label, not a bare figure.
        val count = server.store.adverts.values.count { it.userId == ad.userId && server.store.visible(it) }
        // Only the seller's visible adverts are counted, so three of them read "Adverts: 3".
        assertEquals("Adverts: $count", sellerBlock.state.activeAdsCount)

        // The call event fetches the seller's phone, and the view model emits it as a ContactCall
        // effect.
        vm.onEvent(AdvertDetailEvent.OnContactClick(ContactChannelType.CALL))
        awaitMain { effects.any { it is AdvertDetailEffect.ContactCall } }
        val seller = server.store.users.getValue(ad.userId)
        // The first ContactCall effect must carry the phone stored for the advert's owner.
        assertEquals(seller.phone, effects.filterIsInstance<AdvertDetailEffect.ContactCall>().first().phone)

        vm.onEvent(AdvertDetailEvent.OnFavoriteClick)
        // `?.` with `== true` treats a missing favourites entry as not yet saved and keeps
        // waiting.
        awaitMain { server.store.favorites[alice.id]?.contains(ad.id) == true }
    }
}
