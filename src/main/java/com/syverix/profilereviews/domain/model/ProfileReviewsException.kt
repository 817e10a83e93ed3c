/*
 * Sealed set of review errors, so a `when` expression over them can handle each case exhaustively.
 */
package com.syverix.profilereviews.domain.model

/**
 * Message and cause both default to null and pass straight to Exception; every subclass forwards
 * them unchanged.
 */
sealed class ProfileReviewsException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {
    class Unauthorized(message: String? = null, cause: Throwable? = null) :
        ProfileReviewsException(message, cause)
    class ServerError(message: String? = null, cause: Throwable? = null) :
        ProfileReviewsException(message, cause)
    class SectionUnavailable(message: String? = null, cause: Throwable? = null) :
        ProfileReviewsException(message, cause)
    class InvalidPaginationParams(message: String? = null, cause: Throwable? = null) :
        ProfileReviewsException(message, cause)
    class Unknown(message: String? = null, cause: Throwable? = null) :
        ProfileReviewsException(message, cause)
}
