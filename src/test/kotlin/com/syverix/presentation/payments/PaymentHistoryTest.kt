package com.syverix.presentation.payments

import com.google.gson.GsonBuilder
import com.syverix.core.network.RetrofitClient
import com.syverix.core.network.deserializer.DateDeserializer
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import tj.somon.somontj.awaitMain
import com.syverix.network.payments.PaymentsApiService
import com.syverix.presentation.payments.state.PaymentStatus
import com.syverix.presentation.payments.state.PaymentsEvent
import com.syverix.presentation.payments.state.PaymentsState
import com.syverix.repository.payments.PaymentsRepository
import java.time.LocalDateTime
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.Payment

/** Job 81: my payment history splits refills from write-offs, and a waiting payment can be cancelled. */
@RunWith(RobolectricTestRunner::class)
class PaymentHistoryTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun historyListsMyPaymentsAndCancelsAWaitingOne() {
        val store = server.store
        val token = store.login("+10000000081")
        val user = store.users.values.first { it.phone == "+10000000081" }
        store.topUp(user, 100.0, "QPay")
        store.charge(user, 40.0, "Top", null)
        val waiting = Payment(store.newId().toLong(), user.id, store.now(), "Wallet top-up", credit = true, total = 25.0,
            status = "wait", advertId = null, system = "JCC").also { store.payments += it }

        val okHttp = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(TokenProvider { token }, false)).build()
        val language = object : LanguageProvider {
            override fun getLanguage(): String? = null
            override fun getPrefix(): String = ""
        }
        val gson = GsonBuilder().registerTypeAdapter(LocalDateTime::class.java, DateDeserializer()).create()
        val api = RetrofitClient(okHttp, language, gson, ServerAddressProvider { "http://127.0.0.1:${server.httpPort}" })
            .createService("https://__server____lang__/payapi/", PaymentsApiService::class.java)
        val vm = PaymentsContainerViewModel(PaymentsRepository(api), PaymentsUIMapper())

        fun ui() = vm.provideState().value as? PaymentsState.UiState
        awaitMain { ui()?.allPayments?.size == 3 }
        assertEquals(listOf(100.0, 25.0), ui()!!.creditPayments.map { it.amount.toDouble() }.sorted().reversed())
        assertEquals(listOf(40.0), ui()!!.debitPayments.map { it.amount.toDouble() })

        vm.processUIEvent(PaymentsEvent.CancelClicked(waiting.pk))
        awaitMain { ui()?.allPayments?.firstOrNull { it.paymentId == waiting.pk }?.status == PaymentStatus.REJECTED }
        assertEquals("rejected", waiting.status)
    }
}
