package tj.somon.somontj.ui.chat.user.complain

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.syverix.core.network.RetrofitClient
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import tj.somon.somontj.awaitMain
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.repository.chat.ChatRepositoryImpl
import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepositoryImpl
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.system.ResourceManager
import tj.somon.somontj.retrofit.ApiService

/** Job 87: a scam report sent from the chat reaches the server, and closing then asks to block the user. */
@RunWith(RobolectricTestRunner::class)
class ReportScamInChatTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun reportIsSentAndClosingAsksToBlock() {
        val token = server.store.login("+10000000087")
        val okHttp = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(TokenProvider { token }, false)).build()
        val language = object : LanguageProvider {
            override fun getLanguage(): String? = null
            override fun getPrefix(): String = ""
        }
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val api = RetrofitClient(okHttp, language, gson, ServerAddressProvider { "http://127.0.0.1:${server.httpPort}" })
            .createService("https://__server____lang__/api/v1.6/", ApiService::class.java)
        val repository = ChatRepositoryImpl(AppSchedulers(), RemoteChatRepositoryImpl(api))
        val vm = ComplainViewModel(repository, ResourceManager(RuntimeEnvironment.getApplication()), ChatScam(1, 2, 3, 2))

        vm.processUIEvent(ComplainEvent.ComplainChanged("asked for my card code"))
        vm.processUIEvent(ComplainEvent.SendReport(isBlockUser = true))
        // Every ComplainState passes isSingleAction = false, so all of them, effects too, arrive
        // through provideState; the request ends with Loading(false).
        awaitMain { vm.provideState().value == ComplainState.Effect.Loading(isShow = false) }
        assertTrue(server.store.claims.any { it.third.contains("asked for my card code") })

        vm.processUIEvent(ComplainEvent.CloseClick)
        awaitMain { vm.provideState().value == ComplainState.Effect.BlockUser }
    }
}
