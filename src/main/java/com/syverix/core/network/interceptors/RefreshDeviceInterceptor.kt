package com.syverix.core.network.interceptors

import com.syverix.core.network.providers.DeviceIdProvider
import com.syverix.core.network.providers.DeviceInfoLoaderProvider
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Makes sure the device has its key from items/device_api_key/ before a request goes out, and
 * sends that key with the request. A missing key is fetched once through [deviceInfoLoader] and
 * stored; the key request itself passes through untouched.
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
        val deviceId = deviceIdProvider.deviceId.takeUnless { it.isNullOrEmpty() } ?: refreshDevice()
        if (deviceId.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header(DEVICE_KEY_HEADER, deviceId)
                .build()
        )
    }

    @Synchronized
    private fun refreshDevice(): String? {
        deviceIdProvider.deviceId?.takeIf { it.isNotEmpty() }?.let { return it }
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
    }
}
