package com.syverix.postad

import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.core.network.apiUrl
import com.syverix.core.network.retrofitClient
import com.syverix.core.network.standInGson
import tj.somon.somontj.awaitMain
import com.syverix.postad.internal.PostAdApiService
import com.syverix.postad.internal.PostAdApiV2Service
import com.syverix.postad.internal.flows.bdui.PostAdBduiEvent
import com.syverix.postad.internal.flows.bdui.PostAdBduiState
import com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel
import com.syverix.postad.internal.repositories.PostAdRepositoryImpl
import com.syverix.postad.internal.repositories.RemotePostAdRepositoryImpl
import com.syverix.bdui.items.ViewItemMapper
import com.aldenex.base.NavigationCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.model.system.FileManager
import tj.somon.somontj.model.system.ResourceManager

/** Job 61: the server-driven form is drawn, an empty required field comes back with its error, a filled one moves on. */
@RunWith(RobolectricTestRunner::class)
class PostAdvertBduiTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun formIsDrawnAndValidatedAndOpensTheNextStep() {
        val context = RuntimeEnvironment.getApplication()
        val gson = standInGson
        val client = server.retrofitClient(gson)
        val url = server.apiUrl
        val remote = RemotePostAdRepositoryImpl(
            client.createService(url, PostAdApiV2Service::class.java), client.createService(url, PostAdApiService::class.java),
            FileManager(context), context.assets, gson,
        )
        val vm = PostAdBduiViewModel(null, PostAdRepositoryImpl(remote, ViewItemMapper()), ResourceManager(context))
        val navigation = mutableListOf<NavigationCommand>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.provideNavigation().collect { navigation += it } }
        fun state() = vm.provideState().value as PostAdBduiState.UiState
        fun title() = state().items.filterIsInstance<ItemTextInput>().single()

        awaitMain { state().items.isNotEmpty() }
        assertEquals("New advert", state().actionBar?.title)
        val next = state().bottomControls.single()
        vm.processUIEvent(PostAdBduiEvent.ControlClick(next))
        awaitMain { title().error != null }
        assertEquals("Enter a title", title().error)

        vm.processUIEvent(PostAdBduiEvent.OnTextValueChangeAction("title", "Mountain bike"))
        vm.processUIEvent(PostAdBduiEvent.ControlClick(next))
        awaitMain { navigation.isNotEmpty() }
        assertEquals(R.id.uploadImagesFlow, (navigation.single() as NavigationCommand.To).id)
    }
}
