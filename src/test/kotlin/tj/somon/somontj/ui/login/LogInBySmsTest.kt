package tj.somon.somontj.ui.login

import com.google.gson.Gson
import com.syverix.core.network.RetrofitClient
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.domain.profile.ProfileInteractorImpl
import tj.somon.somontj.domain.profile.ProfileRepositoryImpl
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.AuthApiService
import tj.somon.somontj.retrofit.GlobalApiService
import tj.somon.somontj.utils.AppSettings

/** Job 44: a phone number gets an SMS code; a wrong code is refused and the sent one signs the user in. */
@RunWith(RobolectricTestRunner::class)
class LogInBySmsTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theSentCodeSignsInAndAWrongCodeIsRefused() {
        val phone = "10000000044"
        val okHttp = OkHttpClient.Builder()
            .addInterceptor(AuthorizationInterceptor(TokenProvider { AppSettings.getToken() }, false)).build()
        val language = object : LanguageProvider {
            override fun getLanguage(): String? = null
            override fun getPrefix(): String = ""
        }
        val client = RetrofitClient(okHttp, language, Gson(), ServerAddressProvider { "http://127.0.0.1:${server.httpPort}" })
        val base = "https://__server____lang__/api/v1.6/"
        val repository = ProfileRepositoryImpl(
            client.createService(base, ApiService::class.java),
            client.createService(base, AuthApiService::class.java),
            client.createService("https://__server__/", GlobalApiService::class.java),
            AppSchedulers(),
        )
        val interactor = ProfileInteractorImpl(repository, PrefManager(RuntimeEnvironment.getApplication(), Gson()), AppSchedulers())

        assertTrue(interactor.authSms(phone).blockingGet().isValid())
        val code = server.store.sentCodes.getValue(phone)

        interactor.authVerify(phone, "0000", "sms").test().awaitDone(20, TimeUnit.SECONDS)
            .assertError { it is LoginException }

        val (verification, profile) = interactor.authVerify(phone, code, "sms").blockingFirst()
        assertEquals(verification.token, AppSettings.getToken())
        assertEquals(server.store.users.values.single { it.phone == phone }.id, profile.id)
    }
}
