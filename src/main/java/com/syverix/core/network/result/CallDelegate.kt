/*
 * Base for Retrofit calls that expose a different result type than the call they wrap.
 * Cancellation, request, state and timeout go straight to the wrapped proxy, while subclasses
 * supply enqueue and clone.
 */
package com.syverix.core.network.result

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal abstract class CallDelegate<TIn : Any, TOut : Any>(protected val proxy: Call<TIn>) :
    Call<TOut> {
    final override fun enqueue(callback: Callback<TOut>) = enqueueImpl(callback)
    final override fun clone(): Call<TOut> = cloneImpl()

    override fun cancel() = proxy.cancel()
    /**
     * Runs the proxy synchronously and returns its response cast to the output type, with no
     * mapping.
     */
    override fun execute(): Response<TOut>? {
        val proxyResponse = proxy.execute()
        @Suppress("UNCHECKED_CAST")
        return proxyResponse as? Response<TOut>
    }

    override fun request(): Request = proxy.request()
    override fun isExecuted(): Boolean = proxy.isExecuted
    override fun isCanceled(): Boolean = proxy.isCanceled
    override fun timeout(): Timeout = proxy.timeout()
    abstract fun enqueueImpl(callback: Callback<TOut>)
    abstract fun cloneImpl(): Call<TOut>
}
