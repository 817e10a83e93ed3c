/*
 * Call delegate whose asynchronous path sends the proxy's callback through ResultMapperCallback,
 * turning outcomes into Result; cloning clones the proxy and keeps the same type.
 */
package com.syverix.core.network.result

import java.lang.reflect.Type
import kotlin.Result
import retrofit2.Call
import retrofit2.Callback

internal class ResultCall<T : Any>(
    proxy: Call<T>,
    private val type: Type
) : CallDelegate<T, Result<T>>(proxy) {
    override fun enqueueImpl(callback: Callback<Result<T>>) =
            proxy.enqueue(ResultMapperCallback(callback, this, type))
    override fun cloneImpl(): ResultCall<T> = ResultCall(proxy.clone(), type)
}
