package com.syverix.core.network.interceptors

import com.syverix.core.network.providers.AppVersionProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server which app build sends the request: platform, version name and version code.
 */
class AppInfoInterceptor(
    private val appVersionProvider: AppVersionProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("X-App-Platform", "android")
            .header("X-App-Version", appVersionProvider.appVersionName)
            .header("X-App-Version-Code", appVersionProvider.appVersionCode.toString())
            .build()
        return chain.proceed(request)
    }
}
