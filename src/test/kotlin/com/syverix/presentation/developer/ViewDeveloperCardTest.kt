package com.syverix.presentation.developer

import com.syverix.core.network.CoreNetworkModule
import com.syverix.core.network.RetrofitClient
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.providers.SystemProviderImpl
import com.syverix.coreui.items.newbuilding.ListingNewBuildingItem
import com.syverix.creditapplication.awaitMain
import com.syverix.domain.newbuilding.Developer
import com.syverix.network.api.StaticVersionApiService
import com.syverix.repository.NewBuildingRepositoryImpl
import com.syverix.repository.remote.RemoteNewBuildingRepositoryImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.system.ResourceManager

/** Job 101: a developer's card shows its blocks and the developer's own projects. */
@RunWith(RobolectricTestRunner::class)
class ViewDeveloperCardTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theCardListsTheDevelopersProjects() {
        val context = RuntimeEnvironment.getApplication()
        val gson = CoreNetworkModule().defaultGson().create()
        val client = RetrofitClient(
            OkHttpClient(),
            object : LanguageProvider { override fun getLanguage() = null; override fun getPrefix() = "" },
            gson,
            ServerAddressProvider { "http://127.0.0.1:${server.httpPort}" },
        )
        val api = client.createService("http://127.0.0.1:${server.httpPort}/api/", StaticVersionApiService::class.java)
        val repository = NewBuildingRepositoryImpl(RemoteNewBuildingRepositoryImpl(api, context.assets, gson), AppSchedulers(), gson)
        val developer = Developer(1, "Skyline Development", "", "#1E88E5", "", "Capital", "", url = "", slug = "developer-1")
        val vm = DeveloperCardViewModel(GlideSyverix.with(context), developer, repository, SystemProviderImpl(context), ResourceManager(context))
        fun projects() = (vm.provideState().value as DeveloperCardState.UiState).items.filterIsInstance<ListingNewBuildingItem>()

        awaitMain { projects().isNotEmpty() }
        assertEquals(2, projects().size)
    }
}
