/*
 * Deal outcome, mapped by toApiValue to the lowercase strings the API takes.
 */
package com.syverix.advert.review.domain.model

enum class DealOccurred {
    COMPLETED,
    FAILED,
    DECLINED;

    /**
     * The when is exhaustive, so a new constant fails to compile until it gets a mapping.
     */
    fun toApiValue(): String = when (this) {
        COMPLETED -> "completed"
        FAILED -> "failed"
        DECLINED -> "declined"
    }
}
