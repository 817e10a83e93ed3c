package tj.somon.somontj.ui.settings.presentation.deleteaccount

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.syverix.core.network.RetrofitClient
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import tj.somon.somontj.awaitMain
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.domain.CurrencyMapper
import tj.somon.somontj.domain.settings.repository.SettingsRepositoryImpl
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepositoryImpl
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiCurrencyService
import tj.somon.somontj.retrofit.ApiService

/** Job 50: deleting my account sends me a code, and only that code deletes the account. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun aWrongCodeIsRefusedAndTheSentCodeDeletesTheAccount() {
        val phone = "+10000000050"
        val token = server.store.login(phone)
        val okHttp = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(TokenProvider { token }, false)).build()
        val language = object : LanguageProvider {
            override fun getLanguage(): String? = null
            override fun getPrefix(): String = ""
        }
        val client = RetrofitClient(okHttp, language, Gson(), ServerAddressProvider { "http://127.0.0.1:${server.httpPort}" })
        val app = RuntimeEnvironment.getApplication()
        val prefs = PrefManager(app, Gson())
        val remote = RemoteSettingsRepositoryImpl(
            client.createService("https://__server____lang__/api/v1.6/", ApiService::class.java),
            client.createService("https://__server__/", ApiCurrencyService::class.java),
            app, prefs, CurrencyMapper(), MainScope(),
        )
        val vm = VerifyDeleteCodeViewModel(SettingsRepositoryImpl(prefs, remote, AppSchedulers()))
        val effects = mutableListOf<VerifyDeleteCodeState>()
        vm.viewModelScope.launch { vm.provideEffect().collect { effects += it } }

        awaitMain { server.store.sentCodes[phone] != null }
        vm.processUIEvent(VerifyDeleteCodeEvent.VerifyDeleteCode("1"))
        awaitMain { effects.isNotEmpty() }
        assertEquals(VerifyDeleteCodeState.Effect.SendCodeFail("Wrong code."), effects.single())
        assertTrue(server.store.users.values.any { it.phone == phone })

        vm.processUIEvent(VerifyDeleteCodeEvent.VerifyDeleteCode(server.store.sentCodes.getValue(phone)))
        awaitMain { effects.size == 2 }
        assertEquals(VerifyDeleteCodeState.Effect.AccountDeleted("The account was deleted."), effects.last())
        assertTrue(server.store.users.values.none { it.phone == phone })
    }
}
