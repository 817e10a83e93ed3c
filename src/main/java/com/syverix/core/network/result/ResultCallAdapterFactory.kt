package com.syverix.core.network.result

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.Result
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets a Retrofit method return kotlin.Result (a suspend function, so Retrofit asks for
 * Call<Result<T>>): the answer becomes Result.success and every failure Result.failure. Other
 * return types are left to the next factory.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != Result::class.java || callType !is ParameterizedType) return null
        return ResponseResultAdapter(getParameterUpperBound(0, callType))
    }
}
