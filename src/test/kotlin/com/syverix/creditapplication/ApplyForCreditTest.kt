package com.syverix.creditapplication

import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.TokenProvider
import com.syverix.creditapplication.data.di.createCreditApplicationRepository
import com.syverix.creditapplication.ui.CreditApplicationEvent
import com.syverix.creditapplication.ui.CreditApplicationStrings
import com.syverix.creditapplication.ui.CreditApplicationViewModel
import com.syverix.creditapplication.ui.ResultType
import com.syverix.creditapplication.ui.Step
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitMain

/** Job 36: a signed-in buyer fills the credit calculator and contacts for an advert and applies. */
@RunWith(RobolectricTestRunner::class)
class ApplyForCreditTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun applicationIsSentOnceAndASecondOneIsRefused() {
        val token = server.store.login("+10000000001")
        val buyer = server.store.users.values.first { "+10000000001" in it.phones }.id
        val advert = server.store.adverts.values.first { it.userId != buyer && (it.price?.toDouble() ?: 0.0) > 0 }.id
        // The client CreditApplicationBottomSheet builds on the app's OkHttpClient.
        val okHttp = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(TokenProvider { token }, false)).build()
        val client = HttpClient(OkHttp) {
            engine { preconfigured = okHttp }
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; explicitNulls = false }) }
            defaultRequest { url("http://127.0.0.1:${server.httpPort}") }
        }
        fun viewModel() = CreditApplicationViewModel(
            createCreditApplicationRepository(false, client), CreditApplicationStrings("", "", "", "", "", ""), "bank", advert,
        ).apply { onEvent(CreditApplicationEvent.LoadForm) }

        val vm = viewModel()
        awaitMain { vm.state.value.formData != null }
        assertTrue(vm.state.value.calculator.monthlyPayment > 0)
        vm.onEvent(CreditApplicationEvent.Continue)
        assertEquals(Step.CONTACTS, vm.state.value.currentStep)
        vm.onEvent(CreditApplicationEvent.ChangeName("Alice"))
        vm.onEvent(CreditApplicationEvent.ChangePhone("+1 000 000 0001"))
        vm.onEvent(CreditApplicationEvent.Submit)
        awaitMain { vm.state.value.result.visible }
        assertEquals(ResultType.SUCCESS, vm.state.value.result.type)

        val again = viewModel()
        awaitMain { again.state.value.result.visible }
        assertEquals(ResultType.DUPLICATE, again.state.value.result.type)
    }
}
