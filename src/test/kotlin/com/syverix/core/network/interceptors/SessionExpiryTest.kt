package com.syverix.core.network.interceptors

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.syverix.core.network.KtorClientEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.Application
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.utils.AppSettings

/**
 * Job 7: a call through the app's own HTTP chain that the server answers with 401 (a token it no
 * longer knows) sends the local ACTION_TOKEN_EXPIRED broadcast; an accepted token sends none.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    private val server = BackendServer().start().apply { trustItself() }

    @After
    fun stop() = server.stop()

    @Test
    fun unknownTokenBroadcastsTokenExpiredOnce() {
        AppSettings.storeAntiblockServer(server.address)
        val app = Application.instance
        val received = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent.action }
        }, IntentFilter("net.syverix.jacars.ACTION_TOKEN_EXPIRED"))
        val client = EntryPointAccessors.fromApplication(app, KtorClientEntryPoint::class.java).ktorHttpClient()
        val prefManager = PrefManager(app, Gson())
        val url = "https://${server.address}/api/v1.6/items/my/"

        prefManager.setLoginToken(server.store.login("+10000000001"))
        assertEquals(200, runBlocking { client.get(url) }.status.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), received)

        prefManager.setLoginToken("expired0token")
        assertEquals(401, runBlocking { client.get(url) }.status.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("net.syverix.jacars.ACTION_TOKEN_EXPIRED"), received)
    }
}
