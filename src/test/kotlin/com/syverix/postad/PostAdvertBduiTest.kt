package com.syverix.postad

import com.cloudinary.android.MediaManager
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.core.network.CoreNetworkModule
import com.syverix.core.network.RetrofitClient
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.creditapplication.awaitMain
import com.syverix.postad.internal.PostAdApiService
import com.syverix.postad.internal.PostAdApiV2Service
import com.syverix.postad.internal.flows.bdui.PostAdBduiEvent
import com.syverix.postad.internal.flows.bdui.PostAdBduiState
import com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel
import com.syverix.postad.internal.repositories.PostAdRepositoryImpl
import com.syverix.postad.internal.repositories.RemotePostAdRepositoryImpl
import com.syverix.bdui.items.ViewItemMapper
import com.aldenex.base.NavigationCommand
import java.net.InetSocketAddress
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
import tj.somon.somontj.model.system.FileManager
import tj.somon.somontj.model.system.ResourceManager

/** Job 61: the server-driven form is drawn, an empty required field comes back with its error, a filled one moves on. */
@RunWith(RobolectricTestRunner::class)
class PostAdvertBduiTest {
    /** Answers the form and its validation as the ad-form API does: the title is required. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/v2/apps/ads/ad-form/") { exchange ->
            val body = if (exchange.requestURI.path.endsWith("/validation/")) {
                val title = JsonParser.parseString(exchange.requestBody.reader().readText())
                    .asJsonObject["params"].asJsonObject["title"]?.takeUnless { it.isJsonNull }?.asString
                if (title.isNullOrBlank()) {
                    """{"status":"validation_error","next_step":"title","next_step_type":"bdui","errors":[{"field":"title","message":"Enter a title"}]}"""
                } else {
                    """{"status":"ok","next_step":"images","next_step_type":"image_batch","draft_id":"d1"}"""
                }
            } else {
                """{"draft_id":"d1","step":"title","step_type":"bdui","action_bar":{"title":"New advert"},
                   "blocks":[{"view_type":"text_input","key":"title","value_key":"title","placeholder":"Title","required":true}],
                   "bottom_control":[{"title":"Next","type":"primary_button","action":"next"}]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun formIsDrawnAndValidatedAndOpensTheNextStep() {
        val context = RuntimeEnvironment.getApplication()
        MediaManager.init(context, mapOf("cloud_name" to "test"))
        val gson = CoreNetworkModule().defaultGson().create()
        val client = RetrofitClient(
            OkHttpClient(),
            object : LanguageProvider { override fun getLanguage() = null; override fun getPrefix() = "" },
            gson,
            ServerAddressProvider { "http://127.0.0.1:${server.address.port}" },
        )
        val url = "http://127.0.0.1:${server.address.port}/api/"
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
