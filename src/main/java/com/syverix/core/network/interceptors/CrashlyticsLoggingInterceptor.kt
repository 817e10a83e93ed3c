package com.syverix.core.network.interceptors

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Leaves a Crashlytics breadcrumb for every request and its answer, so a crash report shows the
 * calls made before it. Nothing is logged while Firebase is not initialised.
 */
class CrashlyticsLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        log("--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        log("<-- ${response.code} ${request.method} ${request.url}")
        return response
    }

    private fun log(message: String) {
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            // No default FirebaseApp in this process.
        }
    }
}
