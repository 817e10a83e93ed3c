package com.syverix.presentation.locationfilter

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syverix.core.network.CoreNetworkModule
import com.syverix.core.network.RetrofitClient
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.coreui.items.locationfilter.LocationFilterItem
import tj.somon.somontj.awaitMain
import com.syverix.network.api.StaticVersionApiService
import com.syverix.repository.locationfilter.LocationFilterRepositoryImpl
import com.syverix.repository.locationfilter.RemoteLocationFilterRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import stubs.backend.BackendServer
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.system.ResourceManager

/** Job 18: the cities load from the server, a ticked city is handed back on apply. */
@RunWith(RobolectricTestRunner::class)
class ChooseLocationFilterTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun aTickedCityIsReturnedOnApply() {
        val context = RuntimeEnvironment.getApplication()
        val client = RetrofitClient(
            OkHttpClient(),
            object : LanguageProvider { override fun getLanguage() = null; override fun getPrefix() = "" },
            CoreNetworkModule().defaultGson().create(),
            ServerAddressProvider { "http://127.0.0.1:${server.httpPort}" },
        )
        val api = client.createService("http://127.0.0.1:${server.httpPort}/api/", StaticVersionApiService::class.java)
        val repository = LocationFilterRepositoryImpl(RemoteLocationFilterRepositoryImpl(api), AppSchedulers())
        val vm = LocationFilterViewModel(null, null, SelectionMode.MULTIPLE, null, repository, ResourceManager(context))
        val effects = mutableListOf<LocationFilterState>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.provideEffect().collect { effects += it } }
        fun items() = (vm.provideState().value as LocationFilterState.UiState).filters.filterIsInstance<LocationFilterItem>()

        awaitMain { items().size == 3 }
        val rows = items().map { item ->
            item.createViewHolder(LayoutInflater.from(context).inflate(item.layout, FrameLayout(context), false)).also { item.bind(it, 0) }
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3)) // past the rows' 2 s single-click window, as on a running device
        rows.single { it.binding.textTitle.text == "Hillside" }.binding.root.performClick()
        vm.processUIEvent(LocationFilterEvent.ApplyClick)
        awaitMain { effects.isNotEmpty() }
        val returned = (effects.single() as LocationFilterState.Effect.ReturnFilter).filtersTable
        assertEquals(listOf("Hillside"), returned.selectedLocationFilters.map { it.displayName })
    }
}
