package com.syverix.stories.domain.model.error

/**
 * Sealed, so a when over failures is exhaustive; an Exception, so Result can carry it.
 */
sealed class StoriesError : Exception() {

    data object NetworkError : StoriesError()

    data class ServerError(val httpStatus: Int, override val message: String?) : StoriesError()

    data class Unknown(override val cause: Throwable?) : StoriesError()
}
