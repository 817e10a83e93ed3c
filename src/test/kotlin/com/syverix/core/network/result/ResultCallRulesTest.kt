package com.syverix.core.network.result

import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** How ResultCallAdapterFactory turns answers into kotlin.Result: errors and empty bodies fail, Unit endpoints accept them. */
@RunWith(RobolectricTestRunner::class)
class ResultCallRulesTest {
    data class Item(val id: Int)

    interface Api {
        @GET("item") suspend fun item(): Result<Item>
        @GET("done") suspend fun done(): Result<Unit>
    }

    private fun api(code: Int, body: String?): Api {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (body == null) throw IOException("offline")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        return Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
    }

    @Test
    fun answersBecomeSuccessOrFailure() = runBlocking {
        assertEquals(Item(7), api(200, """{"id":7}""").item().getOrThrow())
        assertEquals(500, (api(500, """{"detail":"x"}""").item().exceptionOrNull() as HttpException).code())
        assertTrue(api(204, "").item().exceptionOrNull() is HttpException)
        assertEquals(Unit, api(204, "").done().getOrThrow())
        assertEquals("offline", api(200, null).item().exceptionOrNull()?.message)
    }
}
