/*
 * Converts each outcome of the wrapped call into a successful Retrofit response carrying a Result,
 * so the caller's callback only ever sees onResponse. Error bodies, missing bodies and transport
 * failures become Result.failure; a body, or Unit when the declared type is Unit, becomes
 * Result.success.
 */
package com.syverix.core.network.result

import android.accounts.NetworkErrorException
import java.lang.reflect.Type
import kotlin.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

internal class ResultMapperCallback<T : Any>(
    private val enqueueCallback: Callback<Result<T>>,
    private val resultCall: ResultCall<T>,
    private val type: Type
) : Callback<T> {

    @Suppress("UNCHECKED_CAST")
    @Throws(NetworkErrorException::class)
    fun <R> Type.handleUnit(): R? {
        if(this == Unit::class.java) {
            return try {
                Unit
            } catch (e: Exception) {
                throw NetworkErrorException("Expected Unit", e)
            } as R?
        }
        return null
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val result = try {
            fun throwException(): Nothing {
                Timber.e("Error with request: ${call.request().url}")
                throw HttpException(response)
            }

            val error = response.errorBody()
            if (error != null) throwException()
            // Checks the Unit type first, then the parsed body, and otherwise throws an
            // HttpException for the null body.
            val body = type.handleUnit() ?: response.body() ?: throwException()
            Result.success(body)
        } catch (e: Throwable) {
            Result.failure(e)
        }

        enqueueCallback.onResponse(resultCall, Response.success(result))
    }

    override fun onFailure(call: Call<T>, error: Throwable) =
            enqueueCallback.onResponse(resultCall, Response.success(Result.failure(error)))
}
