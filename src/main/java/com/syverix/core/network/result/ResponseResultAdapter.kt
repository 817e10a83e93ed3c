/*
 * Retrofit call adapter that keeps the given response type for body conversion and wraps each call
 * in a ResultCall.
 */
package com.syverix.core.network.result

import java.lang.reflect.Type
import kotlin.Result
import retrofit2.Call
import retrofit2.CallAdapter

internal class ResponseResultAdapter(private val type: Type) :
    CallAdapter<Type, Call<Result<Type>>> {

    override fun responseType(): Type = type

    override fun adapt(call: Call<Type>): Call<Result<Type>> = ResultCall(call, type)
}
