package com.syverix.seller.card

import com.syverix.core.network.CoreNetworkModule
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import tj.somon.somontj.awaitMain
import com.syverix.seller.card.data.di.SellerCardDataComponent
import com.syverix.seller.card.data.network.PlatformContext
import com.syverix.seller.card.data.network.sellerCardJson
import com.syverix.seller.card.domain.repository.SellerCardRepository
import com.syverix.seller.card.internal.presentation.SellerCardEvent
import com.syverix.seller.card.internal.presentation.SellerCardState
import com.syverix.seller.card.internal.presentation.di.SellerCardComponent
import com.syverix.seller.card.internal.presentation.di.create
import com.syverix.seller.card.internal.presentation.model.SellerTabType
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/** Job 23: a signed-in user opens a seller card, sees the profile and adverts, and saves the seller. */
@RunWith(RobolectricTestRunner::class)
class ViewSellerCardTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun profileAndAdvertsLoadAndTheSellerIsSavedAsAFavouriteSearch() {
        val token = server.store.login("+10000000001")
        val seller = server.store.users.values.first { it.name == "Bob Motors" }
        val okHttp = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(TokenProvider { token }, false)).build()
        // The app's shared Ktor client with the seller card's JSON, as createPlatformHttpClient configures it.
        val client = CoreNetworkModule().ktorHttpClient(okHttp, ServerAddressProvider { "http://127.0.0.1:${server.httpPort}" })
            .config { install(ContentNegotiation) { json(sellerCardJson) } }
        val data = object : SellerCardDataComponent(PlatformContext(RuntimeEnvironment.getApplication())) {
            override val repository: SellerCardRepository
                get() = provideRepository(provideApi(client), provideProfileMapper(), provideItemsMapper(provideProfileMapper()))
        }
        val vm = SellerCardComponent::class.create(data.repository) { true }.viewModelFactory(seller.id)
        fun state() = vm.provideState().value as SellerCardState.UiState

        awaitMain { state().sellerInfo != null }
        assertEquals("Bob Motors", state().sellerInfo!!.name)
        assertEquals(SellerTabType.SELLER_ITEMS, state().tabs.first().type)
        assertTrue(state().sellerItemsState.adverts.isNotEmpty())
        assertTrue(state().contactsState.contacts.any { it.value == seller.phone })

        vm.processUIEvent(SellerCardEvent.OnAddSellerToFavoriteClicked(newState = true))
        awaitMain { server.store.searches.values.any { it.rawQuery == "user_id=${seller.id}" } }
    }
}
