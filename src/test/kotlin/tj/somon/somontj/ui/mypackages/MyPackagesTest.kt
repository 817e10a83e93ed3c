package tj.somon.somontj.ui.mypackages

import com.google.gson.Gson
import com.syverix.core.network.RetrofitClient
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import tj.somon.somontj.awaitMain
import com.syverix.repository.mypackeges.MyPackagesRepositoryImpl
import com.syverix.repository.mypackeges.MyPackagesRepositoryRemoteImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.retrofit.ApiService

/** Job 82: the menu's packages screen lists my service packages and how many of their slots are used. */
@RunWith(RobolectricTestRunner::class)
class MyPackagesTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private fun viewModel(token: String): MyPackagesViewModel {
        val okHttp = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(TokenProvider { token }, false)).build()
        val language = object : LanguageProvider {
            override fun getLanguage(): String? = null
            override fun getPrefix(): String = ""
        }
        val api = RetrofitClient(okHttp, language, Gson(), ServerAddressProvider { "http://127.0.0.1:${server.httpPort}" })
            .createService("https://__server____lang__/api/v1.6/", ApiService::class.java)
        return MyPackagesViewModel(MyPackagesRepositoryImpl(MyPackagesRepositoryRemoteImpl(api)))
    }

    private fun MyPackagesViewModel.ui() = provideState().value as MyPackagesState.UiState

    @Test
    fun myPackagesAreListedAndAnUnknownTokenShowsTheRetryState() {
        val vm = viewModel(server.store.login("+10000000001"))
        awaitMain { vm.ui().packages.isNotEmpty() && !vm.ui().isLoading }
        val block = vm.ui().packages.single()
        assertEquals("My packages", vm.ui().screenTitle)
        assertTrue(block.title.endsWith("×3"))
        assertEquals("0 of 3", block.usage.label)

        val failed = viewModel("no-such-token")
        awaitMain { failed.ui().isLoadingContentFail && !failed.ui().isLoading }
        assertTrue(failed.ui().packages.isEmpty())
    }
}
