/*
 * Sealed outcome type that holds a success value, an error throwable or a loading marker.
 */
package com.syverix.advert.review.util

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()

    val isSuccess: Boolean
        get() = this is Success
}
