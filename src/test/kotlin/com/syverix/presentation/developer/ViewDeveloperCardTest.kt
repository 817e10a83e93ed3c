package com.syverix.presentation.developer

import com.syverix.core.providers.SystemProviderImpl
import com.syverix.coreui.items.newbuilding.ListingNewBuildingItem
import com.syverix.core.network.service
import com.syverix.core.network.standInGson
import tj.somon.somontj.awaitMain
import com.syverix.domain.newbuilding.Developer
import com.syverix.network.api.StaticVersionApiService
import com.syverix.repository.NewBuildingRepositoryImpl
import com.syverix.repository.remote.RemoteNewBuildingRepositoryImpl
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
        val gson = standInGson
        val api = server.service(StaticVersionApiService::class.java, gson)
        val repository = NewBuildingRepositoryImpl(RemoteNewBuildingRepositoryImpl(api, context.assets, gson), AppSchedulers(), gson)
        val developer = Developer(1, "Skyline Development", "", "#1E88E5", "", "Capital", "", url = "", slug = "developer-1")
        val vm = DeveloperCardViewModel(GlideSyverix.with(context), developer, repository, SystemProviderImpl(context), ResourceManager(context))
        fun projects() = (vm.provideState().value as DeveloperCardState.UiState).items.filterIsInstance<ListingNewBuildingItem>()

        awaitMain { projects().isNotEmpty() }
        assertEquals(2, projects().size)
    }
}
