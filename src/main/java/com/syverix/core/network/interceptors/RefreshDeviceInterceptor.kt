package com.syverix.core.network.interceptors

import com.syverix.core.network.providers.DeviceIdProvider
import com.syverix.core.network.providers.DeviceInfoLoaderProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Sends the device key from items/device_api_key/ with every request. A missing key is fetched
 * first through [deviceInfoLoader] and stored; a key the server refuses as unknown (403
 * "invalid_device") is replaced the same way and the request is sent once more. The key request
 * itself passes through untouched.
 */
class RefreshDeviceInterceptor(
    private val deviceIdProvider: DeviceIdProvider,
    private val deviceInfoLoader: DeviceInfoLoaderProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.encodedPath.contains(DEVICE_KEY_PATH)) {
            return chain.proceed(request)
        }
        val deviceId = deviceIdProvider.deviceId.takeUnless { it.isNullOrEmpty() } ?: refreshDevice(null)
        val response = chain.proceed(request.withDeviceKey(deviceId))
        if (response.code != 403 || !response.peekBody(PEEK_BYTES).string().contains(INVALID_DEVICE)) {
            return response
        }
        val newDeviceId = refreshDevice(deviceId) ?: return response
        response.close()
        return chain.proceed(request.withDeviceKey(newDeviceId))
    }

    private fun Request.withDeviceKey(deviceId: String?): Request =
        if (deviceId.isNullOrEmpty()) this else newBuilder().header(DEVICE_KEY_HEADER, deviceId).build()

    /**
     * Asks for a new key unless another request already replaced [staleId].
     */
    @Synchronized
    private fun refreshDevice(staleId: String?): String? {
        deviceIdProvider.deviceId?.takeIf { it.isNotEmpty() && it != staleId }?.let { return it }
        return try {
            val deviceInfo = deviceInfoLoader.deviceInfo().blockingFirst()
            deviceInfoLoader.addLocalDeviceInfo(deviceInfo).blockingGet()?.id ?: deviceInfo.id
        } catch (e: Exception) {
            Timber.w(e, "Device key refresh failed")
            null
        }
    }

    private companion object {
        const val DEVICE_KEY_PATH = "items/device_api_key/"
        const val DEVICE_KEY_HEADER = "X-Device-Api-Key"
        const val INVALID_DEVICE = "invalid_device"
        const val PEEK_BYTES = 4096L
    }
}
