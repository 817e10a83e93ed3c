package stubs.backend

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.syverix.core.network.DeviceInfo
import javax.net.ssl.SSLContext
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tj.somon.somontj.retrofit.AuthApiService
import tj.somon.somontj.retrofit.devicekey.DeviceApiService
import tj.somon.somontj.retrofit.request.VerifyPhone

class BackendServerTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /** A client on the app's versioned base, trusting the server's certificate, optionally logged in. */
    private fun retrofit(token: String? = null): Retrofit {
        val tls = SSLContext.getInstance("TLS").apply { init(null, arrayOf(server.trustManager), null) }
        val client = OkHttpClient.Builder().sslSocketFactory(tls.socketFactory, server.trustManager)
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Token $it") } }.build()) }
            .build()
        return Retrofit.Builder().baseUrl("https://${server.address}/api/v1.6/").client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Test
    fun deviceKeyIsIssuedAndCheckedAndALoginCodeYieldsATokenThatLaterCallsCarry() {
        val devices = retrofit().create(DeviceApiService::class.java)
        val key = devices.loadDeviceInfo().blockingFirst().id!!
        assertEquals(key, devices.updateDeviceInfo(key, DeviceInfo(model = "Pixel")).blockingFirst().id)
        val unknown = runCatching { devices.updateDeviceInfo("unknown", DeviceInfo()).blockingFirst() }.exceptionOrNull()
        assertEquals(404, (unknown as HttpException).code())

        val auth = retrofit().create(AuthApiService::class.java)
        val phone = "+15550001111"
        assertTrue(auth.smsCodeRx(phone).blockingGet().isValid)
        assertFalse(auth.verifyPhoneCode(1, VerifyPhone(phone, "0000", "sms")).blockingGet().isValid)
        val verified = auth.verifyPhoneCode(1, VerifyPhone(phone, server.store.sentCodes.getValue(phone), "sms")).blockingGet()
        assertTrue(verified.isValid)
        assertNotNull(verified.token)

        val anonymous = runCatching { auth.createPinCode(VerifyPhone(phone, "1234")).blockingGet() }.exceptionOrNull()
        assertEquals(401, (anonymous as HttpException).code())
        assertTrue(retrofit(verified.token).create(AuthApiService::class.java).createPinCode(VerifyPhone(phone, "1234")).blockingGet().isValid)
        assertTrue(auth.authPinCode(VerifyPhone(phone, "1234")).blockingGet().isValid)
    }
}
