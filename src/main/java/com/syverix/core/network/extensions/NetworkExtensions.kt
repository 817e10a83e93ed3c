package com.syverix.core.network.extensions

import android.content.Context
import android.os.SystemClock
import com.syverix.core.network.VigoCategory
import com.syverix.core.network.providers.ChuckerProvider
import com.syverix.core.network.providers.TimeoutProvider
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import timber.log.Timber
import vigo.sdk.VigoSession

/**
 * Debug builds log every call with its status and duration. The Chucker inspector is not part of
 * this build, so its preference only shows up in the log.
 */
fun addDebugSettings(
    builder: OkHttpClient.Builder,
    application: Context,
    chuckerProvider: ChuckerProvider,
) {
    Timber.d("Debug network settings for %s, chucker: %s", application.packageName, chuckerProvider.isChuckerEnable)
    builder.addNetworkInterceptor(Interceptor { chain ->
        val request = chain.request()
        val startMs = SystemClock.elapsedRealtime()
        chain.proceed(request).also { response ->
            Timber.d(
                "%s %s -> %d (%d ms)",
                request.method, request.url, response.code, SystemClock.elapsedRealtime() - startMs
            )
        }
    })
}

/**
 * The provider's read and write timeouts are in seconds.
 */
fun addTimeouts(builder: OkHttpClient.Builder, timeoutProvider: TimeoutProvider) {
    builder.readTimeout(timeoutProvider.readTimeout, TimeUnit.SECONDS)
    builder.writeTimeout(timeoutProvider.writeTimeout, TimeUnit.SECONDS)
}

/**
 * Reports one answered request to Vigo: a 2xx answer as a success with the server time, the full
 * time and the body size in KB (-1 when unknown), any other code as an error with that code.
 */
fun handleResponse(session: VigoSession, response: Response, startTimeMs: Long) {
    val url = response.request.url.toString()
    val category = vigoCategory(response.header("Content-Type")).category
    val fullDurationMs = (SystemClock.elapsedRealtime() - startTimeMs).toInt()
    if (response.isSuccessful) {
        val serverDurationMs = (response.receivedResponseAtMillis - response.sentRequestAtMillis).toInt()
        val contentLength = response.body.contentLength()
        val sizeKb = if (contentLength < 0) -1L else contentLength / 1024
        session.addSuccessApiMeasurement(category, serverDurationMs, fullDurationMs, sizeKb, url)
    } else {
        session.addErrorApiMeasurement(category, fullDurationMs, response.code, url)
    }
}

/**
 * A request that timed out counts as a failed measurement.
 */
fun handleTimeOutErrorForVigo(session: VigoSession, request: Request) {
    session.countFailedApiMeasurement(VigoCategory.TEXT.category, request.url.toString())
}

private fun vigoCategory(contentType: String?): VigoCategory =
    if (contentType?.startsWith("image/") == true) VigoCategory.IMAGE else VigoCategory.TEXT

/**
 * Wraps this file as a multipart image part under [name], keeping the file's own name.
 */
fun File.createImagePart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, this.name, asRequestBody("image/*".toMediaTypeOrNull()))
